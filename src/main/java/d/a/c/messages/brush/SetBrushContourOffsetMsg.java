/*
 * A message of type SET_BRUSH_CONTOUR_OFFSET that carries one float offset value.
 */
package d.a.c.messages.brush;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

public class SetBrushContourOffsetMsg extends Message {

    public float offset;

    public SetBrushContourOffsetMsg(float offset) {
        super(MsgType.SET_BRUSH_CONTOUR_OFFSET);
        this.offset = offset;
    }
}
