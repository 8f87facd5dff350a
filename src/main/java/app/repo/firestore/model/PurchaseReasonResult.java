/*
 * Pairs a paid flag with the Reason whose code equals the given int, found by scanning
 * Reason.values() in declaration order.
 */
package app.repo.firestore.model;

import com.norvero.sixhandssocialnetwork.enums.Reason;

public class PurchaseReasonResult {
    public final boolean paid;
    public final Reason reason;

    public PurchaseReasonResult(boolean paid, int reasonCode) {
        this.paid = paid;
        Reason reason = null;
        Reason[] values = Reason.values();
        // The first matching constant wins; a code that matches none yields Reason.UNKNOWN.
        for (Reason candidate : values) {
            if (candidate.code == reasonCode) {
                reason = candidate;
                break;
            }
        }
        if (reason == null) {
            reason = Reason.UNKNOWN;
        }
        this.reason = reason;
    }
}
