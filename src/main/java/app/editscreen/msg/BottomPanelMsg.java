/*
 * Message of type EDIT_SCREEN_CHANGE_BOTTOM_PANEL that carries the name of the bottom panel the
 * edit screen switches to.
 */
package app.editscreen.msg;

import com.norvero.movee.messages.messageBase.MsgType;
import com.norvero.movee.ui.enums.editScreen.BottomPanelName;

import d.a.c.messages.base.Message;

public class BottomPanelMsg extends Message {
    public BottomPanelName panel;

    public BottomPanelMsg(BottomPanelName name){
        super(MsgType.EDIT_SCREEN_CHANGE_BOTTOM_PANEL);
        panel = name;
    }
}
