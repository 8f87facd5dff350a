/*
 * Holds the Context that ContextProvider and both repository providers read.
 */
package app.injection;

import android.content.Context;

public class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

}
