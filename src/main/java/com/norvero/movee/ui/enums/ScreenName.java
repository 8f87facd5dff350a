/*
 * Each constant carries in fragmentClass the Fragment subclass for that screen.
 */
package com.norvero.movee.ui.enums;

import androidx.fragment.app.Fragment;

import com.norvero.movee.ui.discoverScreen.DiscoverFragment;
import com.norvero.movee.ui.editScreen.EditScreenFragment;
import com.norvero.movee.ui.mainScreen.MainScreenFragment;

/**
 * The screens ScreenHostFragment shows, each with the fragment class it creates.
 */
public enum ScreenName {
    MAIN(MainScreenFragment.class),
    EDIT(EditScreenFragment.class),
    DISCOVER(DiscoverFragment.class);

    public final Class<? extends Fragment> fragmentClass;

    ScreenName(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }
}
