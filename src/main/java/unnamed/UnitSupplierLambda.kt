/*
 * A zero-argument action where ids 0 and 1 both just return, so noopAction and unitAction differ
 * only in id; other ids throw NullPointerException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class UnitSupplierLambda(@JvmField val id: Int) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> return
            1 -> return
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val noopAction = UnitSupplierLambda(0)

        @JvmField
        val unitAction = UnitSupplierLambda(1)
    }
}
