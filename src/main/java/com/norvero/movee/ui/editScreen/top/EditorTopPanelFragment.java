/*
 * The mode comes from the "panel" argument written by newInstance. onCreateView copies it into the
 * presenter, and requireArguments throws if the fragment was made some other way. In EXPORT mode,
 * export calls save on ExportBottomPanelFragment and back returns to the editor's panels. In
 * EDITOR mode, export opens the export panels, and back first asks in a dialog before leaving.
 */
package com.norvero.movee.ui.editScreen.top;

import com.norvero.movee.ui.editScreen.bottom.ExportBottomPanelFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.norvero.movee.ui.PresentersFragment;

import com.norvero.movee.R;
import com.norvero.movee.ui.enums.editScreen.TopPanelName;

import app.editor.topPanel.view.NoOpClickListener;
import app.editor.topPanel.view.PresenterRunnable;
import app.editor.topPanel.view.RunOnTrueCallback;
import app.editor.topPanel.view.TopPanelView;
import d.a.c.messages.base.Message;

/**
 * The top panel (EDITOR or EXPORT, argument "panel"): back and export. Leaving the editor asks
 * first; in the export panels, back returns to the editor's and export saves the video.
 */
public class EditorTopPanelFragment extends PresentersFragment implements TopPanelView {
    public final EditorTopPanelPresenter presenter = new EditorTopPanelPresenter();
    public View exportBtn;

    public static EditorTopPanelFragment newInstance(TopPanelName panel) {
        EditorTopPanelFragment fragment = new EditorTopPanelFragment();
        Bundle args = new Bundle();
        // Stored as the constant's name, and parsed back with valueOf in onCreateView.
        args.putString("panel", panel.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editor_top_panel, container, false);
        // valueOf throws on a name that is not a TopPanelName.
        presenter.panel = TopPanelName.valueOf(requireArguments().getString("panel"));
        exportBtn = view.findViewById(R.id.exportBtn);
        // in the editor's panels it opens the export panels; in those, it saves with their settings
        exportBtn.setOnClickListener(v -> {
            if (presenter.panel == TopPanelName.EXPORT)
                ((ExportBottomPanelFragment) requireParentFragment().getChildFragmentManager()
                        .findFragmentById(R.id.bottomPanel)).presenter.onSaveClicked();
            else
                presenter.onExportClicked();
        });
        view.findViewById(R.id.backBtn).setOnClickListener(v -> {
            if (presenter.panel == TopPanelName.EXPORT)
                presenter.onBackClicked();
            else {
                // Only the dialog's OK button reaches this callback, with true. Cancel uses
                // NoOpClickListener and does nothing.
                RunOnTrueCallback callback = new RunOnTrueCallback(new PresenterRunnable(presenter));
                new AlertDialog.Builder(requireContext())
                        .setMessage(R.string.leaveEditor)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onResult(true))
                        .setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE)
                        .show();
            }
        });
        attach(presenter);
        return view;
    }

    @Override
    public void setExportBtnEnabled(boolean enabled) {
        exportBtn.setEnabled(enabled);
    }

    @Override
    public void onMessage(Message message) {
    }
}
