package com.norvero.sixhandssocialnetwork.ui.fragments.saveBase;

import androidx.fragment.app.Fragment;

/**
 * Base of the save-destinations screen: FragmentSnSaveBinding hands its clicks to these.
 */
public abstract class SnSaveFragmentBase extends Fragment {

    public abstract void navigateBack();

    public abstract void onSaveRequested();

    public abstract void onGalleryOptionClick();

    public abstract void onMyFeedOptionClick();
}
