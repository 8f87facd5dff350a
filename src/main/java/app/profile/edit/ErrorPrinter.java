package app.profile.edit;

import x.c.p.c;

public final class ErrorPrinter<T> implements c {

    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final ErrorPrinter instance = new ErrorPrinter<Object>();

    @Override
    public final void d(Object t) {
        ((Throwable)t).printStackTrace();
    }
}
