/*
 * Panel message always addressed to the center panel with type SET_CROP_AR, carrying the crop view
 * aspect ratio to apply there.
 */
package app.editscreen.panelmsg;

import com.norvero.movee.ui.CropView;
import com.norvero.movee.ui.enums.editScreen.PanelMsgType;
import com.norvero.movee.ui.enums.editScreen.PanelType;

public class CropAspectRatioMsg extends PanelMsg {
    public CropView.AspectRatio aspectRatio;

    public CropAspectRatioMsg(CropView.AspectRatio aspectRatio){
        super(PanelType.CENTER, PanelMsgType.SET_CROP_AR);
        this.aspectRatio = aspectRatio;
    }
}
