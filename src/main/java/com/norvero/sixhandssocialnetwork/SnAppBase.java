package com.norvero.sixhandssocialnetwork;

import android.app.Application;

import app.social.core.di.DaggerSnAppComponent;
import d.a.a.di.NavControllerHolder;
import app.social.core.di.SnAppComponent;
import app.social.core.di.SnAppModule;
import d.a.a.di.UserDataHolder;
import d.h.c.u.i0.e;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application base whose instance initializer builds the app component during construction, so it
 * exists before onCreate or any other component code can ask for it.
 */
public abstract class SnAppBase extends Application {

    public static SnAppComponent snAppComponent;
    public static UserDataHolder preferences;
    public static NavControllerHolder analytics;

    {
        SnAppModule module = new SnAppModule(this);
        e.y(module, SnAppModule.class);
        DaggerSnAppComponent component = new DaggerSnAppComponent(module, null);
        Intrinsics.b(component, "DaggerSnAppComponent.bui\u2026nAppModule(this)).build()");
        snAppComponent = component;
        // Unhandled Rx errors only get their stack trace printed.
        e.b_3 = StackTracePrinter.instance;
    }

    /**
     * Throws when the static component is still null.
     */
    public static final SnAppComponent getSnAppComponent() {
        SnAppComponent component = SnAppBase.snAppComponent;
        if (component == null) {
            Intrinsics.f("snAppComponent");
            throw null;
        }
        return component;
    }
}
