/*
 * Exposes the app-wide user LiveData held by the app component's AppData as userResult for the
 * shop screen.
 */
package app.shop.state;

import app.binding.Event;
import d.a.a.di.AppComponent;
import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ShopStateViewModel extends ViewModel {

    public final AppData appData;

    public final MutableLiveData<Event<UserProfile>> userResult;

    public ShopStateViewModel() {
        super();
        AppComponent component = (AppComponent) SnAppBase.getAppComponent();
        appData = component.getAppData();
        // The field holds the same LiveData object, so values set through AppData reach observers
        // here.
        userResult = appData.userLiveData;
    }
}
