/*
 * Observes events from a source LiveData and republishes them into the result holder, turning a
 * loaded page into a list of content. The branch is chosen by the event status ordinal: 0 carries
 * a page, 1 carries an error and 2 means loading. After a page or an error is forwarded, the
 * source is passed to result.n; loading events skip that call.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.norvero.sixhandssocialnetwork.appdata.ContentHelper$1$$special$$inlined$let$lambda$1$1;
import app.binding.Event;
import app.cloud.ContentStore;
import app.util.NetworkErrors;
import com.norvero.sixhandssocialnetwork.enums.Status;

import java.util.ArrayList;

public final class LiveDataObserver<T> implements u.p.p {
    @Override
    public void a(Object value) {
        Event event = (Event) value;
        switch (event.status.ordinal()) {
            case 0:
                ContentStore.ContentPage page = (ContentStore.ContentPage) event.data;
                // A null page on this branch forwards nothing and skips the call to n.
                if (page != null) {
                    // Both helpers run on the page list before that list is forwarded as the event
                    // data.
                    this.owner.this$0.deduplicateContent(page.content);
                    this.owner.this$0.loadContentLikes(page.content);
                    u.p.o result = this.result;
                    ArrayList content = page.content;
                    result.k(new Event<>(Status.SUCCESS, content, null));
                    this.result.n(this.source);
                }
                break;
            case 1:
                NetworkErrors instance = NetworkErrors.instance;
                Throwable error = event.error;
                if (error == null) {
                    z.h.b.f.d();
                    throw null;
                }

                // Retry loading once the connection is back
                if (NetworkErrors.isNetworkError(error)) {
                    ContentHelper$1$$special$$inlined$let$lambda$1$1 retry =
                            new ContentHelper$1$$special$$inlined$let$lambda$1$1(this);
                    // The listener is kept in retryListeners as well as registered with
                    // connectivity, so the owner holds a reference to each pending retry.
                    this.owner.this$0.retryListeners.add(retry);
                    this.owner.this$0.connectivity.addListener(retry);
                }

                u.p.o result = this.result;
                Throwable failure = event.error;
                // The error is forwarded whether or not a retry was scheduled.
                result.k(new Event<>(Status.ERROR, null, failure));
                this.result.n(this.source);
                break;
            case 2:
                this.result.k(new Event<>(Status.LOADING, null, null));
                break;
        }
    }

    public LiveDataObserver(LiveData source, ContentFeed$PageLoader owner, u.p.m result) {
        this.source = source;
        this.owner = owner;
        this.result = result;
    }

    public final LiveData source;
    public final ContentFeed$PageLoader owner;
    public final u.p.m result;
}
