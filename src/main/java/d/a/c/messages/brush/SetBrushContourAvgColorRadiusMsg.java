/*
 * A message of type SET_BRUSH_CONTOUR_AVG_COLOR_RADIUS that carries the float passed in as
 * avgColorRadius.
 */
package d.a.c.messages.brush;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

public class SetBrushContourAvgColorRadiusMsg extends Message {

    public float avgColorRadius;

    public SetBrushContourAvgColorRadiusMsg(float radius) {
        super(MsgType.SET_BRUSH_CONTOUR_AVG_COLOR_RADIUS);
        this.avgColorRadius = radius;
    }
}
