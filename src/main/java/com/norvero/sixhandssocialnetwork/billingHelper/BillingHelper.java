/*
 * Connects to Google Play Billing for a lifecycle owner, loads product details for two SKU lists
 * (subscriptions and in-app items), and publishes the user's purchases and those details through
 * LiveData. Lifecycle events drive the connection: ON_CREATE builds and connects the client,
 * ON_DESTROY closes it, and a lost connection is retried after a delay. After a successful setup,
 * details are requested per type. Once both types are marked loaded, current purchases are queried
 * and processed, with purchase history as the fallback when there are none. Processing
 * acknowledges or consumes unacknowledged purchases, signals the pending SKU, and collects one
 * entry per SKU in a shared list that the callbacks republish.
 */
package com.norvero.sixhandssocialnetwork.billingHelper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.binding.SingleLiveEvent;
import app.billing.purchase.PurchaseDetails;
import app.billing.purchase.PurchaseDetailsAdapter;
import app.billing.purchase.PurchaseHistoryDetails;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.norvero.sixhandssocialnetwork.SnAppBase;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BillingHelper implements LifecycleObserver, PurchasesUpdatedListener, ConsumeResponseListener, AcknowledgePurchaseResponseListener, BillingClientStateListener {

    /**
     * Assigned only in create. Every method that uses it, including destroy and the delayed
     * reconnect, throws UninitializedPropertyAccessException if create has not run.
     */
    public BillingClient billingClient;
    public final Context context;
    /**
     * SKU whose purchase is reported through purchaseEvent. It is compared with each processed
     * purchase's SKU, and a null value means no event is raised.
     */
    public String pendingSku;
    /**
     * SKU ids queried as type "subs", and below as "inapp". An empty list marks that type loaded
     * at once, without sending a request.
     */
    public final List<String> subsSkus;
    public final List<String> inappSkus;
    public final SingleLiveEvent<Purchase> purchaseEvent = new SingleLiveEvent<>();
    public final MutableLiveData<List<PurchaseDetails>> purchasesLiveData = new MutableLiveData<>();
    /**
     * SKUs already placed in purchases. Current purchases and history records both check it first,
     * so a SKU appears once in the list, from whichever source saw it first. Neither this set nor
     * the list is cleared in this class, so entries survive reconnects.
     */
    public final HashSet<String> processedSkus = new HashSet<>();
    /**
     * The same list instance is passed to purchasesLiveData every time, so observers receive a
     * growing list rather than a snapshot.
     */
    public final ArrayList<PurchaseDetails> purchases = new ArrayList<>();
    public final MutableLiveData<Map<String, SkuDetails>> skuDetailsLiveData = new MutableLiveData<>();
    /**
     * Set by markTypeLoaded when a type's details request answers, or when it was skipped for an
     * empty list. Both being true gates the purchase queries, and nothing in this class resets
     * them.
     */
    public boolean subsDetailsLoaded;
    public boolean inappDetailsLoaded;
    /**
     * Maps SKU to details. It is filled by successful details responses and cleared at each
     * successful setup. processPurchases reads it to choose between acknowledging and consuming,
     * so a purchase whose SKU is missing here is neither.
     */
    public final HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Set per type by the history callback. Purchases are published from history only when both
     * are set.
     */
    public boolean subsHistoryLoaded;
    public boolean inappHistoryLoaded;
    public static volatile BillingHelper instance;

    public static final BillingHelper.Companion Companion = new BillingHelper.Companion(null);

    /**
     * The marker argument is not used. The client is not built until the ON_CREATE event reaches
     * create.
     */
    public BillingHelper(Context context, List<String> subsSkus, List<String> inappSkus, DefaultConstructorMarker marker) {
        this.context = context;
        this.subsSkus = subsSkus;
        this.inappSkus = inappSkus;
    }

    /**
     * Starts the purchase flow of the shop; the result arrives in onPurchasesUpdated.
     */
    public final void launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        client.launchBillingFlow(activity, params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void create() {
        // Any throwable, including the builder's missing-Context error, is rethrown unchanged; the
        // catch only lets checked exceptions escape without a throws clause.
        try {
            Log.d("BillingHelper", "ON_CREATE");
            Context context = this.context;
            BillingClient client = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
            Intrinsics.checkNotNullExpressionValue(client, "BillingClient.newBuilder\u2026ons.\n            .build()");
            this.billingClient = client;
            // A freshly built client is not connected yet, so the connection normally starts here.
            // The outcome arrives in onBillingSetupFinished or onBillingServiceDisconnected.
            if (!client.isReady()) {
                Log.d("BillingHelper", "BillingClient: Start connection...");
                BillingClient currentClient = this.billingClient;
                if (currentClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }

                currentClient.startConnection(this);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult == null) {
            Intrinsics.checkNotNullParameter(null, "billingResult");
            throw null;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        Log.d("BillingHelper", (new StringBuilder()).append("onPurchasesUpdated: ").append(responseCode).append(" ").append(debugMessage).toString());
        // Only code 0 changes state: the list is processed and the accumulated purchases are
        // republished. Codes 1, 5 and 7 are only logged, and any other code is ignored without a
        // log.
        switch (responseCode) {
            case 0:
                if (purchases == null) {
                    Log.d("BillingHelper", "onPurchasesUpdated: null purchase list");
                    // A null list processes nothing, but the existing accumulated list is still
                    // republished below.
                    this.processPurchases(null);
                } else {
                    this.processPurchases(purchases);
                }

                this.purchasesLiveData.setValue(this.purchases);
                break;
            case 1:

                Log.i("BillingHelper", "onPurchasesUpdated: User canceled the purchase");
                break;
            case 5:
                Log.e("BillingHelper", "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
                break;
            case 7:
                Log.i("BillingHelper", "onPurchasesUpdated: The user already owns this item");
                break;

        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        Log.d("BillingHelper", "ON_DESTROY");
        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        } else if (client.isReady()) {
            Log.d("BillingHelper", "BillingClient can only be used once -- closing connection");
            BillingClient currentClient = this.billingClient;
            if (currentClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            } else {
                currentClient.endConnection();
            }
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult == null) {
            Intrinsics.checkNotNullParameter(null, "billingResult");
            throw null;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        Log.d("BillingHelper", (new StringBuilder()).append("onBillingSetupFinished: ").append(responseCode).append(" ").append(debugMessage).toString());
        // A non-zero setup result stops here, and no reconnect is scheduled from this path.
        if (responseCode == 0) {
            // Cleared before the new requests so fresh details replace old ones. The purchase list
            // and processedSkus are not cleared.
            this.skuDetailsMap.clear();
            this.querySkuDetails("subs", this.subsSkus);
            this.querySkuDetails("inapp", this.inappSkus);
            // Reached here only when both flags are already set. That happens when both SKU lists
            // are empty, because querySkuDetails marks empty types synchronously, or on any later
            // successful setup, because the flags are never reset. Otherwise the details callback
            // runs this same sequence once both types have answered.
            if (this.subsDetailsLoaded && this.inappDetailsLoaded) {
                this.queryPurchases("inapp");
                this.queryPurchases("subs");
                // queryPurchases runs synchronously and adds to purchases, so an empty list here
                // means no current purchases were found and history is requested instead. The
                // history callback publishes once both types answer.
                if (this.purchases.isEmpty()) {
                    this.queryPurchaseHistory("inapp");
                    this.queryPurchaseHistory("subs");
                } else {
                    this.purchasesLiveData.setValue(this.purchases);
                }

                // Publishes the same map instance, which later details responses keep modifying.
                this.skuDetailsLiveData.setValue(this.skuDetailsMap);
            }

        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("BillingHelper", "onBillingServiceDisconnected");
        // Reconnect after a two second delay, back on the main thread.
        Completable.create(CompleteOnSubscribe.instance).delay(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public final void run() {
                // Reuses the existing client rather than building a new one, and registers this
                // helper again as its state listener.
                BillingHelper helper = BillingHelper.this;
                BillingClient client = helper.billingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                client.startConnection(helper);
            }
        });
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult == null) {
            Intrinsics.checkNotNullParameter(null, "p0");
            throw null;
        } else if (purchaseToken == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }

    /**
     * For each purchase, settles it with the store if needed, raises purchaseEvent for the pending
     * SKU, then records it in purchases. Example: a list with two purchases of SKU "x" may settle
     * both and raises the event twice if "x" is pending, but adds only the first to purchases.
     */
    public final void processPurchases(List<? extends Purchase> purchaseList) {
        Log.d("BillingHelper", (new StringBuilder()).append("processPurchases: ").append(purchaseList != null ? Integer.valueOf(purchaseList.size()) : null).append(" purchase(s)").toString());
        if (purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                // Purchased but not yet acknowledged: acknowledge subscriptions, consume everything else.
                if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                    // The call depends on the stored details' type, not on the purchase itself. If
                    // the SKU has no stored details, nothing is sent to the store.
                    SkuDetails skuDetails = this.skuDetailsMap.get(purchase.getSku());
                    BillingClient client;
                    if (skuDetails != null) {
                        String type = skuDetails.getType();
                        if (type != null) {
                            String token;
                            // Subscriptions are acknowledged. Any other type is consumed, which in
                            // Play Billing lets the item be bought again.
                            if (Intrinsics.areEqual(type, "subs")) {
                                token = purchase.getPurchaseToken();
                                if (token == null) {
                                    // A missing token ends the whole loop with an exception, so
                                    // later purchases in the list are not processed or recorded.
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                                Intrinsics.checkNotNullExpressionValue(params, "AcknowledgePurchaseParam\u2026                 .build()");
                                client = this.billingClient;
                                if (client == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                    throw null;
                                }

                                client.acknowledgePurchase(params, this);
                            } else {
                                token = purchase.getPurchaseToken();
                                if (token == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                                Intrinsics.checkNotNullExpressionValue(consumeParams, "ConsumeParams.newBuilder\u2026                 .build()");
                                client = this.billingClient;
                                if (client == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                    throw null;
                                }

                                client.consumeAsync(consumeParams, this);
                            }
                        }
                    }
                }

                String pending = this.pendingSku;
                if (pending != null && pending.equals(purchase.getSku())) {
                    this.purchaseEvent.setValue(purchase);
                }

                // Purchases are recorded whatever their state or acknowledgement, one per SKU.
                if (!this.processedSkus.contains(purchase.getSku())) {
                    this.processedSkus.add(purchase.getSku());
                    this.purchases.add(new PurchaseDetailsAdapter(purchase));
                }
            }
        }
    }

    /**
     * Asks asynchronously for the purchase history of one type and adds each record whose SKU is
     * not yet in purchases.
     */
    public final void queryPurchaseHistory(final String skuType) {
        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        } else {
            PurchaseHistoryResponseListener listener = new PurchaseHistoryResponseListener() {
                @Override
                public final void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> historyRecordList) {
                    if (result == null) {
                        Intrinsics.checkNotNullParameter(null, "result");
                        throw null;
                    }
                    if (historyRecordList != null) {
                        for (PurchaseHistoryRecord hr : historyRecordList) {
                            if (!BillingHelper.this.processedSkus.contains(hr.getSku())) {
                                BillingHelper.this.processedSkus.add(hr.getSku());
                                BillingHelper.this.purchases.add(new PurchaseHistoryDetails(hr));
                            }
                        }
                    }

                    // Any type other than "subs" counts as the in-app half. The type is marked
                    // even when the result is an error with a null list.
                    if (Intrinsics.areEqual(skuType, "subs")) {
                        BillingHelper.this.subsHistoryLoaded = true;
                    } else {
                        BillingHelper.this.inappHistoryLoaded = true;
                    }

                    // Publishing waits for both types, so when both calls are made together the
                    // second answer triggers it. Because the flags are not reset, every later
                    // history answer republishes.
                    if (BillingHelper.this.subsHistoryLoaded && BillingHelper.this.inappHistoryLoaded) {
                        BillingHelper.this.purchasesLiveData.setValue(BillingHelper.this.purchases);
                    }

                }
            };
            // A client that is not ready answers with a null list rather than skipping the callback.
            client.queryPurchaseHistoryAsync(skuType, listener);
        }
    }

    /**
     * Synchronous: fetches the purchases of one type from the client and passes them straight to
     * processPurchases, so purchases has already grown by the time this returns.
     */
    public final void queryPurchases(String type) {
        Log.d("BillingHelper", (new StringBuilder()).append("queryPurchases(type: ").append(type).append(")").toString());
        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        } else {
            Purchase.PurchasesResult result = client.queryPurchases(type);
            Intrinsics.checkNotNullExpressionValue(result, "billingClient.queryPurchases(type)");
            List<Purchase> purchasesList = result.getPurchasesList();
            if (purchasesList == null) {
                Log.i("BillingHelper", "queryPurchases: null purchase list");
                this.processPurchases(null);
            } else {
                this.processPurchases(purchasesList);
            }
        }
    }

    public final void querySkuDetails(final String type, List<String> skus) {
        // An empty list skips the request but still marks the type loaded, so the other type alone
        // can satisfy the both-loaded check.
        if (skus.isEmpty()) {
            this.markTypeLoaded(type);
        } else {
            Log.d("BillingHelper", "querySkuDetails(type: " + type + ", skusList: " + skus + ")");

            ArrayList<String> skuList = new ArrayList<>(skus);
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(type).build();
            Intrinsics.checkNotNullExpressionValue(params, "SkuDetailsParams.newBuil\u2026ist)\n            .build()");
            Log.i("BillingHelper", (new StringBuilder()).append("querySkuDetailsAsync(type: ").append(type).append(")").toString());
            BillingClient client = this.billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }

            client.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // The type is marked loaded before the response code is examined. A failed
                    // request therefore still counts toward the both-loaded check, just without
                    // any details in the map.
                    BillingHelper.this.markTypeLoaded(type);
                    BillingHelper helper = BillingHelper.this;
                    if (helper == null) {
                        throw new NullPointerException();
                    } else {
                        int responseCode = billingResult.getResponseCode();
                        String debugMessage = billingResult.getDebugMessage();
                        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
                        // The response code only selects the log level, and only code 0 stores
                        // details before falling through to default. Codes not listed are not
                        // logged. Every code goes on to query purchases below.
                        switch (responseCode) {
                            case -2:
                            case 1:
                            case 7:
                            case 8:
                                Log.wtf("BillingHelper", (new StringBuilder()).append("onSkuDetailsResponse: ").append(responseCode).append(" ").append(debugMessage).toString());
                                break;
                            case -1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                Log.e("BillingHelper", (new StringBuilder()).append("onSkuDetailsResponse: ").append(responseCode).append(" ").append(debugMessage).toString());
                                break;
                            case 0:
                                Log.i("BillingHelper", (new StringBuilder()).append("onSkuDetailsResponse: ").append(responseCode).append(" ").append(debugMessage).toString());
                                if (skuDetailsList != null) {
                                    for (SkuDetails details : skuDetailsList) {
                                        helper.skuDetailsMap.put(details.getSku(), details);
                                    }
                                }
                            default:
                                break;
                        }

                        // Purchases of this type are processed as soon as its details arrive.
                        // Example with subs [a] and inapp [b]: the first answer processes only its
                        // own type. The second processes its type, then queries inapp and subs
                        // again, then publishes. Repeats are kept out of the list by
                        // processedSkus.
                        BillingHelper.this.queryPurchases(type);
                        if (BillingHelper.this.subsDetailsLoaded && BillingHelper.this.inappDetailsLoaded) {
                            Log.i("BillingHelper", "all sku details retrieved");
                            BillingHelper.this.queryPurchases("inapp");
                            BillingHelper.this.queryPurchases("subs");
                            if (BillingHelper.this.purchases.isEmpty()) {
                                BillingHelper.this.queryPurchaseHistory("inapp");
                                BillingHelper.this.queryPurchaseHistory("subs");
                            } else {
                                BillingHelper.this.purchasesLiveData.setValue(BillingHelper.this.purchases);
                            }

                            BillingHelper.this.skuDetailsLiveData.setValue(BillingHelper.this.skuDetailsMap);
                        }

                    }
                }

            });
        }
    }

    /**
     * Only "subs" sets the subscription flag. Any other string, not just "inapp", sets the in-app
     * flag.
     */
    public final void markTypeLoaded(String type) {
        if (Intrinsics.areEqual(type, "subs")) {
            this.subsDetailsLoaded = true;
        } else {
            this.inappDetailsLoaded = true;
        }

    }

    /**
     * The cast targets a type variable that erases to Throwable, so the throw compiles without a
     * throws clause. The RuntimeException return type only lets callers write "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
