package app.lib.common.util.reflect;

/**
 * Creates an instance through the no-argument constructor; null when there is no class or it
 * cannot be made.
 */
public final class Reflection {

    public static Object newInstance(Class<?> cls) {
        if (cls == null)
            return null;
        try {
            // An abstract class, a missing or inaccessible no-argument constructor, or a
            // constructor that throws all end in the catch.
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
