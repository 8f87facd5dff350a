/*
 * Maps an id to one call on the UsernameView imported as UsernameViewModel, with a shared instance
 * per id kept in the companion.
 */
package unnamed

import app.binding.StringResources
import app.usernames.viewmodel.UsernameView as UsernameViewModel
import kotlin.jvm.internal.Lambda

class ErrorStateLambda(@JvmField val id: Int) : Lambda<Unit>(1), (UsernameViewModel) -> Unit {

    override fun invoke(view: UsernameViewModel) {
        // Ids 0 and 1 show a username error with the network or unknown error string, 2 unblocks
        // input and 3 shows the save button; any other id throws NullPointerException only when
        // invoked.
        when (id) {
            0 -> view.showUsernameError(StringResources.noInternetConnectionError)
            1 -> view.showUsernameError(StringResources.unknownError)
            2 -> view.setBlocked(false)
            3 -> view.showSaveButton()
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val showNetworkErrorAction = ErrorStateLambda(0)

        @JvmField
        val showUnknownErrorAction = ErrorStateLambda(1)

        @JvmField
        val enableAction = ErrorStateLambda(2)

        @JvmField
        val showSaveButtonAction = ErrorStateLambda(3)
    }
}
