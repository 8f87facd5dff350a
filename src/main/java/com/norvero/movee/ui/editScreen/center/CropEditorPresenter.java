package com.norvero.movee.ui.editScreen.center;

import android.graphics.RectF;

import com.norvero.movee.App;
import com.norvero.movee.ui.CropView;

import app.core.MainPresenter;
import app.editscreen.panelmsg.CropRectMsg;
import app.model.Position;
import app.render.preview.PreviewRenderer;
import app.ui.editor.CropEditorView;
import moxy.MvpPresenter;

/**
 * The crop overlay of the export panels: bounded by the image on screen, shaped by the aspect ratio
 * the export settings choose (CropAspectRatioMsg); each crop rectangle goes to the export settings
 * (CropRectMsg), in texture pixels.
 */
public class CropEditorPresenter extends MvpPresenter<CropEditorView> {

    @Override
    protected void onFirstViewAttach() {
        PreviewRenderer preview = App.component.getPalette();
        Position pos = preview.imagePosition;
        // The texture as laid out on screen. A 1000×500 texture at scale 0.5 and offset (20, 40)
        // gives (20, 40, 520, 290).
        getViewState().setCropViewBoundRect(new RectF(pos.offsetX, pos.offsetY,
                pos.offsetX + preview.textureWidth * pos.scaleZ, pos.offsetY + preview.textureHeight * pos.scaleZ));
        getViewState().setCropViewVisible(true);
    }

    public void setAspectRatio(CropView.AspectRatio aspectRatio) {
        getViewState().setCropViewAR(aspectRatio);
    }

    /** The crop goes on in texture pixels: the bound rect is the texture laid out at imagePosition. */
    public void onCropRectChanged(RectF rect) {
        MainPresenter main = App.component.getProjectSettings();
        Position pos = App.component.getPalette().imagePosition;
        // The inverse of the bound rect's layout. With offset 20 and scale 0.5, screen x 270
        // becomes (270 − 20) / 0.5 = 500.
        main.onMessage(new CropRectMsg(new RectF((rect.left - pos.offsetX) / pos.scaleZ, (rect.top - pos.offsetY) / pos.scaleZ,
                (rect.right - pos.offsetX) / pos.scaleZ, (rect.bottom - pos.offsetY) / pos.scaleZ)));
    }
}
