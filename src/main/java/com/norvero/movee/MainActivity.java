package com.norvero.movee;

import android.os.Bundle;

import com.norvero.sixhandssocialnetwork.ui.SnActivity;

/**
 * The one activity: the overlay host (appFullscreenNavHostFragment) above the main host
 * (navHostFragment).
 */
public class MainActivity extends SnActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_main holds both hosts; SettingsFragment looks up R.id.navHostFragment in it.
        setContentView(R.layout.activity_main);
    }
}
