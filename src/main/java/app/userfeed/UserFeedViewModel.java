/*
 * Feed view model that picks the current user and exposes that user's content list, a stream of
 * feed actions and the current selection.
 */
package app.userfeed;

import androidx.lifecycle.LiveData;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.models.Content;

import app.binding.ActionSubject;
import app.binding.Event;

import d.a.a.di.AppComponent;
import d.a.a.di.UserDataHolder;

import java.util.List;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserFeedViewModel extends ViewModel {

    public final AppData appData;
    public final UserData userData;

    public final LiveData<Event<List<Content>>> feedLiveData;
    public final ActionSubject<Object> feedEvents;
    public int selectedPosition;
    public Content selectedContent;

    public UserFeedViewModel() {
        ((AppComponent)SnAppBase.getAppComponent()).getFRepository();
        appData = ((AppComponent)SnAppBase.getAppComponent()).getAppData();
        UserDataHolder preferences = SnAppBase.userDataHolder;
        UserData data;
        // Prefer the holder's user, fall back to the app's active user
        if (preferences == null || (data = preferences.getUserData()) == null) {
            data = appData.activeUser;
            if (data == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        userData = data;
        ((AppComponent)SnAppBase.getAppComponent()).getFContentStore();
        // Aliases the user's own LiveData, so the feed follows that user's content updates.
        feedLiveData = userData.contentsLiveData;
        feedEvents = new ActionSubject<>();
        // -1 marks no selected row; selectedContent starts null.
        selectedPosition = -1;
    }
}
