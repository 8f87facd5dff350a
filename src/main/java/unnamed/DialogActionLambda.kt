package unnamed

import app.ui.enterbio.EnterBioView
import kotlin.jvm.internal.Lambda

/**
 * Ids 0 to 2 clear the message, block input and show the progress, each as a separate action.
 */
class DialogActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (EnterBioView) -> Unit {

    override fun invoke(view: EnterBioView) {
        when (id) {
            0 -> view.hideMessage()
            1 -> view.setBlocked(true)
            2 -> view.showLoading()
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val hideMessageAction = DialogActionLambda(0)

        @JvmField
        val blockAction = DialogActionLambda(1)

        @JvmField
        val showLoadingAction = DialogActionLambda(2)
    }
}
