/*
 * Holds what the bio save flow shares. The Firebase repository and the current-user live data are
 * taken from the app component when the view model is created, and two ActionSubjects carry
 * actions to the view and to navigation.
 */
package app.ui.enterbio;

import app.binding.ActionSubject;
import app.binding.Event;

import app.cloud.FirebaseRepository;

import d.a.a.di.AppComponent;

import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.SnAppBase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class EnterBioViewModel extends ViewModel {
    public final FirebaseRepository repository = ((AppComponent) SnAppBase.getAppComponent()).getFRepository();
    public final MutableLiveData<Event<UserProfile>> userLiveData = ((AppComponent) SnAppBase.getAppComponent()).getAppData().userLiveData;
    public final ActionSubject<EnterBioView> viewActions = new ActionSubject<>();
    public final ActionSubject<EnterBioEvents> navigationEvents = new ActionSubject<>();
}
