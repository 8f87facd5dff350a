/*
 * Panel message with no payload, sent to the center panel with type ROLL_UP.
 */
package app.editscreen.panelmsg;

import com.norvero.movee.ui.enums.editScreen.PanelMsgType;
import com.norvero.movee.ui.enums.editScreen.PanelType;

public class RollUpMsg extends PanelMsg {
    public RollUpMsg(){
        super(PanelType.CENTER, PanelMsgType.ROLL_UP);
    }
}
