package app.profile.tabs.content;

/**
 * Error handler for the URI lookup; it only prints the stack trace.
 */
public final class ThrowableLogger<T> implements x.c.p.c {

    public static final ThrowableLogger<Throwable> INSTANCE = new ThrowableLogger<>();

    @Override
    public void d(Object t) {
        Throwable throwable = (Throwable) t;
        throwable.printStackTrace();
    }
}
