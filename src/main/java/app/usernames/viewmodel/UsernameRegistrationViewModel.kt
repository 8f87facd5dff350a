/*
 * Validates a new user name the same way as the edit flow, then registers a profile for the
 * currently signed-in user. The request runs as a Single built from CreateUserSource on the io
 * scheduler. Its outcome goes to CreateUserSuccessConsumer or CreateUserErrorConsumer on the main
 * thread, and each receives this view model and the name.
 */
package app.usernames.viewmodel

import androidx.lifecycle.ViewModel
import app.binding.ActionSubject
import app.binding.StringResources
import app.binding.SubscriptionConfig
import d.a.a.di.AppComponent
import app.social.model.UserProfile
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.enums.UserRole
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashSet
import unnamed.ViewActionLambda

class UsernameRegistrationViewModel : ViewModel(), UsernameViewModel {
    @JvmField val userRepository = (SnAppBase.getAppComponent() as AppComponent).getFRepository()
    @JvmField val authRepository = (SnAppBase.getAppComponent() as AppComponent).getFAuth()
    @JvmField val appData = (SnAppBase.getAppComponent() as AppComponent).getAppData()
    override val viewEvents = ActionSubject<UsernameView>()
    override val navigationEvents = ActionSubject<UsernameNavigation>()

    override fun onSaveBtnClick(userName: String) {
        when {
            userName.isEmpty() -> {
                viewEvents.subscribe { it.showSaveButton() }
                viewEvents.subscribe { it.showUsernameError(StringResources.emptyUsernameError) }
                return
            }
            userName.length < SubscriptionConfig.minUserNameLength -> {
                viewEvents.subscribe { it.showSaveButton() }
                viewEvents.subscribe { it.showUsernameError(StringResources.minUsernameLengthError) }
                return
            }
        }
        // With no signed-in user the call returns silently, after validation has passed and
        // without sending any event.
        val currentUser = authRepository.auth.currentUser ?: return
        // All four commands are sent in this order before the Single is created, so none of them
        // waits for the request's result.
        viewEvents.subscribe(ViewActionLambda.showLoadingAction)
        viewEvents.subscribe(ViewActionLambda.hideLoadingAction)
        viewEvents.subscribe(ViewActionLambda.startAction)
        viewEvents.subscribe(ViewActionLambda.stopAction)
        // The profile is keyed by the signed-in user's uid. It holds the entered name, empty
        // strings for the two text fields, an empty set and the REGULAR_USER role.
        val userProfile = UserProfile(currentUser.uid,
                userName,
                "",
                "",
                HashSet(),
                UserRole.REGULAR_USER)
        // The source and the success consumer share the same profile instance and name.
        Single.create(CreateUserSource<Any>(userProfile,
                this,
                userName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        CreateUserSuccessConsumer<Any>(userProfile,
                                this, userName),
                        CreateUserErrorConsumer<Any>(this, userName)
                )
    }
}
