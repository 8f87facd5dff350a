/*
 * A message with a null type, constructible only by subclasses and same-package code.
 */
package d.a.c.messages.empty;

import d.a.c.messages.base.Message;

public class EmptyMessageB extends Message {

    protected EmptyMessageB() {
        super(null);
    }
}
