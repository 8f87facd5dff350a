package app.feed;

import android.util.Log;

import com.google.firebase.auth.FirebaseUser;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.appdata.AppData$loadUser$2;
import app.binding.Event;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.UserHasNotCompletedRegistrationException;

/**
 * Acts on the registration check. Users who completed it get their profile loaded. Incomplete
 * users are reported through userStatusLiveData.
 */
public final class RegistrationCheckConsumer<T> implements x.c.p.c {
    @Override
    public void d(Object value) {
        Boolean it = (Boolean) value;
        z.h.b.f.b(it, "it");
        if (it) {
            Log.d(this.data.tag, "isUserCompleteRegistration: true");
            AppData appData = this.data;
            String uid = this.user.getUid();
            z.h.b.f.b(uid, "firebaseUser.uid");
            if (appData == null) {
                throw null;
            }
            // A loaded profile goes to AppData's loadUser callback. A failed load is posted as
            // ERROR on userLiveData.
            x.c.j loadData = x.c.j.a(new UserLoadSingle<>(appData, uid))
                    .f(x.c.r.a.b_3).b(x.c.n.a.a.a());
            AppData$loadUser$2 onLoaded = new AppData$loadUser$2(appData);
            loadData.c(new FunctionConsumer(onLoaded), new UserLoadErrorConsumer<>(appData));
        } else {
            Log.d(this.data.tag, "isUserCompleteRegistration: false");
            // userLiveData gets SUCCESS with no user. The incomplete registration is reported only
            // on userStatusLiveData.
            this.data.userLiveData.k(new Event<>(Status.SUCCESS, null, null));
            u.p.o userStatus = this.data.userStatusLiveData;
            UserHasNotCompletedRegistrationException e = new UserHasNotCompletedRegistrationException();
            userStatus.k(new Event<>(Status.ERROR, null, e));
        }
    }

    public RegistrationCheckConsumer(AppData data, FirebaseUser user) {
        this.data = data;
        this.user = user;
    }

    public final AppData data;
    public final FirebaseUser user;
}
