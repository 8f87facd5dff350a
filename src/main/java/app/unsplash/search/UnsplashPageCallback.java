/*
 * Receives a further page of Unsplash photos. While the presenter is paging, it maps them to
 * PhotoInfo and appends them to the search state and the view. It then clears the loading flag and
 * notifies the presenter in every case. Errors clear the flag and report failure.
 */
package app.unsplash.search;

import com.kc.unsplash.Unsplash;
import com.kc.unsplash.models.Photo;
import com.norvero.movee.ui.mainScreen.unsplash.UnsplashPresenter;

import app.gallery.photos.PhotoInfo;

import java.util.List;

public class UnsplashPageCallback implements Unsplash.OnPhotosLoadedListener {

    public final UnsplashPresenter presenter;

    public UnsplashPageCallback(UnsplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<Photo> images) {
        // Results that arrive when paging is off are dropped, but the loading flag is still reset
        // below. The page counter is not advanced here.
        if (presenter.isPaging.get()) {
            if (images != null) {
                List<PhotoInfo> mappedImages = UnsplashPresenter.toPhotoInfos(presenter, images);
                if (!mappedImages.isEmpty()) {
                    presenter.searchState.items.addAll(mappedImages);
                    presenter.getViewState().addImages(mappedImages);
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
