/*
 * Opens the shop from settings in the overlay host and waits for the billing helper's SKU details.
 * The tests check the four subscription cards' prices against those details and that both
 * "subscription exists" views stay hidden. They check that tapping a card posts a purchase request
 * for its SKU while the user stays unpaid, and that a link to another app asks before leaving.
 * Last, turning the alternative-subscription switch on makes the yearly card request the
 * alternative product. tearDown resets that switch to false and signs out.
 */
package com.norvero.movee;

import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.firebase.FConfig;

import java.util.Collections;
import java.util.Map;

import app.shop.view.ShopViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The shop, opened from settings' shop item. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private ActivityController<MainActivity> controller;
    private ShopFragment shop;

    @After
    public void tearDown() {
        // Restores the switch's Remote Config default to false, since the second test sets it to
        // true on the shared instance.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap(FConfig.Param.ALTERNATIVE_SUBSCRIPTION.getParamName(), false));
        FirebaseAuth.getInstance().signOut();
        if (controller != null) {
            controller.close();
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity, settings by toSettings, then its shop item; waits for the SKU list. */
    private Map<String, SkuDetails> openShop() {
        StartTest.skipOnboarding();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.appFullscreenNavHostFragment);
        NavController nc = host.getNavController();
        nc.navigate(R.id.toSettings);
        idle();
        controller.get().findViewById(R.id.shop).performClick();
        idle();
        assertEquals(R.id.snShopFragment, nc.getCurrentDestination().getId());
        shop = (ShopFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // A one-element array lets the lambda keep the map it read, so the returned value is the
        // one that passed the check; the generic array creation is unchecked.
        Map<String, SkuDetails>[] skus = new Map[1];
        // Waits for both a non-null map and the annual_sub_alt key, so the alternative SKU is
        // loaded as well as the regular ones.
        waitFor(() -> (skus[0] = SnAppBase.getAppComponent().getBillingHelper().skuDetailsLiveData.getValue()) != null
                && skus[0].containsKey("annual_sub_alt"));
        // Lets the shop's observers render the prices before they are read.
        idle();
        return skus[0];
    }

    /** The price text (third text) of a subscription card. */
    private String price(int cardId) {
        View card = shop.requireView().findViewById(cardId);
        // Relies on the card layout placing the price text as child index 2; reordering the card's
        // children breaks this.
        return ((TextView) ((ViewGroup) card).getChildAt(2)).getText().toString();
    }

    private ShopViewModel viewModel() {
        // Asks for the ShopViewModel with the shop fragment as owner.
        return new ViewModelProvider(shop).get(ShopViewModel.class);
    }

    @Test
    public void listsThePricesShowsNotSubscribedAndABuyEndsUnpaid() {
        Map<String, SkuDetails> skus = openShop();
        assertEquals(skus.get("monthly_sub").getPrice(), price(R.id.monthly));
        assertEquals(skus.get("annual_sub").getPrice(), price(R.id.yearly));
        assertEquals(skus.get("single_monthly_sub").getPrice(), price(R.id.singleMonthly));
        assertEquals(skus.get("single_annual_sub").getPrice(), price(R.id.singleYearly));
        assertEquals(View.GONE, shop.requireView().findViewById(R.id.appSubExists).getVisibility());
        assertEquals(View.GONE, shop.requireView().findViewById(R.id.singleSubExists).getVisibility());

        shop.requireView().findViewById(R.id.monthly).performClick();
        idle();
        // The request carries the tapped card's SKU; no purchase completes, so both paid flags
        // stay false.
        assertEquals("monthly_sub", viewModel().purchaseRequests.getValue().getSku());
        AppData appData = SnAppBase.getAppComponent().getAppData();
        assertFalse(appData.isPaid);
        assertFalse(appData.paidStatusLiveData.getValue().data);
        assertEquals(View.GONE, shop.requireView().findViewById(R.id.appSubExists).getVisibility());

        // a link to another app of the maker asks first
        Spanned link = (Spanned) ((TextView) shop.requireView().findViewById(R.id.filterly)).getText();
        // Calls the first clickable span directly, as a tap on the link text would.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(shop.requireView().findViewById(R.id.filterly));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(shop.getString(R.string.goToGPQuestion), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void theAlternativeSwitchListsTheAlternativeProducts() {
        openShop();
        // the switch turned on in Remote Config's defaults (after the app set its own), published
        // as a fetch would
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap(FConfig.Param.ALTERNATIVE_SUBSCRIPTION.getParamName(), true));
        FConfig config = SnAppBase.getAppComponent().fConfigProvider.get();
        // Copies the new Remote Config value into FConfig's parameter, as a fetch would publish
        // it, so observers see the switch without a network call.
        config.paramValues.get(FConfig.Param.ALTERNATIVE_SUBSCRIPTION).setValue(
                FirebaseRemoteConfig.getInstance().getValue(FConfig.Param.ALTERNATIVE_SUBSCRIPTION.getParamName()));
        idle();

        shop.requireView().findViewById(R.id.yearly).performClick();
        idle();
        // With the switch on, the yearly card requests annual_sub_alt instead of annual_sub.
        assertEquals("annual_sub_alt", viewModel().purchaseRequests.getValue().getSku());
    }
}
