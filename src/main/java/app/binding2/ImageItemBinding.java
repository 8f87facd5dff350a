/*
 * Holds typed references to four views of the image_item layout: a title text, a credits
 * container, an image and a loading bar. bind() turns an already inflated view into this binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final AppCompatTextView mTitle;
    public final LinearLayout mCreditsLayout;
    public final ImageView mImage;
    public final ProgressBar mLoadingBar;

    public ImageItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView credits, LinearLayout creditsLayout, ImageView image, ProgressBar loadingBar) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = credits;
        this.mCreditsLayout = creditsLayout;
        this.mImage = image;
        this.mLoadingBar = loadingBar;
    }

    /**
     * Casts the binding the library creates for the image_item layout on this view. The view must
     * already have that layout's structure, and the default component is used.
     */
    public static ImageItemBinding bind(View view) {
        return (ImageItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.image_item);
    }
}
