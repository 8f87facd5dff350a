package com.norvero.movee.ui.mainScreen.gallery;

import androidx.fragment.app.Fragment;

/** The main screen's Gallery page. */
public class GalleryFragment extends Fragment {
}
