/*
 * A message of type SET_RENDER_MODE that carries the RenderMode value passed to its constructor.
 */
package d.a.c.messages.view;

import com.norvero.movee.enums.RenderMode;
import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

/** set GLView render mode */
public class SetRenderModeMsg extends Message {

    public RenderMode renderMode;

    public SetRenderModeMsg(RenderMode mode) {
        super(MsgType.SET_RENDER_MODE);
        renderMode = mode;
    }
}
