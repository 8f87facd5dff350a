package app.social.model;

import z.h.b.f;

public final class ContentRef {

    public final String contentId;

    /**
     * Both ids must be non-null, but only contentId is stored.
     */
    public ContentRef(String contentId, String userId, long time) {
        if (contentId == null) {
            f.e("contentId");
            throw null;
        }
        if (userId == null) {
            f.e("userId");
            throw null;
        }
        this.contentId = contentId;
    }
}
