/*
 * Wraps a given exception in a new one by reflectively calling a stored constructor, with the id
 * choosing which argument list that constructor is called with.
 */
package unnamed

import java.lang.reflect.Constructor
import kotlin.jvm.internal.Lambda

class ExceptionFactoryLambda(
    @JvmField val id: Int,
    @JvmField val exceptionConstructor: Any
) : Lambda<Throwable?>(1), (Throwable) -> Throwable? {

    // Builds a new exception wrapping the given one; null when the constructor call fails.
    override fun invoke(exception: Throwable): Throwable? {
        // Id 0 passes (message, cause), 1 passes (cause), 2 passes (message) then sets the cause,
        // 3 passes nothing then sets the cause; the constructor must take exactly that shape.
        val result = when (id) {
            0 -> runCatching {
                (exceptionConstructor as Constructor<*>).newInstance(exception.message, exception) as Throwable
            }
            1 -> runCatching {
                (exceptionConstructor as Constructor<*>).newInstance(exception) as Throwable
            }
            2 -> runCatching {
                ((exceptionConstructor as Constructor<*>).newInstance(exception.message) as Throwable)
                    .also { it.initCause(exception) }
            }
            3 -> runCatching {
                ((exceptionConstructor as Constructor<*>).newInstance() as Throwable)
                    .also { it.initCause(exception) }
            }
            else -> throw NullPointerException()
        }
        // runCatching catches any Throwable, such as a failed cast, mismatched arguments, the
        // constructor itself throwing, or initCause throwing IllegalStateException when a cause is
        // already set, and each becomes null; an unknown id throws outside it.
        return result.getOrNull()
    }
}
