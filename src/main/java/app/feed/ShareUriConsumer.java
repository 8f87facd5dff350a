/*
 * Receives a URI, passes it through z.h.b.f.b with the label "it", then hands it, together with
 * the App given at construction, to the action's a method.
 */
package app.feed;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.models.App;

public final class ShareUriConsumer<T> implements x.c.p.c {
    @Override
    public void d(Object value) {
        Uri it = (Uri) value;
        z.h.a.p action = this.action;
        z.h.b.f.b(it, "it");
        action.a(it, this.$app);
    }

    public ShareUriConsumer(z.h.a.p action, App app) {
        this.action = action;
        this.$app = app;
    }

    public final z.h.a.p action;
    public final App $app;
}
