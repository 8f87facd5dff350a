/*
 * Adapts a ToggleTarget to the BooleanCallback interface; the constructor stores the target in a
 * final field that onResult checks for null.
 */
package app.discover.handlers;

import app.billing.callback.BooleanCallback;

import app.core.main.messages.empty.ToggleTarget;

public final class ToggleHandler implements BooleanCallback
{
    public final ToggleTarget target;

    public ToggleHandler(ToggleTarget target)
    {
        this.target = target;
    }

    @Override
    public void onResult(boolean isChecked)
    {
        if (target != null) {
            throw null;
        }
        throw null;
    }
}
