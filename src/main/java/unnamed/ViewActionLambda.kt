package unnamed

import app.client.core.ui.views.usernames.UsernameViewModel
import kotlin.jvm.internal.Lambda

/**
 * An id outside 0 to 3 throws NullPointerException when invoked, not at construction.
 */
class ViewActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (UsernameViewModel) -> Unit {

    override fun invoke(view: UsernameViewModel) {
        when (id) {
            0 -> view.hideKeyboard()
            1 -> view.clearFocus()
            2 -> view.disableInput()
            3 -> view.setLoading(true)
            else -> throw NullPointerException()
        }
    }

    /**
     * showLoadingAction hides the keyboard and stopAction turns loading on; go by the id, not the
     * name.
     */
    companion object {
        @JvmField
        val showLoadingAction = ViewActionLambda(0)

        @JvmField
        val hideLoadingAction = ViewActionLambda(1)

        @JvmField
        val startAction = ViewActionLambda(2)

        @JvmField
        val stopAction = ViewActionLambda(3)
    }
}
