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
import com.norvero.movee.ui.LooperLayoutManager;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.enums.Status;

import app.core.common.Resource;
import d.a.a.di.AppComponent;
import app.core.common.utils.UiUtils;
import app.core.feature.ui.fragments.onboardingshop.BigVideoPagerCallback;
import app.aldario.vm.AldaRioViewModel;
import app.binding2.FragmentAldaRioBinding;
import app.core.media.ui.ItemsAdapter;
import app.core.media.ui.billing.ProductInfo;
import d.a.c.f0.videolist.BigVideoPagerAdapter;
import app.core.media.ui.store.OnItemClickListener;
import app.core.media.ui.store.StoreItemsAdapter;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

public final class AldaRioFragment extends Fragment {
    private static final String MONTHLY_SUB_HMS = "monthly_sub_hms";
    private static final String YEARLY_SUB_HMS = "annual_sub_hms";
    private static final String UNLOCK_ALL_HMS = "unlock_all_hms";

    // true if the default locale is laid out left to right
    public final boolean isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR;

    public FragmentAldaRioBinding binding;
    public AldaRioViewModel vm;
    public NavController nc;
    public boolean bigVideoShown;

    public AldaRioFragment() {
        ((AppComponent)SnAppBase.getAppComponent()).initialize();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAldaRioBinding.inflate(inflater);
        vm = new ViewModelProvider(this).get(AldaRioViewModel.class);
        // The controller is looked up from the activity's host fragment, so navigation is done by
        // the activity's graph.
        nc = Navigation.findNavController(requireActivity(), R.id.navHostFragment);
        binding.setLifecycleOwner(this);
        binding.setVm(vm);

        // set Videos
        try {
            binding.mainVideo.setRawData(R.raw.store_main);
            binding.mainVideo.setLooping(true);
            // Playback starts only once asynchronous preparation completes, because MediaPlayer
            // cannot start before it is prepared.
            binding.mainVideo.a_4.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    binding.mainVideo.a_4.start();
                }
            });
            binding.mainVideo.a_4.prepareAsync();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        binding.setLifecycleOwner(this);
        binding.setVm(vm);
        UiUtils.tintProgressBar(binding.monthlySubProgress, -1);
        UiUtils.tintProgressBar(binding.yearlySubProgress, -1);
        UiUtils.tintProgressBar(binding.lifetimeProgress, -1);
        // Only the yearly badge is visible by default. The lifetime badge is turned on again when
        // its product is available.
        binding.monthlySub.percent.setVisibility(View.GONE);
        binding.lifetime.percent.setVisibility(View.GONE);

        vm.products.observe(getViewLifecycleOwner(), new Observer<Map<String, ProductInfo>>() {
            @Override
            public void onChanged(Map<String, ProductInfo> map) {
                // A product missing from the map shows its "no access" view instead of a price.
                ProductInfo hms = map.get(MONTHLY_SUB_HMS);
                if (hms != null) {
                    binding.monthlySub.price.setText(hms.price);
                } else {
                    binding.monthlySub.noAccess.setVisibility(View.VISIBLE);
                }

                hms = map.get(YEARLY_SUB_HMS);
                if (hms != null) {
                    // The yearly discount is shown only when both prices are known. Otherwise the
                    // yearly badge keeps whatever text the layout gives it.
                    ProductInfo monthly = map.get(MONTHLY_SUB_HMS);
                    if (monthly != null) {
                        // The yearly badge shows the saving against twelve monthly payments:
                        // monthly 5,000,000 micros and yearly 30,000,000 give 1 - 30/60 = 0.5,
                        // shown as "-50%". The int cast truncates, so a 33.9% saving shows as
                        // "-33%".
                        float onePartFromNew = (float) hms.priceMicros;
                        float partFromOld = monthly.priceMicros * 12;
                        int percent = (int)(100 * (1f - (onePartFromNew / partFromOld)));
                        binding.yearlySub.percent.setText("-" + percent + "%");
                    }
                    binding.yearlySub.price.setText(hms.price);
                } else {
                    binding.yearlySub.noAccess.setVisibility(View.VISIBLE);
                }

                hms = map.get(UNLOCK_ALL_HMS);
                if (hms != null) {
                    binding.lifetime.percent.setVisibility(View.VISIBLE);
                    binding.lifetime.percent.setText("-50%");
                    binding.lifetime.background.setBackgroundResource(R.drawable.subscription_item_sale_bg);
                    binding.lifetime.price.setText(hms.price);

                    // The struck-through old price is twice the lifetime price, to match the fixed
                    // "-50%" badge. 4,990,000 micros gives "9.98" followed by the currency symbol.
                    String oldPrice = String.valueOf((float)hms.priceMicros * 2 / 1000000f) + " " + UiUtils.getCurrencySymbol(hms.currencyCode);
                    binding.lifetime.salePrice.setVisibility(View.VISIBLE);
                    binding.lifetime.salePrice.setText(oldPrice);
                    binding.lifetime.salePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.lifetime.noAccess.setVisibility(View.VISIBLE);
                }
                // The spinners are hidden as soon as any product map arrives, even if every
                // product is missing and only "no access" views show.
                binding.monthlySubProgress.setVisibility(View.GONE);
                binding.yearlySubProgress.setVisibility(View.GONE);
                binding.lifetimeProgress.setVisibility(View.GONE);
            }
        });

        vm.purchaseStatus.observe(getViewLifecycleOwner(), new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> event) {
                if (event.status == Status.SUCCESS) {
                    // A SUCCESS result must carry data, so a null payload is thrown rather than
                    // read as "not purchased". Only a true value leaves the shop.
                    if (event.data == null) {
                        throw new NullPointerException();
                    }
                    if (event.data.booleanValue()) {
                        navigateToApp();
                    }
                }
            }
        });

        binding.storeItemsRV.setLayoutManager(new LooperLayoutManager());

        ItemsAdapter adapter = new StoreItemsAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BigVideoPagerAdapter pagerAdapter = new BigVideoPagerAdapter(getChildFragmentManager(),
                        new BigVideoPagerCallback(AldaRioFragment.this));
                binding.bigVideoDots.setDotsCount(pagerAdapter.getCount());
                binding.bigVideoDots.setVisibility(View.VISIBLE);
                binding.closeBigVideoBtn.setVisibility(View.VISIBLE);
                binding.bigVideoVP.setAdapter(pagerAdapter);
                // In right-to-left locales the pager order is mirrored. With 6 pages, tapped item
                // 0 opens page 5.
                binding.bigVideoVP.setCurrentItem(isLtr ? position :
                        binding.bigVideoVP.getAdapter().getCount() - position - 1);
                binding.bigVideoVP.setVisibility(View.VISIBLE);
                // The back handler reads this flag to decide between closing the overlay and
                // navigating away.
                bigVideoShown = true;
            }
        });
        binding.storeItemsRV.setAdapter(adapter);

        Integer[] items = {
                R.raw.bokeh_inline,
                R.raw.space_inline,
                R.raw.glitch_inline,
                R.raw.gradient_inline,
                R.raw.paint_inline,
                R.raw.vhs_inline2
        };
        adapter.addItems(d.h.c.u.i0.e.U0(items));
        binding.bigVideoVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The active dot uses the same mirroring as the tapped item, so dot and page stay
                // in step in right-to-left locales.
                binding.bigVideoDots.setActiveDot(
                        isLtr ? i : binding.bigVideoVP.getAdapter().getCount() - i - 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback( true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Back first closes the big video overlay if it is open. Only when no overlay is
                // shown does it leave the shop for the app.
                if (bigVideoShown) {
                    closeBigVideo(AldaRioFragment.this);
                } else {
                    navigateToApp();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

        return binding.getRoot();
    }

    /**
     * This resets the overlay and clears the flag, so the next back press navigates to the app.
     * Clearing the adapter drops the pager's pages.
     */
    public static void closeBigVideo(AldaRioFragment aldaRioFragment) {
        aldaRioFragment.binding.bigVideoVP.setVisibility(View.GONE);
        aldaRioFragment.binding.bigVideoVP.setAdapter(null);
        aldaRioFragment.binding.bigVideoDots.setVisibility(View.GONE);
        aldaRioFragment.binding.closeBigVideoBtn.setVisibility(View.GONE);
        aldaRioFragment.bigVideoShown = false;
    }

    public void navigateToApp() {
        nc.navigate(R.id.toApp, new Bundle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
