/*
 * Callback that receives the CropAspectState of a clicked aspect-ratio row.
 */
package app.ui.arlist;

import app.crop.state.CropAspectState;

public interface ArItemListener {
    void onItemClick(CropAspectState item);
}
