package app.ui.enterinstagram;

import app.binding.ActionSubject;

import app.cloud.FirebaseRepository;

import d.a.a.di.AppComponent;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;

import u.p.w_2;

/**
 * Repository and AppData come from the app component, once per view model instance.
 */
public final class EnterInstagramViewModel extends w_2 {
    public final FirebaseRepository repository = ((AppComponent) SnAppBase.getAppComponent()).getRepository();
    public final AppData appData = ((AppComponent) SnAppBase.getAppComponent()).getAppData();
    public final ActionSubject<EnterInstagramView> viewActions = new ActionSubject<>();
    public final ActionSubject<InstagramEvents> navigationEvents = new ActionSubject<>();
}
