/*
 * A message of type SET_BRUSH_CONTOUR_RADIUS that carries the float radius given at construction.
 */
package d.a.c.messages.brush;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

// Изменить радиус круга-контура
public class SetBrushContourRadiusMsg extends Message {

    public float radius;

    public SetBrushContourRadiusMsg(float radius) {
        super(MsgType.SET_BRUSH_CONTOUR_RADIUS);
        this.radius = radius;
    }
}
