/*
 * Carries the one Context shared by all providers that AppComponent builds from this module.
 */
package d.a.a.di;

import android.content.Context;

public final class ContextModule {

  public final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }
}
