/*
 * Wraps a Billing Library Purchase so it can be used as PurchaseDetails. Both getters pass
 * straight through to the wrapped purchase and return its SKU and token unchanged.
 */
package app.billing.purchase;

import com.android.billingclient.api.Purchase;

public final class PurchaseDetailsAdapter implements PurchaseDetails {
    public final Purchase purchase;
    public PurchaseDetailsAdapter(Purchase purchase) {
        this.purchase = purchase;
    }
    @Override public String getSku() {
        String sku = this.purchase.getSku();
        return sku;
    }
    @Override public String getPurchaseToken() {
        String token = this.purchase.getPurchaseToken();
        return token;
    }
}
