/*
 * A message whose constructor throws IllegalArgumentException unless the given type's persistent
 * flag is set.
 */
package d.a.c.messages.base;

import com.norvero.movee.messages.messageBase.MsgType;

/** Сообщение для отправки сигнала */
public class SignalMessage extends Message {
    public SignalMessage(MsgType type) {
        super(type);
        if (!type.persistent)
            throw new IllegalArgumentException(type.toString() + ".isSignal() == false");
    }
}
