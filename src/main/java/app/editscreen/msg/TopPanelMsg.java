/*
 * Message of type EDIT_SCREEN_CHANGE_TOP_PANEL that carries the name of the top panel the edit
 * screen switches to.
 */
package app.editscreen.msg;

import com.norvero.movee.messages.messageBase.MsgType;
import com.norvero.movee.ui.enums.editScreen.TopPanelName;

import d.a.c.messages.base.Message;

public class TopPanelMsg extends Message {
    public TopPanelName panel;

    public TopPanelMsg(TopPanelName name){
        super(MsgType.EDIT_SCREEN_CHANGE_TOP_PANEL);
        panel = name;
    }
}
