/*
 * Static message helpers whose dispatch and register methods have empty bodies and do nothing.
 */
package d.a.c.messages.base;

/**
 * Вспомогательные методы для сообщений.
 */
public final class MatrixUtils {

    public static void dispatch(MessageHandler target, Message message) {

    }

    public static void register(MessageHandler target) {

    }
}
