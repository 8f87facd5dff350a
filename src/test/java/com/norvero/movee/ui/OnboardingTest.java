/*
 * Covers the first start and a later one. On a first start the navigation graph opens on the
 * onboarding screen, whose pager has four pages. The last page hosts a shop fragment, whose price
 * labels must equal the prices in HMSBillingHelper's product map. A buy there only logs the
 * product id and leaves nothing owned. The shop's back button leads to appFragment, and a second
 * start() in the same test goes straight to appFragment.
 */
package com.norvero.movee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.huawei.hms.iap.entity.ProductInfo;
import com.norvero.abstracta.ui.fragments.aldaRio.AldaRioFragment;
import com.norvero.movee.MainActivity;
import com.norvero.movee.R;
import com.norvero.movee.ui.onboarding.OnboardingFragment;

import java.util.Map;

import app.binding2.FragmentAldaRioBinding;
import norvero.com.hueme.HMSBillingHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** First start: the tour, its shop page (prices, an unpaid buy, close to the editor); a second start skips it. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
    }

    private NavController start() {
        // Closes the earlier activity before building a new one, so the second start replaces the
        // first rather than running beside it.
        if (controller != null) {
            controller.close();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idles so navigation reaches its first destination before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return Navigation.findNavController(controller.get(), R.id.navHostFragment);
    }

    private static String text(View view) {
        // The view must be a TextView; any other view fails with ClassCastException.
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void firstStartShowsTheTourAndItsShopThenTheEditorAndASecondStartSkipsIt() {
        NavController nav = start();
        assertEquals(R.id.onboarding, nav.getCurrentDestination().getId());
        OnboardingFragment onboarding = (OnboardingFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(4, onboarding.binding.mPager.getAdapter().getCount());

        // Page 3 is the last of the four, the one that holds the shop; the dots must follow the
        // pager.
        onboarding.binding.mPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, onboarding.binding.mDots.getActiveDot());
        AldaRioFragment shop = null;
        // The last AldaRioFragment found is kept; if there is none, shop stays null and binding
        // below throws.
        for (Fragment f : onboarding.getChildFragmentManager().getFragments()) {
            if (f instanceof AldaRioFragment) {
                shop = (AldaRioFragment) f;
            }
        }
        FragmentAldaRioBinding binding = shop.binding;
        binding.executePendingBindings();
        // Prices are looked up by product id in HMSBillingHelper's live data, and the labels must
        // match them exactly.
        Map<String, ProductInfo> products = HMSBillingHelper.instance.productInfosLiveData.getValue();
        assertEquals(products.get("monthly_sub_hms").getPrice(), text(binding.monthlySubscription.priceLabel));
        assertEquals(products.get("annual_sub_hms").getPrice(), text(binding.yearlySubscription.priceLabel));
        assertEquals(products.get("unlock_all_hms").getPrice(), text(binding.lifetimeSubscription.priceLabel));
        // The yearly discount may be any whole percentage, such as "-40%", while the lifetime one
        // is fixed at "-50%".
        assertTrue(text(binding.yearlySubscription.percentLabel).matches("-\\d+%"));
        assertEquals("-50%", text(binding.lifetimeSubscription.percentLabel));
        assertEquals(View.GONE, binding.monthlySubProgress.getVisibility());
        assertEquals("Monthly", text(binding.monthlySubscription.percentView));

        binding.yearlySubscription.rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The buy is detected only through its log line under the "HMSBillingHelper" tag; no
        // product becomes owned, and the page does not navigate.
        assertTrue(ShadowLog.getLogsForTag("HMSBillingHelper").stream()
                .anyMatch(l -> l.msg.contains("annual_sub_hms")));
        assertTrue(HMSBillingHelper.instance.ownedProductIdsLiveData.getValue().isEmpty());
        assertFalse(shop.vm.hasProducts.getValue().data);
        assertEquals(R.id.onboarding, nav.getCurrentDestination().getId());

        binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.appFragment, nav.getCurrentDestination().getId());

        // The same test's second start lands on appFragment, skipping the tour.
        nav = start();
        assertEquals(R.id.appFragment, nav.getCurrentDestination().getId());
    }
}
