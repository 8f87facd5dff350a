/*
 * A message of type SET_TEXTURE that carries the GlTexture given at construction.
 */
package d.a.c.messages.resources;

import com.norvero.movee.messages.messageBase.MsgType;

import d.a.c.gl.GlTexture;
import d.a.c.messages.base.Message;

public class SetTextureMsg extends Message {

    public GlTexture texture;

    public SetTextureMsg(GlTexture texture) {
        super(MsgType.SET_TEXTURE);
        this.texture = texture;
    }

}
