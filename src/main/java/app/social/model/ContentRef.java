/*
 * Holds a content id; the constructor requires non-null contentId and userId, throwing a
 * NullPointerException that names whichever is null, checking contentId first.
 */
package app.social.model;

import kotlin.jvm.internal.Intrinsics;

public final class ContentRef {

    public final String contentId;

    public ContentRef(String contentId, String userId, long time) {
        if (contentId == null) {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            throw null;
        }
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        this.contentId = contentId;
    }
}
