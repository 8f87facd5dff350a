/*
 * Thread a message is meant for: none given, the main thread or the GL thread.
 */
package com.norvero.movee.messages.messageBase;

public enum ThreadType {
    NONE,
    MAIN,
    GL;
}
