package app.ui.enterbio;

import app.binding.ActionSubject;
import app.binding.Event;

import app.cloud.FirebaseRepository;

import d.a.a.di.AppComponent;

import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.SnAppBase;

import u.p.o;
import u.p.w_2;

/**
 * Repository and user live data come from the app component, once per view model instance.
 */
public final class EnterBioViewModel extends w_2 {
    public final FirebaseRepository repository = ((AppComponent) SnAppBase.getAppComponent()).getRepository();
    /**
     * Same live data object as AppData's, not a copy.
     */
    public final o<Event<UserProfile>> userLiveData = ((AppComponent) SnAppBase.getAppComponent()).getAppData().userLiveData;
    public final ActionSubject<EnterBioView> viewActions = new ActionSubject<>();
    public final ActionSubject<EnterBioEvents> navigationEvents = new ActionSubject<>();
}
