package unnamed

import app.client.core.ui.views.receiver.ReceiverActions
import kotlin.jvm.internal.Lambda

/**
 * Id 0 starts loading and id 1 disables input; other ids throw when invoked.
 */
class ToggleActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (ReceiverActions) -> Unit {

    override fun invoke(view: ReceiverActions) {
        when (id) {
            0 -> view.setLoading(true)
            1 -> view.disableInput()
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
