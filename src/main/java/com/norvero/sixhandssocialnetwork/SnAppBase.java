/*
 * Holds a process-wide AppComponent built from a ContextModule around the application object. It
 * is created in an instance initializer, so the field is set as soon as any subclass is
 * constructed, and the global RxJava error handler is installed in the same step.
 */
package com.norvero.sixhandssocialnetwork;

import android.app.Application;

import d.a.a.di.AppComponent;
import d.a.a.di.ContextModule;
import d.a.a.di.NavControllerHolder;
import d.a.a.di.UserDataHolder;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.UninitializedPropertyAccessException;

public abstract class SnAppBase extends Application {

    public static AppComponent snAppComponent;
    public static UserDataHolder userDataHolder;
    public static NavControllerHolder navigationComponent;

    {
        snAppComponent = new AppComponent(new ContextModule(this));
        // Unhandled Rx errors only get their stack trace printed.
        RxJavaPlugins.setErrorHandler(StackTracePrinter.instance);
    }

    /**
     * Throws the Kotlin exception instead of returning null when no instance has set the field
     * yet.
     */
    public static final AppComponent getAppComponent() {
        AppComponent component = SnAppBase.snAppComponent;
        if (component == null) {
            throw new UninitializedPropertyAccessException("snAppComponent");
        }
        return component;
    }
}
