/*
 * Resolves the FirebaseAnalytics instance and the app_name string once, from the given Context at
 * construction, and keeps both in public fields.
 */
package app.core;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvero.movee.R;

public class AnalyticsHelper {
    public FirebaseAnalytics analytics;
    public String appName;

    public AnalyticsHelper(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);
        this.appName = context.getString(R.string.app_name);
    }
}
