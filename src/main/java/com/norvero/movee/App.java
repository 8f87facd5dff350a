package com.norvero.movee;

import com.norvero.sixhandssocialnetwork.SnAppBase;

import app.injection.ActivityComponent;
import app.injection.AppComponent;
import app.injection.AppModule;
import app.injection.DaggerAppComponent;

/**
 * The application. SnAppBase builds the social network's component as the instance is made; the
 * editor's app graph is built here too. component is the editor's fragment graph, set by
 * AppFragment while its view exists.
 */
public class App extends SnAppBase {

    public static AppComponent editorComponent;
    public static ActivityComponent component;

    {
        editorComponent = new DaggerAppComponent(new AppModule(this));
    }
}
