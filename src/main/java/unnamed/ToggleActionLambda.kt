package unnamed

import app.profile.edit.ProfileEditView
import kotlin.jvm.internal.Lambda

/**
 * Id 0 shows the progress and id 1 blocks input while saving; other ids throw when invoked.
 */
class ToggleActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (ProfileEditView) -> Unit {

    override fun invoke(view: ProfileEditView) {
        when (id) {
            0 -> view.showProgress()
            1 -> view.setSaving(true)
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val hideAction = ToggleActionLambda(0)

        @JvmField
        val showAction = ToggleActionLambda(1)
    }
}
