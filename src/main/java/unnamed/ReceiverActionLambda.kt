/*
 * Maps an id to one call on a ProfileEditView, either setSaving(false) or hideProgress, with
 * shared instances in the companion.
 */
package unnamed

import app.profile.edit.ProfileEditView
import kotlin.jvm.internal.Lambda

class ReceiverActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (ProfileEditView) -> Unit {

    override fun invoke(view: ProfileEditView) {
        // Ids 0 and 2 both call setSaving(false) and ids 1 and 3 both call hideProgress, so
        // clearAction matches retryAction and resetAction matches cancelAction.
        when (id) {
            0 -> view.setSaving(false)
            1 -> view.hideProgress()
            2 -> view.setSaving(false)
            3 -> view.hideProgress()
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val clearAction = ReceiverActionLambda(0)

        @JvmField
        val resetAction = ReceiverActionLambda(1)

        @JvmField
        val retryAction = ReceiverActionLambda(2)

        @JvmField
        val cancelAction = ReceiverActionLambda(3)
    }
}
