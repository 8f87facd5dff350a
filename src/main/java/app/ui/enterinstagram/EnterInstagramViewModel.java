/*
 * Shared state for the Instagram name flow. The repository and AppData come from the app component
 * at creation, while viewActions and navigationEvents carry the actions the consumers send to the
 * view and to navigation.
 */
package app.ui.enterinstagram;

import app.binding.ActionSubject;

import app.cloud.FirebaseRepository;

import d.a.a.di.AppComponent;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;

import androidx.lifecycle.ViewModel;

public final class EnterInstagramViewModel extends ViewModel {
    public final FirebaseRepository repository = ((AppComponent) SnAppBase.getAppComponent()).getFRepository();
    public final AppData appData = ((AppComponent) SnAppBase.getAppComponent()).getAppData();
    public final ActionSubject<EnterInstagramView> viewActions = new ActionSubject<>();
    public final ActionSubject<InstagramEvents> navigationEvents = new ActionSubject<>();
}
