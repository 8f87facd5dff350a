/*
 * Loads Unsplash photos PER_PAGE at a time, either from the latest-photos listing (isPaging true)
 * or from a search (isPaging false). reload and search both reset the shared searchState, clear
 * the view and call loadMore. loadMore picks the request and hands a callback object built with
 * this presenter. searchState lives outside the presenter, so on first attach a presenter that
 * finds items there restores the query and photos instead of reloading.
 */
package com.norvero.movee.ui.mainScreen.unsplash;

import com.kc.unsplash.Unsplash;
import com.kc.unsplash.api.Order;
import com.kc.unsplash.models.Photo;
import com.norvero.movee.App;
import com.norvero.movee.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.MainPresenter;
import app.gallery.photos.PhotoInfo;
import app.model.SearchState;
import app.unsplash.search.UnsplashPageCallback;
import app.unsplash.search.UnsplashSearchCallback;
import app.unsplash.search.UnsplashView;
import moxy.MvpPresenter;

/**
 * The Unsplash page: the latest photos page by page, or the pages of a search (searchState, kept in
 * the app's ScreenState across page recreation). A tapped photo opens in the editor.
 */
public class UnsplashPresenter extends MvpPresenter<UnsplashView> {
    public static final int PER_PAGE = 10;

    public final Unsplash unsplash = new Unsplash(App.editorComponent.getContext().getString(R.string.unsplashAccessKey));
    /**
     * True for the latest listing and false for a search; on restore it is derived from whether
     * the kept query is empty.
     */
    public final AtomicBoolean isPaging = new AtomicBoolean(true);
    /**
     * Lets only one page request run at a time.
     */
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * The same object the app's ScreenState holds, so page, query and items outlive this
     * presenter.
     */
    public final SearchState searchState = App.editorComponent.getScreenState().state;
    public final MainPresenter mainPresenter = App.component.getProjectSettings();

    /**
     * Builds one PhotoInfo per Photo in the same order; an empty input gives an empty list.
     */
    public static List<PhotoInfo> toPhotoInfos(UnsplashPresenter presenter, List<Photo> photos) {
        List<PhotoInfo> infos = new ArrayList<>();
        for (Photo photo : photos) {
            infos.add(new PhotoInfo(photo));
        }
        return infos;
    }

    @Override
    protected void onFirstViewAttach() {
        if (searchState.items.isEmpty()) {
            reload();
        } else {
            // An empty query means the kept items came from the latest listing, so paging resumes
            // there; otherwise the search continues.
            isPaging.set(searchState.query.isEmpty());
            getViewState().setSearchFieldText(searchState.query);
            // A copy is passed, so the view never gets searchState.items itself.
            getViewState().setImages(new ArrayList<>(searchState.items));
        }
    }

    /** The latest photos from the first page. */
    public void reload() {
        searchState.reset();
        // true sends loadMore to the latest listing; search sets it to false.
        isPaging.set(true);
        getViewState().setSearchFieldText("");
        getViewState().setImages(new ArrayList<>());
        loadMore();
    }

    /** The photos matching query from the first page. */
    public void search(String query) {
        searchState.reset();
        searchState.query = query;
        isPaging.set(false);
        getViewState().setImages(new ArrayList<>());
        loadMore();
    }

    /** The next page of the photos shown, unless one is loading. */
    public void loadMore() {
        // If isLoading was already true this returns, so a burst of end-of-list scrolls triggers
        // one request.
        if (!isLoading.compareAndSet(false, true)) {
            return;
        }
        getViewState().setNoResultMsgVisible(false);
        getViewState().setNoConnectionMsgVisible(false);
        // isLoading is reset before leaving so a later call can retry; while offline no request is
        // made and the no-connection message shows.
        if (!mainPresenter.isNetworkConnected()) {
            isLoading.set(false);
            onLoadFailed();
            return;
        }
        getViewState().setLoadingBarVisible(true);
        if (isPaging.get()) {
            // page is post-incremented: if page is 3, page 3 is requested and page becomes 4 for
            // the next call.
            unsplash.getPhotos(searchState.page++, PER_PAGE, Order.LATEST, new UnsplashPageCallback(this));
        } else {
            unsplash.searchPhotos(searchState.query, searchState.page, PER_PAGE, new UnsplashSearchCallback(this));
        }
    }

    public void onLoaded() {
        getViewState().setLoadingBarVisible(false);
        // The no-result message shows only when searchState.items is still empty after a load.
        getViewState().setNoResultMsgVisible(searchState.items.isEmpty());
    }

    public void onLoadFailed() {
        getViewState().setLoadingBarVisible(false);
        getViewState().setNoConnectionMsgVisible(true);
    }

    public void onPhotoSelected(PhotoInfo info) {
        mainPresenter.loadImage(info.regularUrl, info.width, info.height);
    }
}
