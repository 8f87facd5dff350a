package unnamed

import app.ui.enterinstagram.EnterInstagramView
import kotlin.jvm.internal.Lambda

/**
 * Ids 0 to 2 bring the keyboard back (a taken name is to be retyped), re-enable input and stop loading.
 */
class ProgressActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (EnterInstagramView) -> Unit {

    override fun invoke(view: EnterInstagramView) {
        when (id) {
            0 -> view.showKeyboard()
            1 -> view.setEnabled(true)
            2 -> view.hideLoading()
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val showKeyboardAction = ProgressActionLambda(0)

        @JvmField
        val enableAction = ProgressActionLambda(1)

        @JvmField
        val hideLoadingAction = ProgressActionLambda(2)
    }
}
