/*
 * A message of type SAVE_VIDEO that carries the VideoEncoder.VideoFormat value given at
 * construction.
 */
package d.a.c.messages.empty;

import com.norvero.movee.messages.messageBase.MsgType;
import com.norvero.movee.videoEncodeService.VideoEncoder;

import d.a.c.messages.base.Message;

public class SaveVideoMsg extends Message {

    public VideoEncoder.VideoFormat videoFormat;

    public SaveVideoMsg(VideoEncoder.VideoFormat videoFormat) {
        super(MsgType.SAVE_VIDEO);
        this.videoFormat = videoFormat;
    }

}
