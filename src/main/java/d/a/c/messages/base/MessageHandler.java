package d.a.c.messages.base;

/**
 * Интерфейс для обработки сообщения.
 */
public interface MessageHandler {

    void onMessage(Message message);

    default void onReady() {}

    default void handleBackPressed() {}
}
