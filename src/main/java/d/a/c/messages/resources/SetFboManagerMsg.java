/*
 * A message of type SET_FBO_MANAGER that carries the RenderTargetPool given at construction.
 */
package d.a.c.messages.resources;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.gl.RenderTargetPool;
import d.a.c.messages.base.Message;

public class SetFboManagerMsg extends Message {

    public RenderTargetPool fboManager;

    public SetFboManagerMsg(RenderTargetPool fboManager) {
        super(MsgType.SET_FBO_MANAGER);
        this.fboManager = fboManager;
    }

}
