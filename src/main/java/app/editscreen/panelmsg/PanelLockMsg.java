/*
 * Panel message of type SET_PANEL_LOCKED that tells the given panel type whether it is locked.
 */
package app.editscreen.panelmsg;

import com.norvero.movee.ui.enums.editScreen.PanelMsgType;
import com.norvero.movee.ui.enums.editScreen.PanelType;

public class PanelLockMsg extends PanelMsg{
    public boolean locked;

    public PanelLockMsg(PanelType panelType, boolean locked){
        super(panelType, PanelMsgType.SET_PANEL_LOCKED);
        this.locked = locked;
    }
}
