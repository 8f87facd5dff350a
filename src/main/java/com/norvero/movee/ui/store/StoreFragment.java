/*
 * Builds the store screen in two layers: the base store and a big-video pager shown over it. A tap
 * in the horizontal promo list reaches the presenter through StoreItemClickRouter and comes back
 * as showBigVideo. The pager, dots and preview then cover the store, and bigVideoShown records
 * that. Back closes the pager first when it is up, and otherwise leaves the store like close. The
 * preview tap and the pager adapter's callback both close the pager.
 */
package com.norvero.movee.ui.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.norvero.movee.ui.PresentersFragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.norvero.movee.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import app.binding2.StoreBinding;
import d.a.c.f0.videolist.BigVideoPagerAdapter;
import d.a.c.f0.videolist.StoreItemClickRouter;
import d.a.c.f0.videolist.VideoAdapter;
import d.a.c.f0.videolist.VideoListView;
import d.a.c.messages.base.Message;

/**
 * The editor store (toShop in the overlay graph): main promo video, the promo video list (a tap
 * opens the big video pager), the three items to buy, close.
 */
public class StoreFragment extends PresentersFragment implements VideoListView {
    /**
     * Locale direction decides pager order: right to left, pager indexes run from the end, so
     * position i maps to count - i - 1.
     */
    public final boolean isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR;
    public final StorePresenter presenter = new StorePresenter();
    public StoreBinding binding;
    /**
     * True while the big-video pager is up; it decides what back does.
     */
    public boolean bigVideoShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StoreBinding.inflate(inflater);
        // Lets the binding observe LiveData on the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setPresenter(presenter);
        try {
            binding.mVideo.setRawData(R.raw.store_main);
            binding.mVideo.setLooping(true);
            // Set before prepareAsync so playback starts once preparation ends; a failed
            // setRawData leaves the main video blank.
            binding.mVideo.mMediaPlayer.setOnPreparedListener(mp -> mp.start());
            binding.mVideo.mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        binding.mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        VideoAdapter adapter = new VideoAdapter(new StoreItemClickRouter(presenter));
        binding.mRecycler.setAdapter(adapter);
        // Six raw video resources, listed in this order in the promo row.
        adapter.addItems(Arrays.asList(R.raw.bokeh_inline, R.raw.space_inline, R.raw.glitch_inline,
                R.raw.gradient_inline, R.raw.paint_inline, R.raw.vhs_inline2));
        binding.mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Dots follow reading order: with 5 pages right to left, pager index 0 lights dot
                // 4.
                binding.mDots.setActiveDot(isLtr ? i : binding.mPager.getAdapter().getCount() - i - 1);
            }
        });
        binding.mCloseButton.setOnClickListener(v -> close());
        binding.mPreview.setOnClickListener(v -> closeBigVideo());
        // Tied to the view lifecycle, so it goes away with the view; it is enabled from the start
        // and takes back presses while the store's view is active.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (bigVideoShown) {
                    closeBigVideo();
                } else {
                    close();
                }
            }
        });
        attach(presenter);
        return binding.getRoot();
    }

    public void close() {
        // Pops the full-screen nav host's back stack, leaving the store.
        Navigation.findNavController(requireActivity(), R.id.appFullscreenNavHostFragment).popBackStack();
    }

    @Override
    public void showBigVideo(int index) {
        // A new adapter each time, given closeBigVideo so its pages can close the pager.
        BigVideoPagerAdapter pagerAdapter = new BigVideoPagerAdapter(getChildFragmentManager(), this::closeBigVideo);
        binding.mDots.setDotsCount(pagerAdapter.getCount());
        binding.mDots.setVisibility(View.VISIBLE);
        binding.mPreview.setVisibility(View.VISIBLE);
        binding.mPager.setAdapter(pagerAdapter);
        // Right to left, a list index maps from the end: with 6 pages, index 1 becomes pager item
        // 4.
        binding.mPager.setCurrentItem(isLtr ? index : pagerAdapter.getCount() - index - 1);
        binding.mPager.setVisibility(View.VISIBLE);
        bigVideoShown = true;
    }

    public void closeBigVideo() {
        binding.mPager.setVisibility(View.GONE);
        // Dropping the adapter removes the pages, so the next showBigVideo starts from a new one.
        binding.mPager.setAdapter(null);
        binding.mDots.setVisibility(View.GONE);
        binding.mPreview.setVisibility(View.GONE);
        bigVideoShown = false;
    }

    @Override
    public void initItem(int id, int price, int microPrice, String currencyCode, String title, int newLabelResId) {
        // the store's items are fixed in its layout; nothing sends this
    }

    @Override
    public void onMessage(Message message) {
    }
}
