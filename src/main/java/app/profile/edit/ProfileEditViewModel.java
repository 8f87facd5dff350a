/*
 * Holds the profile-edit screen's shared state: storage, analytics and app data taken from the app
 * component, the last scaled image URI, the current user and three action subjects. Collaborators
 * such as UriConsumer, SaveProfileAction and SaveErrorHandler pass actions to the subjects'
 * subscribe method rather than calling the screen directly. Each subject is typed by the receiver
 * interface that its actions run against.
 */
package app.profile.edit;

import android.net.Uri;

import app.binding.ActionSubject;
import app.binding.DisposableHolder;
import app.cloud.AnalyticsTracker;
import app.cloud.StorageRefs;
import d.a.a.di.AppComponent;
import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;

import androidx.lifecycle.MutableLiveData;

public final class ProfileEditViewModel extends DisposableHolder {

    public final AnalyticsTracker repository;
    public final StorageRefs database;
    public final AppData appData;

    public final ActionSubject<ProfileEditView> messages;
    public final ActionSubject<ImageSelectionCallback> dialogs;
    public final ActionSubject<ClosableSession> navigation;

    /**
     * Written by UriConsumer once a picked image has been scaled. It stays null until then.
     */
    public Uri selectedImageUri;

    public ProfileEditViewModel() {
        super();
        AppComponent component = (AppComponent) SnAppBase.getAppComponent();
        repository = component.getFAnalytics();
        appData = component.getAppData();
        database = component.getFStorage();
        component.fConfigProvider.get();
        messages = new ActionSubject<>();
        dialogs = new ActionSubject<>();
        navigation = new ActionSubject<>();
    }

    public final MutableLiveData<UserProfile> currentUser = new MutableLiveData<UserProfile>();

    @Override
    public void disposeAll() {
        super.disposeAll();
    }
}
