/*
 * Consumer that receives a Uri and shares it through the fragment, together with the content and
 * app captured at construction. Any value that is not a Uri fails the cast with a
 * ClassCastException.
 */
package app.userfeed;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.models.App;
import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.fragments.userFeed.SnUserFeedFragment;

import io.reactivex.functions.Consumer;

public final class ShareResultConsumer<T> implements Consumer {

    public final SnUserFeedFragment fragment;
    public final Content content;
    public final App app;

    @Override
    public void accept(Object o) {
        SnUserFeedFragment.shareContent(
            fragment,
            content, app,
            (Uri)o
        );
    }

    public ShareResultConsumer(SnUserFeedFragment fragment, Content content, App app) {
        this.fragment = fragment;
        this.content = content;
        this.app = app;
    }
}
