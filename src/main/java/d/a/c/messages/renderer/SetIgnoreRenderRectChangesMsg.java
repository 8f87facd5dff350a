/*
 * A message of type SET_IGNORE_RENDER_RECT_CHANGES that carries one boolean flag set at
 * construction.
 */
package d.a.c.messages.renderer;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.messages.base.Message;

public class SetIgnoreRenderRectChangesMsg extends Message {

    public boolean ignoreRenderRectChanges;

    public SetIgnoreRenderRectChangesMsg(boolean ignoreRenderRectChanges) {
        super(MsgType.SET_IGNORE_RENDER_RECT_CHANGES);
        this.ignoreRenderRectChanges = ignoreRenderRectChanges;
    }

}
