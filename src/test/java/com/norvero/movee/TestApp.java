package com.norvero.movee;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app under Robolectric (robolectric.properties): Robolectric's MediaPlayer plays a video only
 * when told what it holds, so each (placeholder) video here is a second long and prepares at once.
 * Each test gets new app directories, so the libraries' caches of the last test's ones are dropped:
 * FileProvider's path roots and Glide; a new process would also make a new shared billing helper.
 * The login screens start the Facebook SDK, whose background work and event uploads would call
 * Facebook's servers: here that work is kept off the network.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        // Every data source reports a 1000 ms duration and a 0 ms preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        try {
            // "sCache" is a private library field; if it is renamed, every test fails here with an
            // AssertionError.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Glide.tearDown();
        BillingHelper.instance = null;
        // The executor drops every task, so the SDK's background work never runs.
        FacebookSdk.setExecutor(runnable -> { });
        // Events are sent only on an explicit flush, which these tests never request.
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
