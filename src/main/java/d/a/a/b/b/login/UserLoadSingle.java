package d.a.a.b.b.login;

import app.social.model.UserProfile;

import io.reactivex.internal.operators.single.SingleCreate;

public final class UserLoadSingle<T> implements x.c.m<UserProfile> {

    public final String userId;
    public final LoginViewModel viewModel;

    @Override
    public final void a(x.c.k<UserProfile> emitter) {
        UserProfile u = this.viewModel.profileRepository.getUser(this.userId);
        // A missing profile becomes an error, so the user-load error consumer handles it instead
        // of the success path.
        if (u != null) {
            ((SingleCreate.Emitter) emitter).onSuccess(u);
        } else {
            Exception exception = new Exception("User doesn't exist");
            ((SingleCreate.Emitter) emitter).onError(exception);
        }
    }

    public UserLoadSingle(LoginViewModel viewModel, String str) {
        this.viewModel = viewModel;
        this.userId = str;
    }
}
