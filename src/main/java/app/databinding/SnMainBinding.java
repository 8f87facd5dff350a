/*
 * Holds the views of the main layout and a slot for the SnMainFragment that drives it. A subclass
 * supplies the views and implements setFragment. inflate builds the layout through the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.movee.R;

import com.norvero.sixhandssocialnetwork.ui.SnMainFragment;

/**
 * Base binding for R.layout.fragment_sn_main. It holds the overlay, the bottom panel, and the feed
 * and profile buttons with their containers.
 */
public abstract class SnMainBinding extends ViewDataBinding {

    public SnMainBinding(Object bindingComponent, View root_,
            int localFieldCount, View overlay,
            ConstraintLayout panel, ImageButton feedBtn,
            FrameLayout feedContainer, ImageButton profileBtn,
            FrameLayout profileContainer) {
        super(bindingComponent, root_, localFieldCount);
        this.overlay = overlay;
        this.bottomPanel = panel;
        this.feedIcon = feedBtn;
        this.feedWrapper = feedContainer;
        this.profileIcon = profileBtn;
        this.profileWrapper = profileContainer;
    }

    /**
     * Stays null until a subclass's setFragment assigns it.
     */
    public SnMainFragment fragment;

    public final View overlay;

    public final ConstraintLayout bottomPanel;

    public final ImageButton feedIcon;

    public final FrameLayout feedWrapper;

    public final ImageButton profileIcon;

    public final FrameLayout profileWrapper;

    public abstract void setFragment(SnMainFragment snMainFragment);

    public static SnMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false leaves adding the root view to the caller.
        return (SnMainBinding) inflateInternal(inflater, R.layout.fragment_sn_main,
                    null, false, DataBindingUtil.getDefaultComponent());
    }

}
