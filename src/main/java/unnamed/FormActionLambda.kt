/*
 * Maps an id to one call on a ProgressView covering error text, keyboard, focus, input and
 * loading, with shared instances for ids 0 to 5 in the companion.
 */
package unnamed

import app.binding.StringResources
import app.client.core.ui.views.progress.ProgressView
import kotlin.jvm.internal.Lambda

class FormActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (ProgressView) -> Unit {

    override fun invoke(view: ProgressView) {
        // Id 1 shows the empty-username error string, 4 disables input and 5 turns loading on; ids
        // outside 0 to 5 throw NullPointerException on invoke.
        when (id) {
            0 -> view.hideError()
            1 -> view.showError(StringResources.emptyUsernameError)
            2 -> view.hideKeyboard()
            3 -> view.clearFocus()
            4 -> view.disableInput()
            5 -> view.setLoading(true)
            else -> throw NullPointerException()
        }
    }

    /**
     * Each field runs the call of its id: showEmptyUsernameErrorAction (0) hides the error,
     * clearErrorAction (1) shows the empty-username error, and enableAction (5) sets loading on.
     */
    companion object {
        @JvmField
        val showEmptyUsernameErrorAction = FormActionLambda(0)

        @JvmField
        val clearErrorAction = FormActionLambda(1)

        @JvmField
        val showAction = FormActionLambda(2)

        @JvmField
        val hideAction = FormActionLambda(3)

        @JvmField
        val resetAction = FormActionLambda(4)

        @JvmField
        val enableAction = FormActionLambda(5)
    }
}
