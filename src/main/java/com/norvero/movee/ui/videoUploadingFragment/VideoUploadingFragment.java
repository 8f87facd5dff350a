package com.norvero.movee.ui.videoUploadingFragment;

import androidx.fragment.app.Fragment;

/**
 * The upload overlay MainPresenter.onVideoPicked shows with the argument "videoPath". Its view and
 * upload (VideoUploadViewModel) belong to the upload work.
 */
public class VideoUploadingFragment extends Fragment {
}
