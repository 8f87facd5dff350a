/*
 * Maps an id to one call on the UsernameView imported as UsernameViewModel; ids 0 to 2 show the
 * error icon, unblock input and show the save button, while ids 3 to 6 show an error string, then
 * unblock and show the save button.
 */
package unnamed

import app.binding.StringResources
import app.usernames.viewmodel.UsernameView as UsernameViewModel
import kotlin.jvm.internal.Lambda

class StateViewActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (UsernameViewModel) -> Unit {

    override fun invoke(view: UsernameViewModel) {
        // Ids 1 and 5 both call setBlocked(false) and ids 2 and 6 both call showSaveButton, so
        // those paired fields act alike; ids 3 and 4 differ only in the error string, and any
        // other id throws NullPointerException on invoke.
        when (id) {
            0 -> view.showErrorIcon()
            1 -> view.setBlocked(false)
            2 -> view.showSaveButton()
            3 -> view.showUsernameError(StringResources.noInternetConnectionError)
            4 -> view.showUsernameError(StringResources.unknownError)
            5 -> view.setBlocked(false)
            6 -> view.showSaveButton()
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val showErrorIconAction = StateViewActionLambda(0)

        @JvmField
        val unblockAction = StateViewActionLambda(1)

        @JvmField
        val showSaveButtonAction = StateViewActionLambda(2)

        @JvmField
        val showNetworkErrorAction = StateViewActionLambda(3)

        @JvmField
        val showUnknownErrorAction = StateViewActionLambda(4)

        @JvmField
        val unblockAfterErrorAction = StateViewActionLambda(5)

        @JvmField
        val showSaveButtonAfterErrorAction = StateViewActionLambda(6)
    }
}
