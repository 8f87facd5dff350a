/*
 * Pairs a crop aspect ratio with a dirty flag that every new instance starts as false.
 */
package app.crop.state;

import com.norvero.movee.ui.CropView;

public class CropAspectState {
    public CropView.AspectRatio aspectRatio;
    public boolean dirty = false;

    public CropAspectState(CropView.AspectRatio aspectRatio){
        this.aspectRatio = aspectRatio;
    }
}
