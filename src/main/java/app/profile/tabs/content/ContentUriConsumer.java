/*
 * Main-thread success handler for the URI fetch. It converts the download URI into a proxy URL
 * through the app's Firebase provider and stores it as the content's description, where playVideo
 * reads it. It then starts playback and clears the holder's pending task.
 */
package app.profile.tabs.content;

import android.net.Uri;

import d.a.a.di.AppComponent;
import io.reactivex.functions.Consumer;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.models.Content;

public final class ContentUriConsumer<T> implements Consumer<Uri> {

    public final ContentViewHolder holder;
    public final Content content;

    @Override
    public void accept(Uri uri) {

        content.setDescription(((AppComponent) SnAppBase.getAppComponent()).firebaseProvider.get().getProxyUrl(uri.toString()));

        holder.playVideo();
        holder.loadTask = null;
    }

    public ContentUriConsumer(ContentViewHolder holder, Content content) {
        this.holder = holder;
        this.content = content;
    }
}
