package com.norvero.movee.ui.editScreen;

import androidx.fragment.app.Fragment;

/**
 * The EDIT screen in ScreenHostFragment's screen container. Its panels belong to the edit-screen
 * work; until then the screen is the bare preview underneath.
 */
public class EditScreenFragment extends Fragment {
}
