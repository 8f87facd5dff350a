/*
 * Observer that treats each emitted value as a function and calls it with the fixed value captured
 * at construction. Null emissions are skipped.
 */
package app.binding;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ConsumerObserver implements Observer<Object> {
    public final Object value;

    @Override
    public void onChanged(Object o) {
        // A non-null emission that is not a Function1 fails this cast with ClassCastException.
        Function1 consumer = (Function1) o;
        if (consumer != null) {
            consumer.invoke(value);
        }
    }

    public ConsumerObserver(Object value) {
        this.value = value;
    }
}
