package app.social.model;

import z.h.b.f;

public final class ContentLike {

    public final String contentId;

    /**
     * Only contentId is kept; a null contentId is rejected before assignment.
     */
    public ContentLike(String contentId, long time) {
        if (contentId == null) {
            f.e("contentId");
            throw null;
        }
        this.contentId = contentId;
    }
}
