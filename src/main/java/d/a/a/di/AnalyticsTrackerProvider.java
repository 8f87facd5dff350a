/*
 * Builds a new AnalyticsTracker from the module's context on each get; AppComponent memoizes it.
 * The null check cannot fail, because new never yields null.
 */
package d.a.a.di;

import app.cloud.AnalyticsTracker;

import javax.inject.Provider;

public final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
  public final ContextModule module;

  public AnalyticsTrackerProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    AnalyticsTracker tracker = new AnalyticsTracker(module.context);
    dagger.internal.Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }
}
