/*
 * A store screen that plays a looping background clip and fills three purchase tiles (monthly,
 * yearly, lifetime) from the view model's product map, showing prices, a computed yearly discount
 * and a struck-through lifetime "old" price. A horizontal list of preview clips opens a
 * full-screen pager with dots when tapped. The shared bigVideoShown flag decides whether back,
 * from either the system back callback or onBackClick, closes that pager or navigates to the app.
 * The hasProducts event also navigates to the app when it reports true.
 */
package com.norvero.abstracta.ui.fragments.aldaRio;

import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.norvero.movee.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.enums.Status;

import app.binding.Event;
import d.a.a.di.AppComponent;
import app.util.NetworkErrors;
import app.aldario.vm.AldaRioCallback;
import app.aldario.vm.AldaRioViewModel;
import app.binding2.FragmentAldaRioBinding;
import app.ui.adapter.ItemAdapter;
import d.a.c.f0.product.Product;
import d.a.c.f0.videolist.BigVideoPagerAdapter;
import d.a.c.f0.videolist.ItemClickListener;
import d.a.c.f0.videolist.VideoAdapter;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public final class AldaRioFragment extends Fragment {
    /**
     * Keys into the product map from productDetails; the monthly entry fills its own tile and is
     * also the baseline for the yearly discount.
     */
    private static final String MONTHLY_SUB_HMS = "monthly_sub_hms";
    private static final String YEARLY_SUB_HMS = "annual_sub_hms";
    private static final String UNLOCK_ALL_HMS = "unlock_all_hms";

    // true if the default locale is laid out left to right
    public final boolean isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR;

    public FragmentAldaRioBinding binding;
    public AldaRioViewModel vm;
    public NavController nc;
    /**
     * Set to true only when a preview is tapped and cleared only by closeBigVideo, so it tracks
     * whether the full-screen pager is open.
     */
    public boolean bigVideoShown;

    public AldaRioFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAldaRioBinding.inflate(inflater);
        vm = new ViewModelProvider(this).get(AldaRioViewModel.class);
        // Looked up from the activity's navHostFragment, so the activity layout must contain that
        // host.
        nc = Navigation.findNavController(requireActivity(), R.id.navHostFragment);
        binding.setLifecycleOwner(this);
        binding.setPresenter(vm);

        // set Videos
        try {
            binding.mainVideo.setRawData(R.raw.store_main);
            binding.mainVideo.setLooping(true);
            // Playback starts only in onPrepared, because prepareAsync returns before the player
            // is ready.
            binding.mainVideo.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    binding.mainVideo.mMediaPlayer.start();
                }
            });
            binding.mainVideo.mMediaPlayer.prepareAsync();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        // These spinners stay visible until productDetails first emits, and are then hidden
        // whichever products were found.
        NetworkErrors.setProgressColor(binding.monthlySubProgress, -1);
        NetworkErrors.setProgressColor(binding.yearlyProgress, -1);
        NetworkErrors.setProgressColor(binding.lifetimeProgress, -1);
        // The yearly label is left visible for the computed discount; the lifetime label is shown
        // again only when its product exists.
        binding.monthlySubscription.percentLabel.setVisibility(View.GONE);
        binding.lifetimeSubscription.percentLabel.setVisibility(View.GONE);

        vm.productDetails.observe(getViewLifecycleOwner(), new Observer<Map<String, Product>>() {
            @Override
            public void onChanged(Map<String, Product> map) {
                Product hms = map.get(MONTHLY_SUB_HMS);
                if (hms != null) {
                    binding.monthlySubscription.priceLabel.setText(hms.price);
                } else {
                    // A missing product shows the no-access overlay instead of a price.
                    binding.monthlySubscription.noAccessView.setVisibility(View.VISIBLE);
                }

                hms = map.get(YEARLY_SUB_HMS);
                if (hms != null) {
                    Product monthly = map.get(MONTHLY_SUB_HMS);
                    if (monthly != null) {
                        // Example: yearly 29,990,000 micros against monthly 4,990,000 × 12 =
                        // 59,880,000 gives a ratio of about 0.5008, so 100 × (1 − ratio) is about
                        // 49.92. The int cast truncates this, and the label reads "-49%". The
                        // discount is shown only when both products are present.
                        float onePartFromNew = (float) hms.microPrice;
                        float partFromOld = monthly.microPrice * 12;
                        int percent = (int)(100 * (1f - (onePartFromNew / partFromOld)));
                        binding.yearlySubscription.percentLabel.setText("-" + percent + "%");
                    }
                    binding.yearlySubscription.priceLabel.setText(hms.price);
                } else {
                    binding.yearlySubscription.noAccessView.setVisibility(View.VISIBLE);
                }

                hms = map.get(UNLOCK_ALL_HMS);
                if (hms != null) {
                    binding.lifetimeSubscription.percentLabel.setVisibility(View.VISIBLE);
                    binding.lifetimeSubscription.percentLabel.setText("-50%");
                    binding.lifetimeSubscription.rootLayout.setBackgroundResource(R.drawable.subscription_item_sale_bg);
                    binding.lifetimeSubscription.priceLabel.setText(hms.price);

                    // Doubles the micro price and converts it to units, so 9,990,000 micros
                    // becomes "19.98" plus the currency symbol. This is shown struck through,
                    // alongside the fixed "-50%" label.
                    String oldPrice = String.valueOf((float)hms.microPrice * 2 / 1000000f) + " " + NetworkErrors.getCurrencySymbol(hms.currencyCode);
                    binding.lifetimeSubscription.salePriceView.setVisibility(View.VISIBLE);
                    binding.lifetimeSubscription.salePriceView.setText(oldPrice);
                    binding.lifetimeSubscription.salePriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.lifetimeSubscription.noAccessView.setVisibility(View.VISIBLE);
                }
                binding.monthlySubProgress.setVisibility(View.GONE);
                binding.yearlyProgress.setVisibility(View.GONE);
                binding.lifetimeProgress.setVisibility(View.GONE);
            }
        });

        vm.hasProducts.observe(getViewLifecycleOwner(), new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> event) {
                // Only SUCCESS events act. A null payload throws, true leaves for the app, and
                // false keeps the store open.
                if (event.status == Status.SUCCESS) {
                    if (event.data == null) {
                        throw new NullPointerException();
                    }
                    if (event.data.booleanValue()) {
                        navigateToApp();
                    }
                }
            }
        });

        binding.storeItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Each tap builds a fresh pager adapter wrapped around this fragment, and the dot count is
        // taken from that adapter.
        ItemAdapter adapter = new VideoAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BigVideoPagerAdapter pagerAdapter = new BigVideoPagerAdapter(getChildFragmentManager(),
                        new AldaRioCallback(AldaRioFragment.this));
                binding.bigVideoDots.setDotsCount(pagerAdapter.getCount());
                binding.bigVideoDots.setVisibility(View.VISIBLE);
                binding.closeBigVideoButton.setVisibility(View.VISIBLE);
                binding.bigVideoPager.setAdapter(pagerAdapter);
                // For right-to-left layouts the index is mirrored. With 6 pages, tapping position
                // 1 opens page 6 − 1 − 1 = 4.
                binding.bigVideoPager.setCurrentItem(isLtr ? position :
                        binding.bigVideoPager.getAdapter().getCount() - position - 1);
                binding.bigVideoPager.setVisibility(View.VISIBLE);
                bigVideoShown = true;
            }
        });
        binding.storeItemsRecyclerView.setAdapter(adapter);

        // The preview clips, in the order the list shows them; tap positions refer to this order.
        Integer[] items = {
                R.raw.bokeh_inline,
                R.raw.space_inline,
                R.raw.glitch_inline,
                R.raw.gradient_inline,
                R.raw.paint_inline,
                R.raw.vhs_inline2
        };
        adapter.addItems(Arrays.asList(items));
        binding.bigVideoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Applies the same mirroring as the tap handler so the lit dot matches the visible
                // page. In right-to-left with 6 pages, page 0 lights dot 5.
                binding.bigVideoDots.setActiveDot(
                        isLtr ? i : binding.bigVideoPager.getAdapter().getCount() - i - 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Registered with the view lifecycle owner, so it is removed when the view is destroyed.
        // Back closes an open pager first, the same rule as onBackClick.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback( true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (bigVideoShown) {
                    closeBigVideo(AldaRioFragment.this);
                } else {
                    navigateToApp();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);

        return binding.getRoot();
    }

    /**
     * Clearing the adapter drops the pager's pages, and resetting the flag makes the next back
     * press navigate instead.
     */
    public static void closeBigVideo(AldaRioFragment aldaRioFragment) {
        aldaRioFragment.binding.bigVideoPager.setVisibility(View.GONE);
        aldaRioFragment.binding.bigVideoPager.setAdapter(null);
        aldaRioFragment.binding.bigVideoDots.setVisibility(View.GONE);
        aldaRioFragment.binding.closeBigVideoButton.setVisibility(View.GONE);
        aldaRioFragment.bigVideoShown = false;
    }

    /** The back button: like back, it closes the big video first. */
    public void onBackClick() {
        if (bigVideoShown) {
            closeBigVideo(this);
        } else {
            navigateToApp();
        }
    }

    public void navigateToApp() {
        // Shared exit path for the hasProducts event, the back callback and onBackClick; it passes
        // an empty argument bundle.
        nc.navigate(R.id.toApp, new Bundle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
