/*
 * Hosts the CropView and wires it both ways. CropEditorPresenter sets its visibility, bounds and
 * aspect ratio through the CropEditorView methods. Each rectangle the user draws reaches
 * presenter.onCropRectChanged through the view's listener. Of the panel messages, only SET_CROP_AR
 * is acted on. Its aspect ratio goes through the presenter, so the change passes through its view
 * state.
 */
package com.norvero.movee.ui.editScreen.center;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.norvero.movee.ui.PresentersFragment;

import com.norvero.movee.R;
import com.norvero.movee.ui.CropView;
import com.norvero.movee.ui.enums.editScreen.PanelMsgType;

import app.editscreen.panelmsg.CropAspectRatioMsg;
import app.editscreen.panelmsg.PanelMsg;
import app.ui.editor.CropEditorView;
import d.a.c.messages.base.Message;

/** The center panel of the export panels: the crop overlay. */
public class CropEditorFragment extends PresentersFragment implements CropEditorView {
    public final CropEditorPresenter presenter = new CropEditorPresenter();
    public CropView cropView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crop_editor, container, false);
        cropView = view.findViewById(R.id.cropView);
        // Set before attach, so the overlay reports to the presenter from its first rectangle.
        cropView.listener = presenter::onCropRectChanged;
        attach(presenter);
        return view;
    }

    @Override
    public void setCropViewVisible(boolean vis) {
        cropView.setVisibility(vis ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCropViewBoundRect(RectF rect) {
        cropView.setBoundRect(rect);
    }

    @Override
    public void setCropViewAR(CropView.AspectRatio ar) {
        cropView.setAspectRatio(ar);
    }

    @Override
    public void onMessage(Message message) {
        // Every message delivered here is cast to PanelMsg, and a SET_CROP_AR one to
        // CropAspectRatioMsg. Other types are ignored.
        if (((PanelMsg) message).msgType == PanelMsgType.SET_CROP_AR)
            presenter.setAspectRatio(((CropAspectRatioMsg) message).aspectRatio);
    }
}
