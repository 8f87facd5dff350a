/*
 * Turns a set of owned product ids into a SUCCESS Event that carries true when the set has any
 * element and false when it is empty.
 */
package app.aldario.vm;

import androidx.arch.core.util.Function;

import com.norvero.sixhandssocialnetwork.enums.Status;

import app.binding.Event;

import java.util.Set;

public final class ProductsNonEmptyMapper<I, O> implements Function {
    public static final ProductsNonEmptyMapper INSTANCE = new ProductsNonEmptyMapper<>();

    @Override
    public Object apply(Object obj) {
        Boolean notEmpty = !((Set) obj).isEmpty();
        return new Event<>(Status.SUCCESS, notEmpty, null);
    }
}
