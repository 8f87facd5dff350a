/*
 * Abstract base for the settings screen binding. It holds views and nested bindings for the header
 * items and the toolbar, plus a mutable fragment reference set by the subclass. Each non-null
 * nested binding is registered with setContainedBinding, so its rebind requests are passed up to
 * this outer binding. A nested binding that is null stays null in its field and is not registered.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvero.sixhandssocialnetwork.ui.fragments.settingsBase.SnSettingFragmentBase;

import androidx.databinding.DataBindingUtil;

import com.norvero.movee.R;

public abstract class SnSettingsFragmentBinding extends ViewDataBinding {
    public final ProfileHeaderBinding fifthItem;
    public final ProfileHeaderBinding firstItem;
    public final ProfileHeaderBinding fourthItem;
    /**
     * Not final and unset by the constructor; it stays null until the subclass's setFragment
     * stores a fragment.
     */
    public SnSettingFragmentBase fragment;
    public final LinearLayout optionsLayout;
    public final ProgressBar progress;
    public final ProfileHeaderBinding secondItem;
    public final ActionButtonBaseBinding toolbarItem;
    public final ConstraintLayout rootLayout;
    public final ProfileHeaderBinding thirdItem;
    public final ProfileHeaderBinding sixthItem;
    public final TextView logInOutTitle, appVersion;
    public final AppCompatTextView shopBtnTitle;

    /**
     * navigateMore, title and topLayout are accepted to keep the argument order, but they are not
     * stored.
     */
    public SnSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appVersion, ProfileHeaderBinding firstItem, ProfileHeaderBinding secondItem, ImageView navigateMore, ProgressBar progress, TextView logInOutTitle, ConstraintLayout rootLayout, ProfileHeaderBinding thirdItem, ProfileHeaderBinding fourthItem, LinearLayout optionsLayout, ActionButtonBaseBinding toolbarItem, ProfileHeaderBinding fifthItem, AppCompatTextView shopBtnTitle, TextView title, ConstraintLayout topLayout, ProfileHeaderBinding sixthItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersion = appVersion;
        this.firstItem = firstItem;
        // setContainedBinding is only called for a present item, so a null item stays null in its
        // field and is never linked to this binding.
        if (firstItem != null) {
            setContainedBinding(firstItem);
        }
        this.secondItem = secondItem;
        if (secondItem != null) {
            setContainedBinding(secondItem);
        }
        this.progress = progress;
        this.logInOutTitle = logInOutTitle;
        this.rootLayout = rootLayout;
        this.thirdItem = thirdItem;
        if (thirdItem != null) {
            setContainedBinding(thirdItem);
        }
        this.fourthItem = fourthItem;
        if (fourthItem != null) {
            setContainedBinding(fourthItem);
        }
        this.optionsLayout = optionsLayout;
        this.toolbarItem = toolbarItem;
        // The toolbar is an ActionButtonBaseBinding rather than a header item, but it is linked
        // the same way.
        if (toolbarItem != null) {
            setContainedBinding(toolbarItem);
        }
        this.fifthItem = fifthItem;
        if (fifthItem != null) {
            setContainedBinding(fifthItem);
        }
        this.shopBtnTitle = shopBtnTitle;
        this.sixthItem = sixthItem;
        if (sixthItem != null) {
            setContainedBinding(sixthItem);
        }
    }

    /**
     * Creates the binding for R.layout.fragment_sn_settings with no parent view and false as the
     * attach flag.
     */
    public static SnSettingsFragmentBinding inflate(LayoutInflater inflater) {
        // The cast relies on the library creating a subclass of this type for
        // fragment_sn_settings; any other binding class fails with ClassCastException.
        return (SnSettingsFragmentBinding)inflateInternal(inflater, R.layout.fragment_sn_settings, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass implements this to store the fragment in the fragment field.
     */
    public abstract void setFragment(SnSettingFragmentBase fragment);
}
