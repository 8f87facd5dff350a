package com.norvero.movee.ui.videoUploadingFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvero.movee.R;

import app.binding2.VideoUploadingBinding;
import app.upload.view.UploadView;
import app.upload.viewmodel.UploadViewModelFactory;
import app.upload.viewmodel.VideoUploadViewModel;
import d.a.c.messages.base.Message;
import d.a.c.messages.brush.RenderCompletedMsg;

/**
 * The upload overlay MainPresenter.onVideoPicked shows with the argument "videoPath":
 * VideoUploadViewModel uploads the video to the signed-in user's feed and this shows its progress;
 * when it is done the view model closes the overlay. Cancel (or back) stops the upload and finishes
 * the render as the no-upload path does.
 */
public class VideoUploadingFragment extends Fragment implements UploadView {

    public VideoUploadingBinding binding;
    public VideoUploadViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoUploadingBinding.inflate(inflater);
        String videoPath = requireArguments().getString("videoPath");
        // Scoped to this fragment, so a configuration change keeps the same view model. The
        // factory supplies the video path.
        viewModel = new ViewModelProvider(this, new UploadViewModelFactory(videoPath)).get(VideoUploadViewModel.class);
        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.progress.observe(getViewLifecycleOwner(), this::setProgress);
        binding.getRoot().findViewById(R.id.cancelBtn).setOnClickListener(v -> handleBackPressed());
        return binding.getRoot();
    }

    @Override
    public void setProgress(int progress) {
        binding.mProgressBar.setProgress(progress);
    }

    @Override
    public void onMessage(Message message) {
    }

    @Override
    public void handleBackPressed() {
        // uploadTask is null until the upload starts, and only a started upload is cancelled.
        if (viewModel.uploadTask != null)
            viewModel.uploadTask.cancel();
        // The overlay is closed first, and then the render finishes with the same video path as
        // when nothing is uploaded.
        viewModel.mainHandler.screenHost.dismissOverlay();
        viewModel.mainHandler.onMessage(new RenderCompletedMsg(requireArguments().getString("videoPath")));
    }
}
