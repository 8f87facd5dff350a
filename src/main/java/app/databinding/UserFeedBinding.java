/*
 * Holds typed references to the user-feed screen's back button, progress views, list and an
 * included content-settings binding, plus a fragment slot that a subclass sets through
 * setFragment. inflate goes through the generic data-binding inflater for fragment_sn_user_feed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.userFeed.SnUserFeedFragment;

public abstract class UserFeedBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ProgressBar contentProgress;
    @NonNull
    public final FrameLayout contentProgressLayout;
    @NonNull
    public final RecyclerView contentRV;
    /**
     * Set by the subclass and read when the back button is clicked.
     */
    public SnUserFeedFragment mFragment;
    @NonNull
    public final DeleteButtonBinding contentSettings;

    /**
     * The included binding arrives as profileContentSettings and is stored as contentSettings.
     */
    public UserFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , ProgressBar contentProgress
        , FrameLayout contentProgressLayout
        , RecyclerView contentRV
        , DeleteButtonBinding profileContentSettings
    ) {
        // The local field count tells ViewDataBinding how many observable fields this binding may
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentProgress = contentProgress;
        this.contentProgressLayout = contentProgressLayout;
        this.contentRV = contentRV;
        this.contentSettings = profileContentSettings;
        // the included binding is told which binding contains it
        if (profileContentSettings != null) {
            setContainedBinding(profileContentSettings);
        }
    }
    public abstract void setFragment(@Nullable SnUserFeedFragment Fragment);

    @NonNull
    public static UserFeedBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // inflateInternal picks the binding class that data binding maps to this layout; the cast
        // holds only if that class extends UserFeedBinding.
        return (UserFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sn_user_feed, null, false, defaultComponent);
    }
}
