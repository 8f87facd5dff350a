/*
 * Adapts a Kotlin Function1 into an RxJava Consumer, so a lambda can serve as a subscribe
 * callback.
 */
package app.feed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The function's return value is discarded, but a null return fails the Kotlin null check
        // and throws.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
    }

    public final Function1 function;
}
