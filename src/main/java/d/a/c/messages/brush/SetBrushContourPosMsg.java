/*
 * A message of type SET_BRUSH_COUNTOUR_POS that carries the x and y coordinates given at
 * construction.
 */
package d.a.c.messages.brush;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

// Изменить позицию круга-контура
public class SetBrushContourPosMsg extends Message {

    public float x, y;

    public SetBrushContourPosMsg(float x, float y) {
        super(MsgType.SET_BRUSH_COUNTOUR_POS);
        this.x = x;
        this.y = y;
    }
}
