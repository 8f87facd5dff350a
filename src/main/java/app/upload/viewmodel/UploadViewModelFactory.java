/*
 * Creates a VideoUploadViewModel for one file path and ignores the requested class, so callers
 * must ask for VideoUploadViewModel for the unchecked cast to hold.
 */
package app.upload.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class UploadViewModelFactory implements ViewModelProvider.Factory {
    public final String videoPath;

    public UploadViewModelFactory(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) (new VideoUploadViewModel(videoPath));
    }
}
