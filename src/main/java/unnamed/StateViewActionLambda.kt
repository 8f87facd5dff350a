package unnamed

import app.binding.StringResources
import app.client.core.ui.views.usernames.UsernameViewModel
import kotlin.jvm.internal.Lambda

/**
 * Each companion instance fixes one id; invoke maps that id to exactly one call on the view model.
 */
class StateViewActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (UsernameViewModel) -> Unit {

    override fun invoke(view: UsernameViewModel) {
        when (id) {
            0 -> view.hideError()
            1 -> view.enableInput()
            2 -> view.setLoading(false)
            // Ids 3 and 4 pass a shared string resource to showError.
            3 -> view.showError(StringResources.noInternetConnectionError)
            4 -> view.showError(StringResources.unknownError)
            5 -> view.enableInput()
            6 -> view.setLoading(false)
            else -> throw NullPointerException()
        }
    }

    /**
     * The instance names do not match what their ids do: showFormAction hides the error, for
     * example, so check the id before reusing one.
     */
    companion object {
        @JvmField
        val showFormAction = StateViewActionLambda(0)

        @JvmField
        val hideFormAction = StateViewActionLambda(1)

        @JvmField
        val showNetworkErrorAction = StateViewActionLambda(2)

        @JvmField
        val showUnknownErrorAction = StateViewActionLambda(3)

        @JvmField
        val clearErrorAction = StateViewActionLambda(4)

        @JvmField
        val resumeAction = StateViewActionLambda(5)

        @JvmField
        val disableAction = StateViewActionLambda(6)
    }
}
