package unnamed

import app.usernames.viewmodel.UsernameView as UsernameViewModel
import kotlin.jvm.internal.Lambda

/**
 * Ids 0 to 2 show the error icon, unblock input and show the save button, one call each.
 */
class ViewStateLambda(@JvmField val id: Int) : Lambda<Unit>(1), (UsernameViewModel) -> Unit {

    override fun invoke(view: UsernameViewModel) {
        when (id) {
            0 -> view.showErrorIcon()
            1 -> view.setBlocked(false)
            2 -> view.showSaveButton()
            else -> throw NullPointerException()
        }
    }

    /**
     * showAction shows the error icon and clearAction shows the save button; rely on the id.
     */
    companion object {
        @JvmField
        val showAction = ViewStateLambda(0)

        @JvmField
        val hideAction = ViewStateLambda(1)

        @JvmField
        val clearAction = ViewStateLambda(2)
    }
}
