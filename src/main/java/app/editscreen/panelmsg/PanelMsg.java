/*
 * Base for messages aimed at one edit-screen panel. Every subclass shares the message type
 * EDIT_SCREEN_MSG_TO_PANEL and is told apart by its target panel and panel message type.
 */
package app.editscreen.panelmsg;

import com.norvero.movee.messages.messageBase.MsgType;
import com.norvero.movee.ui.enums.editScreen.PanelMsgType;
import com.norvero.movee.ui.enums.editScreen.PanelType;

import d.a.c.messages.base.Message;

public abstract class PanelMsg extends Message {
    public PanelType panel;
    public PanelMsgType msgType;

    public PanelMsg(PanelType panel, PanelMsgType msgType){
        super(MsgType.EDIT_SCREEN_MSG_TO_PANEL);
        this.panel = panel;
        this.msgType = msgType;
    }
}
