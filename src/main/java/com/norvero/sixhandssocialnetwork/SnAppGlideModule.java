/*
 * Registers a loader with Glide so that a Firebase Storage StorageReference can be used directly
 * as an image model, read as an InputStream through FirebaseImageLoader. Glide calls
 * registerComponents during its setup. A null argument raises the Kotlin null-parameter exception
 * before anything is registered, and append places this loader after any already registered for
 * that model type.
 */
package com.norvero.sixhandssocialnetwork;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class SnAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (glide == null) {
            Intrinsics.checkNotNullParameter(null, "glide");
            throw null;
        }
        if (registry == null) {
            Intrinsics.checkNotNullParameter(null, "registry");
            throw null;
        }
        // Lets Glide load this model type as an input stream through the given loader factory.
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
