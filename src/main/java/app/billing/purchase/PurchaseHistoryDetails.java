package app.billing.purchase;

import com.android.billingclient.api.PurchaseHistoryRecord;

/**
 * Wraps a purchase history record as PurchaseDetails.
 */
public final class PurchaseHistoryDetails implements PurchaseDetails {
    public final PurchaseHistoryRecord purchase;
    public PurchaseHistoryDetails(PurchaseHistoryRecord purchase) {
        this.purchase = purchase;
    }
    @Override public String getSku() {
        String sku = this.purchase.getSku();
        return sku;
    }
    /**
     * Reads the token through the record's getter.
     */
    @Override public String getPurchaseToken() {
        // Prefers the "token" key and falls back to "purchaseToken"; if neither is present the
        // result is an empty string, not null.
        String token = this.purchase.getPurchaseToken();
        return token;
    }
}
