/*
 * Binds the Unsplash page's layout to UnsplashPresenter and implements UnsplashView so the
 * presenter can drive it. The presenter's commands replace or extend the photo adapter's list and
 * toggle the loading, no-result and no-connection areas. Scrolling down to the bottom of the grid
 * asks the presenter for another page. Photo taps go to the presenter's onPhotoSelected.
 */
package com.norvero.movee.ui.mainScreen.unsplash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.norvero.movee.ui.PresentersFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvero.movee.R;

import java.util.List;

import app.binding2.FragmentUsplashPageBinding;
import app.gallery.photos.PhotoAdapter;
import app.gallery.photos.PhotoInfo;
import app.main.view.SpacingItemDecoration;
import app.unsplash.search.UnsplashView;

/**
 * The main screen's Unsplash page: search field, photo grid paged on scrolling to its end, the
 * 'no results' and 'check connection' states.
 */
public class UnsplashFragment extends PresentersFragment implements UnsplashView {
    public final UnsplashPresenter presenter = new UnsplashPresenter();
    public FragmentUsplashPageBinding binding;
    public PhotoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUsplashPageBinding.inflate(inflater);
        binding.setPresenter(presenter);
        adapter = new PhotoAdapter(presenter::onPhotoSelected);
        binding.photosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.photosRecyclerView.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.imageItemSideSpace),
                getResources().getDimensionPixelSize(R.dimen.imageItemSpace)));
        binding.photosRecyclerView.setAdapter(adapter);
        binding.photosRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false once
                // the bottom is reached; extra calls during a load are dropped by loadMore's
                // isLoading check.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    presenter.loadMore();
                }
            }
        });
        // binding and adapter are set before attach because the view methods below use them.
        attach(presenter);
        return binding.getRoot();
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        binding.loadingContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setImages(List<PhotoInfo> images) {
        // Clearing and notifying first drops the old photos; the presenter passes an empty list
        // when it only wants the grid emptied.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        adapter.addItems(images);
    }

    @Override
    public void addImages(List<PhotoInfo> images) {
        adapter.addItems(images);
    }

    @Override
    public void setSearchFieldText(String text) {
        binding.searchInput.setText(text);
    }

    @Override
    public void setNoResultMsgVisible(boolean visible) {
        // The no-result message lives in footerLayout.
        binding.footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoConnectionMsgVisible(boolean visible) {
        // The no-connection message lives in topBarLayout.
        binding.topBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
