/*
 * Acts on the registration check result for a signed-in user. When registration is complete, it
 * loads the user's profile on the IO scheduler and delivers it on the main thread to
 * UserLoadedConsumer or UserLoadErrorConsumer. Otherwise it sends an action to navigationEvents.
 */
package d.a.a.b.b.login;

import com.google.firebase.auth.FirebaseUser;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModelCheckIfUserCompleteRegistration2_1;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RegistrationCheckConsumer<T> implements Consumer<Object> {

    public final FirebaseUser user;
    public final LoginViewModel viewModel;

    @Override
    public void accept(Object obj) {
        Boolean isUserCompleteRegistration = (Boolean) obj;
        // A null result fails with an exception before it is unboxed in the test below.
        Intrinsics.checkNotNullExpressionValue(isUserCompleteRegistration, "isUserCompleteRegistration");
        // Registered users get loaded, others are sent to registration
        if (isUserCompleteRegistration) {
            LoginViewModel viewModel = this.viewModel;
            String uid = this.user.getUid();
            Intrinsics.checkNotNullExpressionValue(uid, "firebaseUser.uid");
            if (viewModel != null) {
                // Unlike the sign-in chains, this subscription is not kept in
                // viewModel.disposable.
                Single.create(new UserLoadSingle(viewModel, uid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserLoadedConsumer(viewModel), new UserLoadErrorConsumer(viewModel));
                return;
            } else {
                throw null;
            }
        }
        // Reached only when registration is incomplete, because the complete branch returns or
        // throws before this line.
        this.viewModel.navigationEvents.subscribe(SnLoginFragmentViewModelCheckIfUserCompleteRegistration2_1.INSTANCE);
    }

    public RegistrationCheckConsumer(LoginViewModel viewModel, FirebaseUser user) {
        this.viewModel = viewModel;
        this.user = user;
    }
}
