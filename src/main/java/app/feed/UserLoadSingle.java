/*
 * Loads one user profile by id from the apps repository and emits it, turning a missing user into
 * an error. The repository call runs on the subscribing thread.
 */
package app.feed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import android.util.Log;

import app.social.model.UserProfile;
import com.norvero.sixhandssocialnetwork.appdata.AppData;


public final class UserLoadSingle<T> implements SingleOnSubscribe<UserProfile> {
    @Override
    public final void subscribe(SingleEmitter<UserProfile> emitter) {
        UserProfile user = this.data.appsRepository.getUser(this.userId);
        // A null lookup result becomes an error carrying "User doesn't exist" rather than a null
        // success value.
        if (user != null) {
            Log.d(this.data.tag, "loadUser: OK");
            emitter.onSuccess(user);
        } else {
            Log.d(this.data.tag, "loadUser: fail");
            Exception exception = new Exception("User doesn't exist");
            emitter.onError(exception);
        }
    }

    public UserLoadSingle(AppData data, String userId) {
        this.data = data;
        this.userId = userId;
    }

    public final AppData data;
    public final String userId;
}
