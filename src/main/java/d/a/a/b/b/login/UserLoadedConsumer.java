package d.a.a.b.b.login;

import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$loadUser$2$1;

import z.h.b.f;

public final class UserLoadedConsumer<T> implements x.c.p.c {

    public final LoginViewModel viewModel;

    @Override
    public void d(Object obj) {
        UserProfile it = (UserProfile) obj;
        AppData appData = this.viewModel.appData;
        f.b(it, "it");
        // The active user is set before the navigation event, so the next screen already sees it.
        appData.setActiveUser(it);
        this.viewModel.navigationEvents.emit(SnLoginFragmentViewModel$loadUser$2$1.INSTANCE);
    }

    public UserLoadedConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
