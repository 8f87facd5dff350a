/*
 * Opens the store through the toShop action of the full-screen graph and checks its six items.
 * Tapping the video of the second item opens a six-page video pager on that item, and tapping the
 * preview hides it. A buy from the third option logs "unlock_all_hms" and leaves nothing owned,
 * and the close button leads to R.id.empty.
 */
package com.norvero.movee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.norvero.movee.MainActivity;
import com.norvero.movee.R;
import com.norvero.movee.ui.store.StoreFragment;

import norvero.com.hueme.HMSBillingHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The editor store (toShop): its promo videos and big video pager, an unpaid buy, close. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
    }

    @Test
    public void theStoreListsItsItemsAndABuyStaysUnpaid() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The store lives in the full-screen nav host, so its NavController and primary fragment
        // are looked up there.
        NavController nav = Navigation.findNavController(controller.get(), R.id.appFullscreenNavHostFragment);
        nav.navigate(R.id.toShop);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.store, nav.getCurrentDestination().getId());
        StoreFragment store = (StoreFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.appFullscreenNavHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();

        assertEquals(6, store.binding.mRecycler.getAdapter().getItemCount());
        // A RecyclerView has no child views until laid out; measure(0, 0) passes UNSPECIFIED with
        // size 0 for both sides, and layout then gives it 1000x400.
        store.binding.mRecycler.measure(0, 0);
        store.binding.mRecycler.layout(0, 0, 1000, 400);
        // Child 1 is the second item, which is why the pager must open on item 1.
        store.binding.mRecycler.getChildAt(1).findViewById(R.id.video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, store.binding.mPager.getVisibility());
        assertEquals(6, store.binding.mPager.getAdapter().getCount());
        assertEquals(1, store.binding.mPager.getCurrentItem());
        store.binding.mPreview.performClick();
        // Hiding the pager takes effect during the click itself, with no idle needed.
        assertEquals(View.GONE, store.binding.mPager.getVisibility());

        // Bindings are flushed before the buy so the buy layout's click handling reflects the
        // current state.
        store.binding.executePendingBindings();
        store.binding.mThirdLoadingLayout.performClick();
        assertTrue(ShadowLog.getLogsForTag("HMSBillingHelper").stream()
                .anyMatch(l -> l.msg.contains("unlock_all_hms")));
        assertTrue(HMSBillingHelper.instance.ownedProductIdsLiveData.getValue().isEmpty());
        // A buy that owns nothing leaves the store open.
        assertEquals(R.id.store, nav.getCurrentDestination().getId());

        store.binding.mCloseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.empty, nav.getCurrentDestination().getId());
    }
}
