// Part of the Play Billing stand-in (not served; this class is not in the real library): the
// purchases the stand-in's store knows. It starts empty, so every user is unpaid; only a test's own
// call may put a purchase in.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class StandInPurchases {
    private static final List<String> types = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();

    private StandInPurchases() {
    }

    /** For tests only: the store now holds this purchase of the given SKU type ("subs" or "inapp"). */
    public static synchronized void add(String skuType, Purchase purchase) {
        types.add(skuType);
        purchases.add(purchase);
    }

    public static synchronized void clear() {
        types.clear();
        purchases.clear();
    }

    static synchronized List<Purchase> ofType(String skuType) {
        List<Purchase> result = new ArrayList<>();
        for (int i = 0; i < purchases.size(); i++) {
            if (types.get(i).equals(skuType)) {
                result.add(purchases.get(i));
            }
        }
        return result;
    }

    /** Replaces the purchase with this token by one marked acknowledged; false if none has it. */
    static synchronized boolean acknowledge(String purchaseToken) throws org.json.JSONException {
        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = purchases.get(i);
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                org.json.JSONObject json = new org.json.JSONObject(purchase.getOriginalJson());
                json.put("acknowledged", true);
                purchases.set(i, new Purchase(json.toString(), purchase.getSignature()));
                return true;
            }
        }
        return false;
    }

    /** A consumed product is owned no more. */
    static synchronized boolean consume(String purchaseToken) {
        for (int i = 0; i < purchases.size(); i++) {
            if (purchases.get(i).getPurchaseToken().equals(purchaseToken)) {
                purchases.remove(i);
                types.remove(i);
                return true;
            }
        }
        return false;
    }
}
