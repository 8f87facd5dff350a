/*
 * A message of type SHOW_LOADING; the no-argument constructor leaves loadingText null, while the
 * other stores the text.
 */
package d.a.c.messages.brush;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

public class StatusMessage extends Message {

    public String loadingText;

    public StatusMessage() {
        super(MsgType.SHOW_LOADING);
    }

    public StatusMessage(String text) {
        super(MsgType.SHOW_LOADING);
        loadingText = text;
    }

}
