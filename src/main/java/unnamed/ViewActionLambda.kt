/*
 * Maps an id to one call on the UsernameView imported as UsernameViewModel, keeping a shared
 * instance per id in the companion.
 */
package unnamed

import app.usernames.viewmodel.UsernameView as UsernameViewModel
import kotlin.jvm.internal.Lambda

class ViewActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (UsernameViewModel) -> Unit {

    override fun invoke(view: UsernameViewModel) {
        // Fields run their id's call: showLoadingAction (0) hides the username error,
        // hideLoadingAction (1) hides the error icon, startAction (2) blocks input, stopAction (3)
        // shows progress.
        when (id) {
            0 -> view.hideUsernameError()
            1 -> view.hideErrorIcon()
            2 -> view.setBlocked(true)
            3 -> view.showProgress()
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val showLoadingAction = ViewActionLambda(0)

        @JvmField
        val hideLoadingAction = ViewActionLambda(1)

        @JvmField
        val startAction = ViewActionLambda(2)

        @JvmField
        val stopAction = ViewActionLambda(3)
    }
}
