/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept passes each item to action
 * and drops whatever the function returns.
 */
package app.cloud;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ActionConsumer
        implements Consumer {
    @Override
    public final void accept(Object t) {
        this.action.invoke(t);
    }

    public final Function1 action;

    public ActionConsumer(Function1 action) {
        this.action = action;
    }
}
