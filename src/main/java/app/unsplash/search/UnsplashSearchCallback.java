/*
 * Handles the results of a fresh search. When the presenter is not paging, non-empty results are
 * mapped and appended to both the stored search state and the view. Loading is cleared and the
 * presenter notified in every outcome, including errors.
 */
package app.unsplash.search;

import com.kc.unsplash.Unsplash;
import com.kc.unsplash.models.Photo;
import com.kc.unsplash.models.SearchResults;
import com.norvero.movee.ui.mainScreen.unsplash.UnsplashPresenter;

import app.gallery.photos.PhotoInfo;

import java.util.List;

public class UnsplashSearchCallback implements Unsplash.OnSearchCompleteListener {

    public final UnsplashPresenter presenter;

    public UnsplashSearchCallback(UnsplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(SearchResults results) {
        if (!presenter.isPaging.get()) {
            if (results != null) {
                List<Photo> photos = results.getResults();
                if (photos != null) {
                    List<PhotoInfo> images = UnsplashPresenter.toPhotoInfos(presenter, photos);
                    if (images.size() > 0) {
                        // The page counter advances only when at least one photo was mapped, so an
                        // empty result leaves it unchanged.
                        ++presenter.searchState.page;
                        presenter.searchState.items.addAll(images);
                        presenter.getViewState().addImages(images);
                    }
                }
            }
        }
        presenter.isLoading.set(false);
        presenter.onLoaded();
    }

    @Override
    public void onError(String msg) {
        presenter.isLoading.set(false);
        presenter.onLoadFailed();
    }
}
