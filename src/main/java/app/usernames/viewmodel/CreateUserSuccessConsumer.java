/*
 * Reacts to the createUser result. If paid is true, it makes the new profile the active user in
 * AppData and sends the navigation event. Otherwise it sends an error action built from the
 * result, adds the error icon when the name is taken, and unblocks the form with the save button
 * shown.
 */
package app.usernames.viewmodel;

import app.repo.firestore.model.PurchaseReasonResult;

import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.enums.Reason;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameCreateError;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameCreateNavigation;

import unnamed.StateViewActionLambda;

public final class CreateUserSuccessConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final UserProfile user;
    public final UsernameRegistrationViewModel host;

    @Override
    public void accept(Object o) {
        PurchaseReasonResult it = (PurchaseReasonResult) o;
        // The active user is set before the navigation event is sent.
        if (it.paid) {
            this.host.appData.setActiveUser(this.user);
            this.host.getNavigationEvents().subscribe(SnEnterUsernameCreateNavigation.INSTANCE);
        } else {
            this.host.getViewEvents().subscribe(new SnEnterUsernameCreateError(it));
            // Only USER_NAME_EXISTS adds the error icon; other reasons get the error action plus
            // the unblock and save-button actions.
            if (it.reason == Reason.USER_NAME_EXISTS) {
                this.host.getViewEvents().subscribe(StateViewActionLambda.showErrorIconAction);
            }
            this.host.getViewEvents().subscribe(StateViewActionLambda.unblockAction);
            this.host.getViewEvents().subscribe(StateViewActionLambda.showSaveButtonAction);
        }
    }

    public CreateUserSuccessConsumer(UserProfile user, UsernameRegistrationViewModel host, String email) {
        this.user = user;
        this.host = host;
    }
}
