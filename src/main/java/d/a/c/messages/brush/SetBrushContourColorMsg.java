/*
 * A message of type SET_BRUSH_CONTOUR_COLOR that carries one int color value.
 */
package d.a.c.messages.brush;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

public class SetBrushContourColorMsg extends Message {

    public int color;

    public SetBrushContourColorMsg(int color) {
        super(MsgType.SET_BRUSH_CONTOUR_COLOR);
        this.color = color;
    }
}
