/*
 * Main-thread consumer of a resolved media Uri. It stores the proxy URL built from that Uri as the
 * holder's current item description, starts playback from it, and clears the holder's pending
 * Disposable.
 */
package app.ui.content.holder;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.SnAppBase;

import d.a.a.di.AppComponent;

public final class PhotoUrlConsumer<T> implements io.reactivex.functions.Consumer {
    public final ContentViewHolder holder;

    @Override
    public void accept(Object o) {
        Uri it = (Uri)o;
        String uri = it.toString();
        ContentViewHolder.getContent(holder).setDescription(((AppComponent) SnAppBase.getAppComponent()).firebaseProvider.get().getProxyUrl(uri));
        holder.playVideo();
        holder.disposable = null;

    }

    public PhotoUrlConsumer(ContentViewHolder holder) {
        this.holder = holder;
    }

}
