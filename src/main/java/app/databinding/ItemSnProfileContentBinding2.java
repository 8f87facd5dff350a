package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;

import com.yqritc.scalablevideoview.ScalableVideoView;

/**
 * Base binding for R.layout.item_sn_profile_content, holding one image view and one video view.
 */
public abstract class ItemSnProfileContentBinding2 extends ViewDataBinding {

    public ItemSnProfileContentBinding2(Object bindingComponent,
            View root_, int localFieldCount, ImageView imageContent,
            ScalableVideoView videoContent) {
        super(bindingComponent, root_, localFieldCount);
        this.imageContent = imageContent;
        this.videoContent = videoContent;
    }

    public final ImageView imageContent;

    public final ScalableVideoView videoContent;

    /**
     * root_ must come from R.layout.item_sn_profile_content, because the result is cast to this
     * type.
     */
    public static ItemSnProfileContentBinding2 bind(View root_) {
        return (ItemSnProfileContentBinding2) bind(DataBindingUtil.getDefaultComponent(), root_, R.layout.item_sn_profile_content);
    }

}
