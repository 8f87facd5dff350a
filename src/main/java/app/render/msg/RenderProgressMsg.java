/*
 * Message of type RENDER_PROGRESS carrying a render progress value as an int.
 */
package app.render.msg;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

public class RenderProgressMsg extends Message {
    public int progress;

    public RenderProgressMsg(int progress){
        super(MsgType.RENDER_PROGRESS);
        this.progress = progress;
    }
}
