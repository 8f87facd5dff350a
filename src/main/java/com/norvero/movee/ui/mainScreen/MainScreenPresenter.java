/*
 * Tracks which of two pages, Gallery or Unsplash, is current and which image-source button the
 * view shows as active. On first attach the view gets the page list, with imageSource's ordinal as
 * the starting index. Each page selection then moves the active button to the matching source.
 */
package com.norvero.movee.ui.mainScreen;

import androidx.fragment.app.Fragment;

import com.norvero.movee.App;
import com.norvero.movee.ui.mainScreen.gallery.GalleryFragment;
import com.norvero.movee.ui.mainScreen.unsplash.UnsplashFragment;

import java.util.Arrays;
import java.util.List;

import app.main.view.MainScreenView;
import app.ui.adapter.ScreenHostFragment;
import moxy.MvpPresenter;

/** The MAIN screen: the Gallery and Unsplash pages, the image source shown. */
public class MainScreenPresenter extends MvpPresenter<MainScreenView> {
    public final List<Class<? extends Fragment>> pages = Arrays.asList(GalleryFragment.class, UnsplashFragment.class);
    public ScreenHostFragment screenHost = App.component.getProjectSettings().screenHost;
    public ImageSource imageSource = ImageSource.GALLERY;

    @Override
    protected void onFirstViewAttach() {
        getViewState().setPages(pages, imageSource.ordinal());
        getViewState().setSourceBtnActive(imageSource, true);
    }

    public void onPageSelected(int index) {
        // The old button is turned off before imageSource changes; otherwise it would stay lit
        // next to the new one.
        getViewState().setSourceBtnActive(imageSource, false);
        // Page index and ImageSource ordinal must follow the pages list order, so index 1 picks
        // values()[1]; an index past the enum's constants throws ArrayIndexOutOfBoundsException.
        imageSource = ImageSource.values()[index];
        getViewState().setSourceBtnActive(imageSource, true);
    }
}
