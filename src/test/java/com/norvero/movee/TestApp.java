package com.norvero.movee;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app under Robolectric (robolectric.properties): Robolectric's MediaPlayer plays a video only
 * when told what it holds, so each (placeholder) video here is a second long and prepares at once.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
