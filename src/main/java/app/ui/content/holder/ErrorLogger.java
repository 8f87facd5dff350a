package app.ui.content.holder;

/**
 * Shared error handler that only prints the stack trace, with no retry.
 */
public final class ErrorLogger<T> implements x.c.p.c {

   public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void d(Object o) {
        ((Throwable)o).printStackTrace();
    }
}
