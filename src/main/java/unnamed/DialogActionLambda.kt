package unnamed

import app.ui.enterbio.EnterBioView
import kotlin.jvm.internal.Lambda

/**
 * Ids 0 to 2 clear the message, block input and show the progress, each as a separate action.
 */
class DialogActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (EnterBioView) -> Unit {

    override fun invoke(view: EnterBioView) {
        when (id) {
            0 -> view.clearInput()
            1 -> view.setEnabled(true)
            2 -> view.hideLoading()
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val dismissAction = DialogActionLambda(0)

        @JvmField
        val showAction = DialogActionLambda(1)

        @JvmField
        val hideAction = DialogActionLambda(2)
    }
}
