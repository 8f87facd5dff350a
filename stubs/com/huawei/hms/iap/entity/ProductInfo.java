// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.ProductInfo (not served): one product as
// the store lists it.
package com.huawei.hms.iap.entity;

/**
 * Only four fields, unlike Huawei's ProductInfo, which also carries name, description and price
 * type.
 */
public class ProductInfo {
    private String productId;
    private String price;
    private long microsPrice;
    private String currency;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getMicrosPrice() {
        return microsPrice;
    }

    public void setMicrosPrice(long microsPrice) {
        this.microsPrice = microsPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
