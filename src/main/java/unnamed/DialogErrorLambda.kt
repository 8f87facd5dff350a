/*
 * Maps an integer id to a single call on an EnterBioView so one shared, stateless instance can be
 * passed wherever an (EnterBioView) -> Unit is expected; the companion holds one instance per id.
 */
package unnamed

import app.binding.StringResources
import app.ui.enterbio.EnterBioView
import kotlin.jvm.internal.Lambda

class DialogErrorLambda(@JvmField val id: Int) : Lambda<Unit>(1), (EnterBioView) -> Unit {

    override fun invoke(view: EnterBioView) {
        // Ids 0 and 1 show the network or unknown error string, 2 unblocks input and 3 hides
        // loading; any other id is accepted by the constructor but throws NullPointerException on
        // invoke.
        when (id) {
            0 -> view.showMessage(StringResources.noInternetConnectionError)
            1 -> view.showMessage(StringResources.unknownError)
            2 -> view.setBlocked(false)
            3 -> view.hideLoading()
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val showNetworkErrorAction = DialogErrorLambda(0)

        @JvmField
        val showUnknownErrorAction = DialogErrorLambda(1)

        @JvmField
        val unblockAction = DialogErrorLambda(2)

        @JvmField
        val hideLoadingAction = DialogErrorLambda(3)
    }
}
