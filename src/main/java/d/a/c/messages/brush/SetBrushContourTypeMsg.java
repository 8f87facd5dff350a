/*
 * A message of type SET_BRUSH_CONTOUR_TYPE that carries one EraserEffect.BrushType value, stored
 * as contourType, for whoever handles it.
 */
package d.a.c.messages.brush;

import com.norvero.movee.effects.eraserEffect.EraserEffect;
import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

// Изменить тип кисти круга-контура
public class SetBrushContourTypeMsg extends Message {

    public EraserEffect.BrushType contourType;

    public SetBrushContourTypeMsg(EraserEffect.BrushType contourType) {
        super(MsgType.SET_BRUSH_CONTOUR_TYPE);
        this.contourType = contourType;
    }
}
