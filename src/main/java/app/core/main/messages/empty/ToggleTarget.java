package app.core.main.messages.empty;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

/**
 * Asks the host (AppFragment) for the given permissions.
 */
public class ToggleTarget extends Message {

    public String[] permissions;

    public ToggleTarget(String[] permissions) {
        super(MsgType.REQUEST_PERMISSIONS);
        // Keeps the caller's array itself, so later changes to it show through.
        this.permissions = permissions;
    }
}
