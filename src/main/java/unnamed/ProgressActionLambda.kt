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

    /**
     * Names do not describe the calls: showAction enables input and hideAction shows the keyboard.
     */
    companion object {
        @JvmField
        val hideAction = ProgressActionLambda(0)

        @JvmField
        val showAction = ProgressActionLambda(1)

        @JvmField
        val finishAction = ProgressActionLambda(2)
    }
}
