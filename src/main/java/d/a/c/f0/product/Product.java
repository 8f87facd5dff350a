/*
 * Immutable value holding an id, a price string, a long microPrice and a currency code, with
 * equality, hashing and text form built over all four fields.
 */
package d.a.c.f0.product;

import kotlin.jvm.internal.Intrinsics;

public final class Product {
    public final String id;
    public final String price;
    public final long microPrice;
    public final String currencyCode;

    public Product(String id, String price, long microPrice, String currencyCode) {
        this.id = id;
        this.price = price;
        this.microPrice = microPrice;
        this.currencyCode = currencyCode;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Product)) return false;
        Product product = (Product)other;
        // Intrinsics.areEqual compares null-safely, so two products with null ids can still match;
        // microPrice is compared by value.
        return
                Intrinsics.areEqual(this.id, product.id)
                        && Intrinsics.areEqual(this.price, product.price)
                        && this.microPrice == product.microPrice
                        && Intrinsics.areEqual(this.currencyCode, product.currencyCode);

    }

    @Override
    public int hashCode() {
        int hashCode = this.id != null ? this.id.hashCode() : 0;
        int hashCode2 = this.price != null ? this.price.hashCode() : 0;
        // Combines the fields with multiplier 31, with nulls counting as 0; e.g. all strings null
        // and microPrice 1 gives ((0*31+0)*31+1)*31+0 = 31.
        hashCode = (((hashCode * 31 + hashCode2) * 31 + Long.hashCode(this.microPrice)) * 31) + (this.currencyCode != null ? this.currencyCode.hashCode() : 0);

        return hashCode;
    }

    @Override
    public String toString() {
        return "Product(id=" + this.id + ", price=" + this.price + ", microPrice=" + this.microPrice + ", currencyCode=" + this.currencyCode + ")";
    }
}
