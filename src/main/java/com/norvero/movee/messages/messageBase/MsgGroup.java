/*
 * Receiver groups that MsgType assigns to each message kind, one for each of five parts, from the
 * activity to the UI controller.
 */
package com.norvero.movee.messages.messageBase;

public enum MsgGroup {
    ACTIVITY,

    MAIN_RENDERER,
    ACTIVE_RENDERER,

    MAIN_HANDLER,
    UI_CONTROLLER,
}
