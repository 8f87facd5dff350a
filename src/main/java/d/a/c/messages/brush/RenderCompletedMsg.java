/*
 * A message of type RENDER_COMPLETED that carries the text string given at construction.
 */
package d.a.c.messages.brush;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

public class RenderCompletedMsg extends Message {

    public String text;

    public RenderCompletedMsg(String text) {
        super(MsgType.RENDER_COMPLETED);
        this.text = text;
    }
}
