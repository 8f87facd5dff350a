/*
 * Declares the final view fields of one content item and a helper that binds an existing item
 * view. The concrete binding passes fifteen views to the constructor, which stores thirteen of
 * them. The parameter named app is stored as appIcon.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;

import com.yqritc.scalablevideoview.ScalableVideoView;

/**
 * Base binding for R.layout.item_sn_content. It holds the views of one content item, each assigned
 * once in the constructor.
 */
public abstract class ItemSnContentBinding2 extends ViewDataBinding {

    /**
     * Parameters are in alphabetical order of view id. ItemSnContentBinding passes its mapped
     * slots to match this order.
     */
    public ItemSnContentBinding2(Object bindingComponent,
            View root_, int localFieldCount, ImageView app,
            FrameLayout appBtn, CardView appCV,
            ImageView avatar, CardView avatarCV,
            ProgressBar avatarProgress, LinearLayout contentControls,
            FrameLayout contentLayout, ImageView imageContent,
            ImageButton likeBtn, TextView likeCount,
            ImageButton settingsBtn, ImageButton shareBtn,
            FrameLayout userBtn, ScalableVideoView videoContent) {
        super(bindingComponent, root_, localFieldCount);
        this.appIcon = app;
        this.appBtn = appBtn;
        this.avatar = avatar;
        this.avatarProgress = avatarProgress;
        this.contentControls = contentControls;
        this.contentLayout = contentLayout;
        this.imageContent = imageContent;
        this.likeBtn = likeBtn;
        this.likeCount = likeCount;
        this.settingsBtn = settingsBtn;
        this.shareBtn = shareBtn;
        this.userBtn = userBtn;
        this.videoContent = videoContent;
    }

    /**
     * Receives the view under R.id.app, slot 14 in the concrete binding's table.
     */
    public final ImageView appIcon;

    public final FrameLayout appBtn;

    public final ImageView avatar;

    public final ProgressBar avatarProgress;

    public final LinearLayout contentControls;

    public final FrameLayout contentLayout;

    public final ImageView imageContent;

    public final ImageButton likeBtn;

    /**
     * Receives the TextView under R.id.likeCount, slot 10.
     */
    public final TextView likeCount;

    public final ImageButton settingsBtn;

    public final ImageButton shareBtn;

    public final FrameLayout userBtn;

    public final ScalableVideoView videoContent;

    /**
     * root_ must be the root of a view inflated from R.layout.item_sn_content, because the result is
     * cast to this type.
     */
    public static ItemSnContentBinding2 bind(View root_) {
        // Uses the default binding component, and the layout id tells the library which binding
        // class to build.
        return (ItemSnContentBinding2) bind(DataBindingUtil.getDefaultComponent(), root_, R.layout.item_sn_content);
    }

}
