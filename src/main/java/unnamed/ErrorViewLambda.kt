package unnamed

import app.binding.StringResources
import app.client.core.ui.views.progress.ProgressView
import kotlin.jvm.internal.Lambda

/**
 * Ids 0 and 1 pass a shared error string; ids 2 and 3 restore input and stop loading.
 */
class ErrorViewLambda(@JvmField val id: Int) : Lambda<Unit>(1), (ProgressView) -> Unit {

    override fun invoke(view: ProgressView) {
        when (id) {
            0 -> view.showError(StringResources.noInternetConnectionError)
            1 -> view.showError(StringResources.unknownError)
            2 -> view.enableInput()
            3 -> view.setLoading(false)
            else -> throw NullPointerException()
        }
    }

    /**
     * disableAction calls setLoading(false), so its name does not match its effect.
     */
    companion object {
        @JvmField
        val showNetworkErrorAction = ErrorViewLambda(0)

        @JvmField
        val showUnknownErrorAction = ErrorViewLambda(1)

        @JvmField
        val enableAction = ErrorViewLambda(2)

        @JvmField
        val disableAction = ErrorViewLambda(3)
    }
}
