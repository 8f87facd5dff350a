/*
 * Callback that receives either a token string or an ApiException on failure.
 */
package app.billing.callback;

import com.google.android.gms.common.api.ApiException;

public interface TokenCallback {
    void onError(ApiException error);

    void onToken(String token);
}
