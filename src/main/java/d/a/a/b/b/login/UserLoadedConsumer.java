/*
 * Handles a loaded profile: it stores the profile as the app's active user and then sends an
 * action to navigationEvents.
 */
package d.a.a.b.b.login;

import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModelLoadUser2_1;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class UserLoadedConsumer<T> implements Consumer<Object> {

    public final LoginViewModel viewModel;

    @Override
    public void accept(Object obj) {
        UserProfile it = (UserProfile) obj;
        AppData appData = this.viewModel.appData;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // A null profile fails the check above before anything is stored, and the active user is
        // set before the navigation action is sent.
        appData.setActiveUser(it);
        this.viewModel.navigationEvents.subscribe(SnLoginFragmentViewModelLoadUser2_1.INSTANCE);
    }

    public UserLoadedConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
