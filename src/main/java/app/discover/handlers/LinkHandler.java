/*
 * Adapts an EmptyMessage target to the UriCallback interface; the constructor stores the target in
 * a final field that onUriReceived checks for null.
 */
package app.discover.handlers;

import android.net.Uri;

import app.billing.callback.UriCallback;

import d.a.c.messages.empty.EmptyMessage;

public final class LinkHandler implements UriCallback
{
    public final EmptyMessage target;

    public LinkHandler(EmptyMessage target)
    {
        this.target = target;
    }

    @Override
    public void onUriReceived(Uri uri)
    {
        if (target != null) {
            throw null;
        }
        throw null;
    }
}
