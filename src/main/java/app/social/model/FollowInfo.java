/*
 * Value record of one user following another at a given time, compared and hashed on all three
 * fields so equal records collapse in sets and maps.
 */
package app.social.model;

import kotlin.jvm.internal.Intrinsics;

public final class FollowInfo {

    public final String subFromUserId;
    public final String subToUserId;
    public final long time;

    @Override
    public String toString() {
        return new StringBuilder("FollowInfo(subFromUserId=").append(subFromUserId)
            .append(", subToUserId=").append(subToUserId).append(", time=").append(time).append(")").toString();
    }

    @Override
    public int hashCode() {
        int result = subFromUserId != null ? subFromUserId.hashCode() : 0;
        result = 31 * result + (subToUserId != null ? subToUserId.hashCode() : 0);
        // Folds the long into an int by xoring its high and low halves, as Long.hashCode does; for
        // time 0x100000001 both halves are 1, so the term is 0.
        result = 31 * result + (int)(time ^ (time >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FollowInfo) {
                FollowInfo it = (FollowInfo)obj;
                if (Intrinsics.areEqual(subFromUserId, it.subFromUserId) &&
                    Intrinsics.areEqual(subToUserId, it.subToUserId) &&
                    time == it.time) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Both user ids must be non-null; a null one throws a NullPointerException naming it, so
     * constructed objects always carry both ids.
     */
    public FollowInfo(String subFromUserId, String subToUserId, long time) {
        if (subFromUserId == null) {
            Intrinsics.checkNotNullParameter(subFromUserId, "subFromUserId");
            throw null;
        }
        if (subToUserId == null) {
            Intrinsics.checkNotNullParameter(subToUserId, "subToUserId");
            throw null;
        }
        this.subFromUserId = subFromUserId;
        this.subToUserId = subToUserId;
        this.time = time;
    }
}
