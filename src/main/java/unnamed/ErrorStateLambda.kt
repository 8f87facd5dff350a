package unnamed

import app.binding.StringResources
import app.client.core.ui.views.usernames.UsernameViewModel
import kotlin.jvm.internal.Lambda

/**
 * Same id mapping as the dialog error actions, but applied to the username view model.
 */
class ErrorStateLambda(@JvmField val id: Int) : Lambda<Unit>(1), (UsernameViewModel) -> Unit {

    override fun invoke(view: UsernameViewModel) {
        when (id) {
            0 -> view.showError(StringResources.noInternetConnectionError)
            1 -> view.showError(StringResources.unknownError)
            2 -> view.enableInput()
            3 -> view.setLoading(false)
            else -> throw NullPointerException()
        }
    }

    /**
     * An id beyond 3 compiles but throws NullPointerException once invoked.
     */
    companion object {
        @JvmField
        val showNetworkErrorAction = ErrorStateLambda(0)

        @JvmField
        val showUnknownErrorAction = ErrorStateLambda(1)

        @JvmField
        val enableAction = ErrorStateLambda(2)

        @JvmField
        val disableAction = ErrorStateLambda(3)
    }
}
