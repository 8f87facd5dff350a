/*
 * Passes each Glide hook straight to one SnAppGlideModule made in the constructor. Options,
 * component registration and the manifest-parsing choice all come from that module, and no module
 * classes are excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvero.sixhandssocialnetwork.SnAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide's entry to the app's AppGlideModule (SnAppGlideModule): applies its options and registers its
 * components. Glide finds it by this name.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final SnAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    // The context argument is not used; one module instance serves all later calls.
    appGlideModule = new SnAppGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module class is left out.
    return Collections.emptySet();
  }
}
