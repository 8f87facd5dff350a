package com.norvero.movee;

import com.norvero.sixhandssocialnetwork.SnAppBase;

import app.injection.ActivityComponent;
import app.injection.AppComponent;
import app.injection.AppModule;
import app.injection.DaggerAppComponent;

import java.util.Arrays;

import norvero.com.hueme.HMSBillingHelper;

/**
 * The application. SnAppBase builds the social network's component as the instance is made; the
 * editor's app graph is built here too. component is the editor's fragment graph, set by
 * AppFragment while its view exists.
 */
public class App extends SnAppBase {

    public static AppComponent editorComponent;
    public static ActivityComponent component;

    {
        // An instance initializer, so it runs during construction, after SnAppBase's, and
        // editorComponent exists before any onCreate.
        editorComponent = new DaggerAppComponent(new AppModule(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // the products of the onboarding shop and the editor store
        HMSBillingHelper.instance = new HMSBillingHelper(Arrays.asList("monthly_sub_hms", "annual_sub_hms", "unlock_all_hms"));
    }
}
