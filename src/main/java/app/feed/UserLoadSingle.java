package app.feed;

import android.util.Log;

import app.social.model.UserProfile;
import com.norvero.sixhandssocialnetwork.appdata.AppData;

import io.reactivex.internal.operators.single.SingleCreate;

/**
 * Loads the profile for userId. A missing profile is emitted as an error, never as an empty
 * success.
 */
public final class UserLoadSingle<T> implements x.c.m<UserProfile> {
    @Override
    public final void a(x.c.k<UserProfile> emitter) {
        UserProfile user = this.data.appsRepository.getUser(this.userId);
        if (user != null) {
            Log.d(this.data.tag, "loadUser: OK");
            ((SingleCreate.Emitter) emitter).onSuccess(user);
        } else {
            Log.d(this.data.tag, "loadUser: fail");
            // Every missing user gets this same message. RegistrationCheckConsumer posts it on
            // userLiveData.
            Exception exception = new Exception("User doesn't exist");
            ((SingleCreate.Emitter) emitter).a(exception);
        }
    }

    public UserLoadSingle(AppData data, String userId) {
        this.data = data;
        this.userId = userId;
    }

    public final AppData data;
    public final String userId;
}
