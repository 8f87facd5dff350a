/*
 * Acts on the answer to whether the signed-in user has completed registration. A true answer loads
 * that user's profile on an IO thread. Back on the main thread, the profile becomes the active
 * user, or UserLoadErrorConsumer reports the failure. A false answer publishes a SUCCESS user
 * event with no data together with an ERROR status event holding
 * UserHasNotCompletedRegistrationException, so observers can tell an unregistered user from a
 * failed load.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.google.firebase.auth.FirebaseUser;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import app.social.model.UserProfile;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.binding.Event;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.UserHasNotCompletedRegistrationException;

public final class RegistrationCheckConsumer<T> implements Consumer {
    @Override
    public void accept(Object value) {
        Boolean it = (Boolean) value;
        // A null Boolean throws here rather than failing on unboxing in the if below.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            Log.d(this.data.tag, "isUserCompleteRegistration: true");
            AppData appData = this.data;
            String uid = this.user.getUid();
            Intrinsics.checkNotNullExpressionValue(uid, "firebaseUser.uid");
            if (appData == null) {
                throw null;
            }
            // UserLoadSingle calls the repository synchronously, hence subscribeOn io; results are
            // observed on the main thread because the error consumer calls LiveData.setValue.
            Single loadData = Single.create(new UserLoadSingle<>(appData, uid))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Function1<UserProfile, Unit> onLoaded = profile -> {
                appData.setActiveUser(profile);
                return Unit.INSTANCE;
            };
            loadData.subscribe(new FunctionConsumer(onLoaded), new UserLoadErrorConsumer<>(appData));
        } else {
            Log.d(this.data.tag, "isUserCompleteRegistration: false");
            this.data.userLiveData.setValue(new Event<>(Status.SUCCESS, null, null));
            MutableLiveData userStatus = this.data.userStatusLiveData;
            UserHasNotCompletedRegistrationException e = new UserHasNotCompletedRegistrationException();
            userStatus.setValue(new Event<>(Status.ERROR, null, e));
        }
    }

    public RegistrationCheckConsumer(AppData data, FirebaseUser user) {
        this.data = data;
        this.user = user;
    }

    public final AppData data;
    public final FirebaseUser user;
}
