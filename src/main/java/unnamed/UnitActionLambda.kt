/*
 * A zero-argument action whose ids 0 and 1 both return without doing anything; other ids throw
 * NullPointerException when invoked.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class UnitActionLambda(@JvmField val id: Int) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> return
            1 -> return
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val noopAction = UnitActionLambda(0)

        @JvmField
        val unitAction = UnitActionLambda(1)
    }
}
