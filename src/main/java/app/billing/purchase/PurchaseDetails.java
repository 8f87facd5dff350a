/*
 * Common read-only view of a purchase: its SKU and its purchase token.
 */
package app.billing.purchase;

public interface PurchaseDetails {
    String getSku();
    String getPurchaseToken();
}
