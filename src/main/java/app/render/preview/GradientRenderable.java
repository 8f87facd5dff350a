/*
 * Marks a renderer as a MessageHandler without adding any members of its own.
 */
package app.render.preview;

import d.a.c.messages.base.MessageHandler;

public interface GradientRenderable extends MessageHandler {
}
