package app.cloud;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import d.a.a.di.AppComponent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsEvent;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.firebase.FConfig;

/**
 * Reports events and screen names to Firebase Analytics. Screens are only reported while an
 * activity is attached.
 */
public final class AnalyticsTracker {

    public final String tag;
    public final FirebaseAnalytics analytics;

    public AnalyticsScreen currentScreen;
    public AnalyticsScreen committedScreen;

    public Activity activity;

    public AnalyticsTracker(Context context) {
        String str = AnalyticsTracker.class.getSimpleName();
        tag = str;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        analytics = instance;
        FConfig config = ((AppComponent) SnAppBase.getAppComponent()).fConfigProvider.get();
        // Sets an empty user id, the same way setUserId does.
        analytics.setUserId("");
    }

    public final void logEvent(AnalyticsEvent event) {
        analytics.logEvent(event.name(), null);
    }

    public final void setScreen(AnalyticsScreen screen) {
        AnalyticsScreen screen2 = currentScreen;
        // Setting the same screen again does nothing, so it is logged and reported only once per
        // change.
        if (screen2 != null && screen2 == screen) {
            return;
        }
        currentScreen = screen;
        String msg = tag;
        StringBuilder append = new StringBuilder().append("Current screen: ");
        // screen must not be null, because its name is read here.
        Log.d(msg, append.append(currentScreen.name()).toString());
        Activity localActivity = activity;
        // Without an attached activity the screen is only kept locally.
        if (localActivity != null) {
            analytics.setCurrentScreen(localActivity, screen.name(), screen.name());
        }
    }

    /**
     * committedScreen changes only here. setScreen never touches it.
     */
    public final void commitScreen() {
        committedScreen = currentScreen;
    }

    public final void setUserId(String userId) {
        analytics.setUserId(userId);
    }
}
