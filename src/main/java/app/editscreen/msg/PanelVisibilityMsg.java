/*
 * Message of type EDIT_SCREEN_SET_PANEL_VISIBLE that carries a panel type and a flag telling
 * whether that panel is shown or hidden.
 */
package app.editscreen.msg;

import com.norvero.movee.messages.messageBase.MsgType;
import com.norvero.movee.ui.enums.editScreen.PanelType;

import d.a.c.messages.base.Message;

public class PanelVisibilityMsg extends Message {
    public PanelType panel;
    public boolean visible;

    public PanelVisibilityMsg(PanelType p, boolean vis){
        super(MsgType.EDIT_SCREEN_SET_PANEL_VISIBLE);
        panel = p;
        visible = vis;
    }
}
