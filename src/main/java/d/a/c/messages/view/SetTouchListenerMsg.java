/*
 * A message of type SET_GL_VIEW_TOUCH_LISTENER that carries the TouchTarget given at construction.
 */
package d.a.c.messages.view;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;
import app.core.touch.TouchTarget;

public class SetTouchListenerMsg extends Message {

    public TouchTarget touchListener;

    public SetTouchListenerMsg(TouchTarget touchListener) {
        super(MsgType.SET_GL_VIEW_TOUCH_LISTENER);
        this.touchListener = touchListener;
    }


}
