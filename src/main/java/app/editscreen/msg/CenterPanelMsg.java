/*
 * Message of type EDIT_SCREEN_CHANGE_CENTER_PANEL that carries the name of the center panel the
 * edit screen switches to.
 */
package app.editscreen.msg;

import com.norvero.movee.messages.messageBase.MsgType;
import com.norvero.movee.ui.enums.editScreen.CenterPanelName;

import d.a.c.messages.base.Message;

public class CenterPanelMsg extends Message {
    public CenterPanelName panel;

    public CenterPanelMsg(CenterPanelName name){
        super(MsgType.EDIT_SCREEN_CHANGE_CENTER_PANEL);
        panel = name;
    }

}
