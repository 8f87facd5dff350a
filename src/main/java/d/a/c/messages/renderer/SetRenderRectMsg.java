/*
 * A message of type SET_RENDER_RECT that builds its own new RectF from the four edge values given.
 */
package d.a.c.messages.renderer;

import android.graphics.RectF;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

public class SetRenderRectMsg extends Message {

    public RectF renderRect;

    public SetRenderRectMsg(float left, float top, float right, float bottom) {
        super(MsgType.SET_RENDER_RECT);
        renderRect = new RectF();
        renderRect.set(left, top, right, bottom);
    }


}
