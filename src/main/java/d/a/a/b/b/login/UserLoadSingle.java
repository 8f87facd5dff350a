/*
 * On subscribe, looks up a user profile by id in the profile repository and emits it, or emits an
 * error when no profile is found.
 */
package d.a.a.b.b.login;

import app.social.model.UserProfile;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class UserLoadSingle<T> implements SingleOnSubscribe<UserProfile> {

    public final String userId;
    public final LoginViewModel viewModel;

    @Override
    public final void subscribe(SingleEmitter<UserProfile> emitter) {
        UserProfile u = this.viewModel.profileRepository.getUser(this.userId);
        // A null lookup result is treated as a missing user and reported as an error, never as a
        // success.
        if (u != null) {
            emitter.onSuccess(u);
        } else {
            Exception exception = new Exception("User doesn't exist");
            emitter.onError(exception);
        }
    }

    public UserLoadSingle(LoginViewModel viewModel, String str) {
        this.viewModel = viewModel;
        this.userId = str;
    }
}
