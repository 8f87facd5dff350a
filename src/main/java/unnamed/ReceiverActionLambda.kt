package unnamed

import app.client.core.ui.views.receiver.ReceiverActions
import kotlin.jvm.internal.Lambda

/**
 * One class serves several single-argument actions; the id picked at construction selects which
 * call invoke makes on the receiver.
 */
class ReceiverActionLambda(@JvmField val id: Int) : Lambda<Unit>(1), (ReceiverActions) -> Unit {

    override fun invoke(view: ReceiverActions) {
        when (id) {
            0 -> view.enableInput()
            1 -> view.setLoading(false)
            2 -> view.enableInput()
            // Ids 0 and 2 do the same thing, as do 1 and 3.
            3 -> view.setLoading(false)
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
