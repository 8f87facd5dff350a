/*
 * A message of type SET_RENDERER that carries the GradientRenderable given at construction.
 */
package d.a.c.messages.renderer;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;
import app.render.preview.GradientRenderable;

public class SetRendererMsg extends Message {

    public GradientRenderable renderer;

    public SetRendererMsg(GradientRenderable renderer) {
        super(MsgType.SET_RENDERER);
        this.renderer = renderer;
    }

}
