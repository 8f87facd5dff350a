/*
 * Declares the view references of the profile collections-tab layout and a fragment variable that
 * a concrete binding fills in. inflate builds that layout with the default binding component, with
 * no parent and not attached, and casts the result to this type. The subclass stores the mapped
 * views through this constructor and implements setFragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.collectionsTab.CollectionsTabFragment;

import com.norvero.movee.R;

public abstract class CollectionsTabBinding extends ViewDataBinding {

    public final RecyclerView contentList;
    public final ConstraintLayout progressLayout;
    public final TextView soonText;
    public final TextView supportButton;
    /**
     * Written by setFragment and read only when the support button is clicked, so it may be null
     * until then.
     */
    public CollectionsTabFragment fragment;

    public CollectionsTabBinding(Object obj, View view, int i, TextView textView, RecyclerView recyclerView,
                                    ProgressBar progressBar, ConstraintLayout constraintLayout, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.supportButton = textView;
        this.contentList = recyclerView;
        this.progressLayout = constraintLayout;
        this.soonText = textView2;
    }

    public static CollectionsTabBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return (CollectionsTabBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_sn_profile_collections, null, false, dataBindingComponent);
    }

    public abstract void setFragment(CollectionsTabFragment collectionsTabFragment);
}
