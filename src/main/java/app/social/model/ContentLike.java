/*
 * Holds the id of liked content; construction rejects a null contentId with a NullPointerException
 * naming it.
 */
package app.social.model;

import kotlin.jvm.internal.Intrinsics;

public final class ContentLike {

    public final String contentId;

    public ContentLike(String contentId, long time) {
        if (contentId == null) {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            throw null;
        }
        this.contentId = contentId;
    }
}
