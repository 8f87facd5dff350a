/*
 * Turns one server paid-status event into a LiveData that ends up holding the final paid decision.
 * When the server says the user has not paid, the purchases held by the billing helper are
 * collected, filtered and sent for verification on an IO thread. VerifyPurchasesSuccessConsumer or
 * VerifyPurchasesErrorConsumer later posts to the same result. Paths with nothing to verify post
 * SUCCESS with FALSE at once, a loading event posts LOADING, and a server answer of true leaves
 * the result without a value. The LiveData is returned at once, before any verification completes.
 */
package app.feed;

import com.android.billingclient.api.SkuDetails;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.binding.Event;
import app.binding.SubscriptionConfig;
import app.billing.purchase.PurchaseDetails;
import com.norvero.sixhandssocialnetwork.enums.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class PurchaseCheckFunction<I, O> implements Function {
    @Override
    public Object apply(Object value) {
        Event response = (Event) value;
        Status status = Status.SUCCESS;
        MutableLiveData result = new MutableLiveData<>();

        // Ordinals 0 and 1 share one branch that reads the event data as a Boolean; ordinal 2 is
        // loading, and any other ordinal throws.
        switch (response.status.ordinal()) {
            case 0:
            case 1:
                Object data = response.data;
                // On these branches, null data throws instead of being read as false.
                if (data == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                if (!(Boolean) data) {
                    Log.d(parent.parent.tag, "user is not paid on server");
                    // Only the value held at this moment is used, so purchases posted later do not
                    // rerun the check.
                    List<PurchaseDetails> purchases = parent.parent.billingHelper.purchasesLiveData.getValue();
                    if (purchases != null) {
                        Log.d(parent.parent.tag, "verifyPurchases");

                        ArrayList purchaseList = new ArrayList<>();
                        HashMap skusByToken = new HashMap<>();

                        // Each purchase becomes a map with skuId, purchaseToken and type, and
                        // skusByToken records which SKU each token belongs to. For example, a
                        // "premium" purchase with token "t1" whose SkuDetails type is "subs"
                        // yields {skuId=premium, purchaseToken=t1, type=subscription} and t1 ->
                        // premium, while a "single_monthly_sub" purchase adds nothing. A repeated
                        // token keeps the last SKU seen.
                        for (PurchaseDetails purchase : purchases) {
                            String sku = purchase.getSku();
                            String purchaseToken = purchase.getPurchaseToken();
                            Object skuDetails = this.parent.skuMap.get(sku);
                            // Every purchased SKU must already be in skuMap; a missing entry
                            // throws and aborts the whole check.
                            if (skuDetails == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            String skuType = ((SkuDetails) skuDetails).getType();
                            if (skuType == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            // Any SkuDetails type other than "subs" is sent as "product".
                            String type = Intrinsics.areEqual(skuType, "subs") ? "subscription" : "product";
                            // Single monthly and annual subscriptions are not sent for verification
                            SubscriptionConfig.SubscriptionConfigCompanion companion = SubscriptionConfig.Companion;
                            SubscriptionConfig.getSingleMonthlySku();
                            if (!Intrinsics.areEqual(sku, "single_monthly_sub")) {
                                SubscriptionConfig.SubscriptionConfigCompanion companion1 = SubscriptionConfig.Companion;
                                SubscriptionConfig.getSingleAnnualSku();
                                if (!Intrinsics.areEqual(sku, "single_annual_sub")) {
                                    purchaseList.add(MapsKt.hashMapOf(new Pair<>("skuId", sku),
                                            new Pair<>("purchaseToken", purchaseToken),
                                            new Pair<>("type", type)));
                                    skusByToken.put(purchaseToken, sku);
                                }
                            }
                        }

                        if (!purchaseList.isEmpty()) {
                            // The IO scheduler keeps the blocking callable off the main thread,
                            // and observing on the main thread lets the consumers call setValue.
                            // The returned Disposable is only null-checked and then dropped.
                            Intrinsics.checkNotNullExpressionValue(Single.create(new VerifyPurchasesSingle<>(purchaseList, this, result))
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new VerifyPurchasesSuccessConsumer<>(skusByToken, this, result),
                                                    new VerifyPurchasesErrorConsumer<>(this, result)),
                                    "Single.create(SingleOnSu\u2026                        }");
                        } else {
                            Log.d(parent.parent.tag, "verifyPurchases: no purchases 0");
                            Boolean paid = Boolean.FALSE;
                            result.setValue(new Event<>(status, paid, null));
                        }
                    } else {
                        Log.d(parent.parent.tag, "verifyPurchases: no purchases 1");
                        Boolean paid = Boolean.FALSE;
                        result.setValue(new Event<>(status, paid, null));
                    }
                } else {
                    // No value is set here, so observers of the returned LiveData receive nothing
                    // for this event.
                    Log.d(parent.parent.tag, "user is paid on server");
                }
                break;
            case 2:
                result.setValue(new Event<>(Status.LOADING, null, null));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    public PurchaseCheckFunction(PaidStatusMapper parent) {
        this.parent = parent;
    }

    public final PaidStatusMapper parent;
}
