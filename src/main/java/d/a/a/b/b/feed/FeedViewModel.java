/*
 * Turns the user status stream into feed content for a screen and also exposes the selected tab
 * and whether controls are shown. The constructor builds the content stream once, using switchMap
 * on each user status event. When the user data is present, the view gets the content helper's
 * shared paged feed. Otherwise it gets a one-off ERROR or LOADING event. The first status that
 * carries data also requests the first feed page, if the feed has never held a value.
 */
package d.a.a.b.b.feed;

import androidx.lifecycle.LiveData;

import app.binding.DisposableHolder;
import app.binding.Event;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.UserNotSignInException;
import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.Tab;

import d.a.a.di.AppComponent;

import java.util.HashSet;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

// Feed Related
public final class FeedViewModel extends DisposableHolder {

    /**
     * Fetched from the app component when the view model is built; the switchMap function below
     * reads this same instance.
     */
    public final AppData appData = ((AppComponent) SnAppBase.getAppComponent()).getAppData();

    /**
     * Starts empty, and nothing in this class writes it, so callers set the selected tab
     * themselves.
     */
    public final MutableLiveData<Tab> selectedTab = new MutableLiveData();

    public final LiveData<Boolean> controlsShown;

    public final LiveData<Event<List<Content>>> feedContent;

    public FeedViewModel() {

        controlsShown = appData.getControlsShownLiveData();

        // Feed content: switches to the content stream once the user data is available
        LiveData<Event<List<Content>>> data = Transformations.switchMap(appData.userStatusLiveData, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object o) {
                AppData appData = FeedViewModel.this.appData;
                // A null status event fails at once with an exception instead of producing a
                // stream.
                Event event = (Event) o;
                if (event == null) {
                    Intrinsics.checkNotNullParameter(null, "event");
                    throw null;
                }
                // Branches on the status constant's position. Position 0 is the user data path, 1
                // gives an error and 2 gives loading. Any other position leaves lifeData null.
                int ordinal = event.status.ordinal();
                MutableLiveData lifeData = null;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        MutableLiveData status = new MutableLiveData();
                        // Copies the incoming error into a new ERROR event with no data, so the
                        // feed reports the same failure the user status carried.
                        status.setValue(new Event(Status.ERROR, (Object) null, event.error));
                        lifeData = status;
                    } else if (ordinal != 2) {
                    } else {
                        MutableLiveData status = new MutableLiveData();
                        // A LOADING event with neither data nor error, for as long as the user
                        // status is in that state.
                        status.setValue(new Event(Status.LOADING, (Object) null, (Throwable) null));
                        lifeData = status;
                    }

                } else if (((HashSet) event.data) != null) {
                    // Requests page one only when the feed has never held a value. A later status
                    // event with data reuses the existing feed instead of fetching it again.
                    if (appData.getContentHelper().getFeedLiveData().getValue() == null) {
                        appData.getContentHelper().nextFeedPage();
                    }

                    return appData.getContentHelper().getFeedLiveData();
                } else {
                    MutableLiveData status = new MutableLiveData();
                    // Position 0 with null data is reported as an ERROR event that carries
                    // UserNotSignInException.
                    status.setValue(new Event(Status.ERROR, (Object) null, new UserNotSignInException()));
                    lifeData = status;
                }

                return lifeData;
            }
        });
        Intrinsics.checkNotNullExpressionValue(data, "Transformations.switchMa\u2026tchMap liveData\n        }");
        feedContent = data;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
    }

}
