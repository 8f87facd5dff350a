package unnamed

import app.client.core.ui.views.progress.ProgressView
import kotlin.jvm.internal.Lambda

/**
 * Ids 0 to 2 hide the error, re-enable input and stop loading on the progress view.
 */
class ProgressActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (ProgressView) -> Unit {

    override fun invoke(view: ProgressView) {
        when (id) {
            0 -> view.hideError()
            1 -> view.enableInput()
            2 -> view.setLoading(false)
            else -> throw NullPointerException()
        }
    }

    /**
     * Names do not describe the calls: showAction enables input and hideAction hides the error.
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
