/*
 * Manages screens inside an injected host fragment rather than being a fragment itself. It finds
 * the navigation controller, brush contour and pixel grid from the host's views, and swaps screen,
 * overlay and loading fragments in the host's child containers. Loading requests are counted, so
 * nested show and hide calls from messages or EventBus events share one loading fragment.
 * Brush-contour and loading messages are handled here. Back presses, readiness and all other
 * messages go to the overlay when it handles messages, otherwise to the active screen. The
 * EventBus registration lasts until the host's view is destroyed.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import d.a.c.messages.base.Message;
import d.a.c.messages.base.MessageHandler;
import d.a.c.messages.brush.SetBrushContourAvgColorRadiusMsg;
import d.a.c.messages.brush.SetBrushContourColorMsg;
import d.a.c.messages.brush.SetBrushContourOffsetMsg;
import d.a.c.messages.brush.SetBrushContourPosMsg;
import d.a.c.messages.brush.SetBrushContourRadiusMsg;
import d.a.c.messages.brush.SetBrushContourTypeMsg;
import d.a.c.messages.brush.StatusMessage;
import app.model2.EmptyModel;
import app.model2.TextHolder;
import d.a.c.screen.ScreenState;
import com.norvero.movee.App;
import com.norvero.movee.R;
import com.norvero.movee.ui.BrushContour;
import com.norvero.movee.ui.PixelGridView;
import com.norvero.movee.ui.enums.ScreenName;
import com.norvero.movee.ui.loading.LoadingFragment;

import app.lib.common.util.reflect.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Hosts a screen fragment inside a host fragment and forwards messages to it.
 * Also shows the loading screen, overlays and the brush contour.
 */
public class ScreenHostFragment implements MessageHandler {

    public NavController navController;
    public BrushContour brushContour;
    public PixelGridView pixelGrid;

    public ScreenState screenState;                // state of the current screen
    public Fragment hostFragment;                  // fragment whose views and child fragments are used

    public MessageHandler activeChild;             // current screen fragment, if it handles messages
    public Fragment overlayFragment;               // fragment shown in the extra container
    public LoadingFragment loadingFragment;        // fragment showed while user is waiting for work done
    public int loadingCount = 0;                   // number of pending loading requests

    /**
     * Injection must run first because it sets hostFragment and screenState. The host's view must
     * already exist, since its views are looked up right after.
     */
    public ScreenHostFragment() {
        App.component.injectViewHost(this);
        navController = Navigation.findNavController(hostFragment.requireActivity(), R.id.appFullscreenNavHostFragment);
        brushContour = hostFragment.getView().findViewById(R.id.brushContour);
        pixelGrid = hostFragment.getView().findViewById(R.id.pixelGrid);
        EventBus.getDefault().register(this);
        // The observer unregisters from EventBus when the host's view lifecycle reaches
        // ON_DESTROY, then removes itself so it fires only once.
        hostFragment.getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    EventBus.getDefault().unregister(ScreenHostFragment.this);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public void navigateToShop() {
        NavDestination current = navController.getCurrentDestination();
        // The shop is opened only from the empty destination; from any other destination, or with
        // none, the call does nothing.
        if (current != null && current.getId() == R.id.empty)
            navController.navigate(R.id.toShop, new Bundle());
    }

    /**
     * Delivered on the main thread, where the fragment transactions in hideLoading and showLoading
     * must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideLoadingEvent(EmptyModel hideLoading) {
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoadingEvent(TextHolder showLoading) {
        showLoading(showLoading.text);
    }

    public final void showLoading(String loadingMsg) {
        // Only the first request creates the fragment and passes its text under "loadingMsg";
        // later requests just count, and their text is not shown. For example, show, show, hide
        // leaves the count at 1 with the fragment still visible, and a second hide removes it.
        if (loadingCount == 0) {
            loadingCount = 1;
            loadingFragment = new LoadingFragment();

            Bundle args = new Bundle();
            args.putString("loadingMsg", loadingMsg);
            loadingFragment.setArguments(args);

            FragmentManager manager = hostFragment.getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.loadingContainer, loadingFragment);
            transaction.commit();
        } else
            loadingCount++;
    }

    public final void hideLoading() {
        // A hide at count 0 is ignored, so unmatched hides cannot push the count below zero.
        if (loadingCount > 0) {
            loadingCount--;
            if (loadingCount == 0) {
                FragmentManager manager = hostFragment.getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(loadingFragment);
                transaction.commit();
                loadingFragment = null;
            }
        }
    }

    /**
     * Replaces whatever is in the extra container; from now on this fragment gets first turn at
     * back presses and messages.
     */
    public void showOverlay(Fragment fragment) {
        overlayFragment = fragment;
        FragmentManager manager = hostFragment.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.extraContainer, overlayFragment);
        transaction.commit();
    }

    public void dismissOverlay() {
        FragmentManager manager = hostFragment.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // After removal the reference is cleared, so back presses and messages go to the screen
        // again.
        transaction.remove(overlayFragment);
        transaction.commit();
        overlayFragment = null;
    }

    // creates the screen's fragment and attaches it here
    public void showScreen(ScreenName screenName) {
        // If instantiation yields null, the screen state and the container stay as they were.
        Fragment fragment = (Fragment) Reflection.newInstance(screenName.fragmentClass);
        if (fragment != null) {

            screenState.screen = screenName;

            // Screens that are not MessageHandlers leave activeChild null, so back presses and
            // forwarded messages reach no screen.
            activeChild = fragment instanceof MessageHandler ? (MessageHandler) fragment : null;

            FragmentManager manager = hostFragment.getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.screenContainer, fragment);
            transaction.commit();
        }
    }

    // Back goes to the overlay when it handles messages, otherwise to the active screen.
    public void onBackPressed() {
        if (overlayFragment != null && overlayFragment instanceof MessageHandler)
            ((MessageHandler) overlayFragment).handleBackPressed();
        else if (activeChild != null)
            activeChild.handleBackPressed();
    }

    @Override
    public void onReady() {
        // Uses the same routing as onBackPressed: the overlay when it handles messages, otherwise
        // the active screen.
        if (overlayFragment != null && overlayFragment instanceof MessageHandler)
            ((MessageHandler) overlayFragment).onReady();
        else if (activeChild != null)
            activeChild.onReady();
    }

    @Override
    public void onMessage(Message message) {
        // The branch is chosen by the ordinal of the message type; unmatched ordinals are
        // forwarded below.
        switch (message.type.ordinal()) {
            case 10:
                StatusMessage statusMessage = (StatusMessage) message;
                // Shares the loading counter with the EventBus events, so the two sources can be
                // mixed in show and hide pairs.
                showLoading(statusMessage.loadingText);
                break;
            case 11:
                hideLoading();
                break;
            case 12:
                brushContour.setVisibility(View.VISIBLE);
                break;
            case 13:
                brushContour.setVisibility(View.GONE);
                break;
            case 14:
                SetBrushContourColorMsg colorMsg = (SetBrushContourColorMsg) message;
                brushContour.setColor(colorMsg.color);
                break;
            case 17:
                SetBrushContourPosMsg posMsg = (SetBrushContourPosMsg) message;
                // The position fields are assigned directly, so invalidate is needed to redraw the
                // contour.
                brushContour.position.x = posMsg.x;
                brushContour.position.y = posMsg.y;
                brushContour.invalidate();
                break;
            case 15:
                SetBrushContourRadiusMsg radiusMsg = (SetBrushContourRadiusMsg) message;
                brushContour.setRadius(radiusMsg.radius);
                break;
            case 19:
                SetBrushContourAvgColorRadiusMsg avgColorMsg = (SetBrushContourAvgColorRadiusMsg) message;
                brushContour.setAVGColorRadius(avgColorMsg.avgColorRadius);
                break;
            case 16:
                SetBrushContourTypeMsg typeMsg = (SetBrushContourTypeMsg) message;
                brushContour.setBrushType(typeMsg.contourType);
                break;
            case 18:
                SetBrushContourOffsetMsg offsetMsg = (SetBrushContourOffsetMsg) message;
                brushContour.setOffset(offsetMsg.offset);
                break;
            default:
                // Goes to the overlay when it handles messages, otherwise to the active screen;
                // with neither, the message is dropped.
                if (overlayFragment != null && overlayFragment instanceof MessageHandler)
                    ((MessageHandler) overlayFragment).onMessage(message);
                else if (activeChild != null)
                    activeChild.onMessage(message);
                break;
        }
    }
}
