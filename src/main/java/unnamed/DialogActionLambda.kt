package unnamed

import app.client.core.ui.views.dialog.DialogView
import kotlin.jvm.internal.Lambda

/**
 * Ids 0 to 2 hide the keyboard, disable input and start loading, each as a separate action.
 */
class DialogActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (DialogView) -> Unit {

    override fun invoke(view: DialogView) {
        when (id) {
            0 -> view.hideKeyboard()
            1 -> view.disableInput()
            2 -> view.setLoading(true)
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
