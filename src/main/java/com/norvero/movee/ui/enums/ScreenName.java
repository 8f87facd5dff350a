package com.norvero.movee.ui.enums;

import androidx.fragment.app.Fragment;

import com.norvero.movee.ui.editScreen.EditScreenFragment;

/**
 * The screens ScreenHostFragment shows, each with the fragment class it creates. MAIN and DISCOVER
 * have no fragment in the build yet (null: showScreen shows nothing for them).
 */
public enum ScreenName {
    MAIN(null),
    EDIT(EditScreenFragment.class),
    DISCOVER(null);

    public final Class<? extends Fragment> fragmentClass;

    ScreenName(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }
}
