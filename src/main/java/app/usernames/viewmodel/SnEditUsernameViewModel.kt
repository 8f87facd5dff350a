/*
 * Validates a new user name and asks the user repository to change it. Progress and the outcome
 * are reported as commands handed to viewEvents and navigationEvents. Names that fail validation
 * return before any repository call. Otherwise the view is blocked and a Single runs
 * changeUserName on the io scheduler, and its outcome is handled on the main thread. A paid result
 * updates the cached user and navigates away, while an unpaid result or an error sends error and
 * restore commands.
 */
package app.usernames.viewmodel

import androidx.lifecycle.ViewModel
import app.binding.ActionSubject
import app.binding.StringResources
import app.binding.SubscriptionConfig
import app.repo.firestore.model.PurchaseReasonResult as UsernameChangeResult
import d.a.a.di.AppComponent
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.enums.Reason
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEditUsernameSaveError as UsernameChangeFailed
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEditUsernameSaveNavigation as UsernameChangeSucceeded
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import unnamed.ErrorStateLambda
import unnamed.ViewStateLambda

class SnEditUsernameViewModel : ViewModel(), UsernameViewModel {
    private val userRepository = (SnAppBase.getAppComponent() as AppComponent).getFRepository()
    private val appData = (SnAppBase.getAppComponent() as AppComponent).getAppData()
    override val viewEvents = ActionSubject<UsernameView>()
    override val navigationEvents = ActionSubject<UsernameNavigation>()

    /**
     * The checks run in order. An empty name gets the empty-name error, and a name one character
     * shorter than minUserNameLength gets the length error. Both return after showing the save
     * button again.
     */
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
        viewEvents.subscribe { it.hideUsernameError() }
        viewEvents.subscribe { it.hideErrorIcon() }
        // The view is blocked and shows progress while the request runs. The error path later
        // sends enableAction and showSaveButtonAction.
        viewEvents.subscribe { it.setBlocked(true) }
        viewEvents.subscribe { it.showProgress() }
        // changeUserName runs synchronously inside create, on an io thread. Its return value
        // becomes the single emission, and an exception it throws reaches the error handler below.
        Single.create<UsernameChangeResult> { emitter ->
            emitter.onSuccess(userRepository.changeUserName(userName))
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result: UsernameChangeResult ->
                            if (result.paid) {
                                // The cached user object is changed in place through safe calls,
                                // so nothing changes when there is no cached value or its data is
                                // null. The LiveData value itself is not reassigned.
                                appData.userLiveData.value?.data?.userName = userName
                                navigationEvents.subscribe(UsernameChangeSucceeded)
                            } else {
                                viewEvents.subscribe(UsernameChangeFailed(result))
                                // showAction is sent only when the name already exists. hideAction
                                // and clearAction follow it in every unpaid case.
                                if(result.reason == Reason.USER_NAME_EXISTS) {
                                    viewEvents.subscribe(ViewStateLambda.showAction)
                                }
                                viewEvents.subscribe(ViewStateLambda.hideAction)
                                viewEvents.subscribe(ViewStateLambda.clearAction)
                            }
                        },
                        { error ->
                            error.printStackTrace()
                            // A missing connection arrives wrapped twice
                            if (error.cause?.cause is UnknownHostException) {
                                // Only an UnknownHostException at exactly the second cause level
                                // counts as a network error. If one is thrown directly, or nested
                                // deeper, it takes the unknown-error branch.
                                viewEvents.subscribe(ErrorStateLambda.showNetworkErrorAction)
                            } else {
                                viewEvents.subscribe(ErrorStateLambda.showUnknownErrorAction)
                            }
                            // Both error branches then re-enable the view and show the save
                            // button.
                            viewEvents.subscribe(ErrorStateLambda.enableAction)
                            viewEvents.subscribe(ErrorStateLambda.showSaveButtonAction)
                        }
                )
    }
}
