package com.norvero.movee;

import com.norvero.sixhandssocialnetwork.SnAppBase;

import java.util.Arrays;

import norvero.com.hueme.HMSBillingHelper;

/**
 * The application. SnAppBase builds the social network's component as the instance is made.
 */
public class App extends SnAppBase {

    @Override
    public void onCreate() {
        super.onCreate();
        // the products of the onboarding shop and the editor store
        HMSBillingHelper.instance = new HMSBillingHelper(Arrays.asList("monthly_sub_hms", "annual_sub_hms", "unlock_all_hms"));
    }
}
