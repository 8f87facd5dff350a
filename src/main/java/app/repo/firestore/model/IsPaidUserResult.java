/*
 * Immutable value that records whether the user is paid, the single flag and a sku id, with
 * equality, hashing and text form all computed over these three fields.
 */
package app.repo.firestore.model;

import kotlin.jvm.internal.Intrinsics;

public final class IsPaidUserResult {
    public final boolean isPaid;
    public final boolean single;
    public final String skuId;

    public IsPaidUserResult(boolean isPaid, boolean single, String skuId) {
        this.isPaid = isPaid;
        this.single = single;
        this.skuId = skuId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IsPaidUserResult) {
                IsPaidUserResult isPaidUserResult = (IsPaidUserResult) obj;
                // skuId is compared through Intrinsics.areEqual, which treats two nulls as equal.
                if (this.isPaid == isPaidUserResult.isPaid && this.single == isPaidUserResult.single && Intrinsics.areEqual(this.skuId, isPaidUserResult.skuId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash with a 31 multiplier: isPaid=true, single=false, skuId=null gives (1*31 + 0)*31 + 0
        // = 961.
        int i = (this.isPaid ? 1 : 0) * 31;
        int i2 = (i + (this.single ? 1 : 0)) * 31;
        String str = this.skuId;
        return i2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints, for example, IsPaidUserResult(isPaid=true, single=false, skuId=null).
        StringBuilder builder = new StringBuilder("IsPaidUserResult(isPaid=");
        builder.append(this.isPaid);
        builder.append(", single=");
        builder.append(this.single);
        builder.append(", skuId=");
        builder.append(this.skuId);
        builder.append(")");
        return builder.toString();
    }
}
