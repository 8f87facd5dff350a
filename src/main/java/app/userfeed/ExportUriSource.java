/*
 * Single source that, when subscribed, copies the content into the given file via the fragment and
 * emits the resulting Uri. The copy runs on the subscribing thread. When used with Single.create,
 * an IOException, InterruptedException or ExecutionException thrown here reaches the subscriber as
 * onError.
 */
package app.userfeed;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.fragments.userFeed.SnUserFeedFragment;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class ExportUriSource<T> implements SingleOnSubscribe<Uri> {

    public final SnUserFeedFragment fragment;
    public final Content content;
    public final File file;

    @Override
    public final void subscribe(SingleEmitter<Uri> emitter) throws IOException, InterruptedException, ExecutionException {
        Uri uri = SnUserFeedFragment.copyContentToUri(fragment, content, file);
        emitter.onSuccess(uri);
    }

    public ExportUriSource(SnUserFeedFragment fragment, Content content, File file) {
        this.fragment = fragment;
        this.content = content;
        this.file = file;
    }
}
