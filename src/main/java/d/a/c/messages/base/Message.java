/*
 * Base for messages; each carries the MsgType passed to its constructor.
 */
package d.a.c.messages.base;

import com.norvero.movee.messages.messageBase.MsgType;

public abstract class Message {

    public MsgType type;

    public Message(MsgType type) {
        this.type = type;
    }
}
