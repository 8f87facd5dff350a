/*
 * Panel message always addressed to the bottom panel with type CROP_RECT_CHANGED, carrying a crop
 * rectangle.
 */
package app.editscreen.panelmsg;

import android.graphics.RectF;

import com.norvero.movee.ui.enums.editScreen.PanelMsgType;
import com.norvero.movee.ui.enums.editScreen.PanelType;

public class CropRectMsg extends PanelMsg {
    public RectF rect;

    public CropRectMsg(RectF rect){
        super(PanelType.BOTTOM, PanelMsgType.CROP_RECT_CHANGED);
        // The rectangle is copied into a new RectF, so later changes to the caller's rect leave
        // the message unchanged.
        this.rect = new RectF();
        this.rect.set(rect);
    }
}
