/*
 * A clickable text span that, when tapped, passes the URL string of its wrapped URLSpan to a
 * PathCallback rather than opening it as a link.
 */
package app.gl;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import app.core.PathCallback;

public final class UrlClickableSpan extends ClickableSpan {

    public final PathCallback callback;
    public final URLSpan urlSpan;

    public UrlClickableSpan(PathCallback callback, URLSpan urlSpan) {
        super();

        this.callback = callback;
        this.urlSpan = urlSpan;
    }

    @Override
    public void onClick(View widget) {
        callback.onPathPicked(urlSpan.getURL());
    }
}
