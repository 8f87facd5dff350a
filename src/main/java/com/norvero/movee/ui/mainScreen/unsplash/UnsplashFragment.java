package com.norvero.movee.ui.mainScreen.unsplash;

import androidx.fragment.app.Fragment;

/** The main screen's Unsplash page. */
public class UnsplashFragment extends Fragment {
}
