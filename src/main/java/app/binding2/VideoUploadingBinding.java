/*
 * Base binding for the video uploading layout. Of the button, progress bar and status text its
 * constructor receives, it keeps only the progress bar.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;

public abstract class VideoUploadingBinding extends ViewDataBinding {

    public final ProgressBar mProgressBar;

    public VideoUploadingBinding(Object bindingComponent, View root, int localFieldCount
            , Button button, ProgressBar progress, AppCompatTextView renderStatus) {
        super(bindingComponent, root, localFieldCount);
        this.mProgressBar = progress;
    }

    /**
     * Builds the layout and binding with no parent; the caller attaches getRoot().
     */
    public static VideoUploadingBinding inflate(LayoutInflater inflater) {
        return (VideoUploadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_uploading, null, false, DataBindingUtil.getDefaultComponent());
    }
}
