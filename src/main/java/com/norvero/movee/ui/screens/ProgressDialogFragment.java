/*
 * Shows render progress in a bar and lets the user stop the render. Progress arrives through
 * onMessage and is stored in progress. It is also shown on the bar once the bar exists. The stop
 * button and back both send a STOP_RENDERING signal to the project settings object.
 */
package com.norvero.movee.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.norvero.movee.App;
import com.norvero.movee.R;
import com.norvero.movee.messages.messageBase.MsgType;

import app.render.msg.RenderProgressMsg;
import d.a.c.messages.base.Message;
import d.a.c.messages.base.MessageHandler;
import d.a.c.messages.base.SignalMessage;

/**
 * The export progress overlay AppFragment shows while VideoEncodeService runs: the screen host
 * hands it the RENDER_PROGRESS messages; stop (or back) sends STOP_RENDERING, which stops the
 * service.
 */
public class ProgressDialogFragment extends Fragment implements MessageHandler {

    public ProgressBar progressBar;
    /**
     * Held apart from the bar so a value that arrives before the view exists is kept; onCreateView
     * applies it.
     */
    public int progress = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_dialog, container, false);
        progressBar = view.findViewById(R.id.renderProgress);
        progressBar.setProgress(progress);
        view.findViewById(R.id.stopRenderBtn).setOnClickListener(v -> handleBackPressed());
        return view;
    }

    @Override
    public void onMessage(Message message) {
        if (message.type == MsgType.RENDER_PROGRESS) {
            progress = ((RenderProgressMsg) message).progress;
            // progressBar is null until onCreateView runs, and then the value is only stored.
            if (progressBar != null)
                progressBar.setProgress(progress);
        }
    }

    @Override
    public void handleBackPressed() {
        // The signal goes to the object returned by getProjectSettings, which handles
        // STOP_RENDERING.
        App.component.getProjectSettings().onMessage(new SignalMessage(MsgType.STOP_RENDERING));
    }
}
