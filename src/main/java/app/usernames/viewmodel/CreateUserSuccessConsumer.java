package app.usernames.viewmodel;

import app.repo.firestore.model.PurchaseReasonResult;

import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.enums.Reason;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameViewModel$createUser$$inlined$let$lambda$2$1;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameViewModel$createUser$1$6$1;

import unnamed.StateViewActionLambda;

/**
 * Handles the createUser result: a paid result makes this user active, any other result queues
 * view actions.
 */
public final class CreateUserSuccessConsumer<T> implements x.c.p.c {
    public final UserProfile user;
    public final UsernameRegistrationViewModel host;

    @Override
    public void d(Object o) {
        PurchaseReasonResult it = (PurchaseReasonResult) o;
        // The active user is set before the navigation event is queued.
        if (it.paid) {
            this.host.appData.setActiveUser(this.user);
            this.host.navigationEvents.subscribe(SnEnterUsernameViewModel$createUser$1$6$1.INSTANCE);
        } else {
            // Every unpaid result gets this event and the last two actions; USER_NAME_EXISTS adds
            // one more in between.
            this.host.viewEvents.subscribe(new SnEnterUsernameViewModel$createUser$$inlined$let$lambda$2$1(it));
            if (it.reason == Reason.USER_NAME_EXISTS) {
                this.host.viewEvents.subscribe(StateViewActionLambda.showFormAction);
            }
            this.host.viewEvents.subscribe(StateViewActionLambda.hideFormAction);
            this.host.viewEvents.subscribe(StateViewActionLambda.showNetworkErrorAction);
        }
    }

    public CreateUserSuccessConsumer(UserProfile user, UsernameRegistrationViewModel host, String email) {
        this.user = user;
        this.host = host;
    }
}
