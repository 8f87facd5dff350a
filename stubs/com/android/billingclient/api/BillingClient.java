// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (not served): connects
// at once, lists the products asked for (no price is known here, so each is listed at zero in the
// device's currency), answers purchases from StandInPurchases (empty: unpaid), and ends every
// purchase flow as cancelled by the user. Listener callbacks run on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class BillingClient {
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private boolean pendingPurchases;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult ok() {
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        synchronized (this) {
            ready = true;
        }
        // Setup always succeeds here, whatever the device, whereas the library answers
        // BILLING_UNAVAILABLE where Play billing is not available.
        main.post(() -> listener.onBillingSetupFinished(ok()));
    }

    /**
     * A later startConnection reconnects this stub, whereas the library's closed client cannot be
     * reused and reports SERVICE_DISCONNECTED.
     */
    public synchronized void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!isReady()) {
            main.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        Currency currency;
        try {
            currency = Currency.getInstance(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            currency = Currency.getInstance("USD");
        }
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(currency);
        final List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                JSONObject json = new JSONObject();
                json.put("productId", sku);
                json.put("type", params.getSkuType());
                json.put("title", sku);
                json.put("price", format.format(0));
                json.put("price_amount_micros", 0L);
                json.put("price_currency_code", currency.getCurrencyCode());
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.ERROR, e.getMessage()), null));
            return;
        }
        main.post(() -> listener.onSkuDetailsResponse(ok(), details));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        return new Purchase.PurchasesResult(ok(), StandInPurchases.ofType(skuType));
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        if (!isReady()) {
            main.post(() -> listener.onPurchaseHistoryResponse(disconnected(), null));
            return;
        }
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            for (Purchase purchase : StandInPurchases.ofType(skuType)) {
                records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            }
        } catch (JSONException e) {
            main.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.ERROR, e.getMessage()), null));
            return;
        }
        main.post(() -> listener.onPurchaseHistoryResponse(ok(), records));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        BillingResult answer;
        try {
            answer = !isReady() ? disconnected()
                    : StandInPurchases.acknowledge(params.getPurchaseToken()) ? ok()
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        } catch (JSONException e) {
            answer = result(BillingResponseCode.ERROR, e.getMessage());
        }
        final BillingResult response = answer;
        main.post(() -> listener.onAcknowledgePurchaseResponse(response));
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult response = !isReady() ? disconnected()
                : StandInPurchases.consume(params.getPurchaseToken()) ? ok()
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        main.post(() -> listener.onConsumeResponse(response, params.getPurchaseToken()));
    }

    /** The flow is launched, and the user (there is none to pay here) cancels it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity and params are ignored, and no purchase screen is shown, unlike the
        // library, which opens the Play purchase screen.
        if (!isReady()) {
            return disconnected();
        }
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null));
        return ok();
    }
}
