/*
 * Turns an id into a single EnterInstagramView call; the companion fields hold shared instances
 * for ids 0 to 3.
 */
package unnamed

import app.binding.StringResources
import app.ui.enterinstagram.EnterInstagramView
import kotlin.jvm.internal.Lambda

class ErrorViewLambda(@JvmField val id: Int) : Lambda<Unit>(1), (EnterInstagramView) -> Unit {

    override fun invoke(view: EnterInstagramView) {
        // Ids 0 and 1 show the network or unknown error message, 2 re-enables the view and 3 hides
        // loading; an id outside 0 to 3 passes the constructor but throws NullPointerException on
        // invoke.
        when (id) {
            0 -> view.showMessage(StringResources.noInternetConnectionError)
            1 -> view.showMessage(StringResources.unknownError)
            2 -> view.setEnabled(true)
            3 -> view.hideLoading()
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val showNetworkErrorAction = ErrorViewLambda(0)

        @JvmField
        val showUnknownErrorAction = ErrorViewLambda(1)

        @JvmField
        val enableAction = ErrorViewLambda(2)

        @JvmField
        val hideLoadingAction = ErrorViewLambda(3)
    }
}
