/*
 * Builds its view through MainScreenBinding and gives the binding both this fragment and the
 * presenter, so layout expressions can reach them. The store button and page changes are wired
 * here in code. MainScreenPresenter drives the screen through MainScreenView. It sets the
 * visibility of the bottom panel and the settings, close and store buttons, and the pager's pages
 * and current page. It also sets which source button looks active.
 */
package com.norvero.movee.ui.mainScreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvero.movee.ui.PresentersFragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.binding2.MainScreenBinding;
import app.main.view.MainScreenView;
import app.main.view.PagesAdapter;
import d.a.c.messages.base.Message;

/**
 * The MAIN screen in ScreenHostFragment's screen container: the Gallery / Unsplash pager, close,
 * settings, discover (through its binding) and the store.
 */
public class MainScreenFragment extends PresentersFragment implements MainScreenView {
    public final MainScreenPresenter presenter = new MainScreenPresenter();
    public MainScreenBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainScreenBinding.inflate(inflater);
        binding.setFragment(this);
        binding.setPresenter(presenter);
        // The store button skips the presenter's own methods and goes straight to its screenHost.
        binding.mStoreButton.setOnClickListener(v -> presenter.screenHost.navigateToShop());
        binding.mContentVP.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected page index goes to the presenter whether the user swiped or
                // setCurrentItem changed it.
                presenter.onPageSelected(position);
            }
        });
        // Attached after the binding is set up, so the view calls made on attach find every
        // binding view.
        attach(presenter);
        return binding.getRoot();
    }

    @Override
    public void setBottomVisible(boolean value) {
        binding.mBottomPanel.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSettingsBtnVisible(boolean value) {
        binding.mSettingsButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackBtnVisible(boolean value) {
        binding.mCloseButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPages(List<Class<? extends Fragment>> pages, int index) {
        // A new PagesAdapter replaces the old pages, and the given index is then selected.
        binding.mContentVP.setAdapter(new PagesAdapter(getChildFragmentManager(), pages));
        binding.mContentVP.setCurrentItem(index);
    }

    @Override
    public void openPage(int index) {
        binding.mContentVP.setCurrentItem(index);
    }

    @Override
    public void setSourceBtnActive(ImageSource source, boolean value) {
        // An inactive source shows at half alpha. Any source other than GALLERY updates the
        // Unsplash views.
        float alpha = value ? 1f : 0.5f;
        if (source == ImageSource.GALLERY) {
            binding.mGalleryLabel.setAlpha(alpha);
            binding.mGalleryIcon.setAlpha(alpha);
        } else {
            binding.mUnsplashLabel.setAlpha(alpha);
            binding.mUnsplashIcon.setAlpha(alpha);
        }
    }

    @Override
    public void setStoreBtnVisible(boolean value) {
        binding.mStoreButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessage(Message message) {
    }
}
