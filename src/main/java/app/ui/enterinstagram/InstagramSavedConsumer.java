/*
 * Reacts to the PurchaseReasonResult of an Instagram name save. When paid is true, it copies the
 * name onto the current user held in AppData's live data and sends the saved navigation event.
 * Otherwise it sends an action built from the result, brings the keyboard back when the name
 * already exists, and restores the form by enabling it and hiding loading.
 */
package app.ui.enterinstagram;

import app.binding.Event;

import app.repo.firestore.model.PurchaseReasonResult;

import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.enums.Reason;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName.SnEnterInstagramNameViewModelOnSaveBtnClick8_1;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName.SnEnterInstagramNameViewModelOnSaveBtnClick8_2;

import unnamed.ProgressActionLambda;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class InstagramSavedConsumer<T> implements Consumer<PurchaseReasonResult> {
    public final EnterInstagramViewModel viewModel;
    public final String instagramName;

    @Override
    public void accept(PurchaseReasonResult it) {
        // paid acts as the success flag here; reason is read only when paid is false.
        if (it.paid) {
            Event event = viewModel.appData.userLiveData.getValue();
            // If there is no event or no user yet, the name is not stored locally, but navigation
            // still happens.
            if (event != null) {
                UserProfile user = (UserProfile) event.data;
                if (user != null) {
                    String instagramName = this.instagramName;
                    if (instagramName == null) {
                        Intrinsics.checkNotNullParameter(null, "<set-?>");
                        throw null;
                    }
                    user.instagram = instagramName;
                }
            }
            viewModel.navigationEvents.subscribe(SnEnterInstagramNameViewModelOnSaveBtnClick8_1.INSTANCE);
        } else {
            viewModel.viewActions.subscribe(new SnEnterInstagramNameViewModelOnSaveBtnClick8_2(it));
            // Only REASON_INSTAGRAM_NAME_EXISTS adds the keyboard action; every other failure gets
            // just the result action plus the enable and hide-loading actions.
            if (it.reason == Reason.REASON_INSTAGRAM_NAME_EXISTS) {
                viewModel.viewActions.subscribe(ProgressActionLambda.showKeyboardAction);
            }
            viewModel.viewActions.subscribe(ProgressActionLambda.enableAction);
            viewModel.viewActions.subscribe(ProgressActionLambda.hideLoadingAction);
        }
    }

    public InstagramSavedConsumer(EnterInstagramViewModel viewModel, String instagramName) {
        this.viewModel = viewModel;
        this.instagramName = instagramName;
    }
}
