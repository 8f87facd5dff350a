/*
 * Checks message construction rules. SignalMessage refuses MsgType values that are not signals and
 * keeps one that is. RollUpMsg carries EDIT_SCREEN_MSG_TO_PANEL with CENTER and ROLL_UP, and
 * CropRectMsg names BOTTOM and holds its own copy of the rect.
 */
package d.a.c.messages.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.RectF;

import app.editscreen.panelmsg.CropRectMsg;
import app.editscreen.panelmsg.RollUpMsg;

import com.norvero.movee.messages.messageBase.MsgType;
import com.norvero.movee.ui.enums.editScreen.PanelMsgType;
import com.norvero.movee.ui.enums.editScreen.PanelType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    @Test
    public void signalMessageRejectsATypeThatIsNoSignal() {
        assertThrows(IllegalArgumentException.class, () -> new SignalMessage(MsgType.RENDER_PROGRESS));
        assertThrows(IllegalArgumentException.class, () -> new SignalMessage(MsgType.SET_TEXTURE));
        assertEquals(MsgType.HIDE_LOADING, new SignalMessage(MsgType.HIDE_LOADING).type);
    }

    @Test
    public void panelMessagesShareOneTypeAndNameTheirPanel() {
        RollUpMsg rollUp = new RollUpMsg();
        assertEquals(MsgType.EDIT_SCREEN_MSG_TO_PANEL, rollUp.type);
        assertEquals(PanelType.CENTER, rollUp.panel);
        assertEquals(PanelMsgType.ROLL_UP, rollUp.msgType);
    }

    @Test
    public void cropRectMessageKeepsItsOwnCopyOfTheRect() {
        RectF rect = new RectF(1f, 2f, 3f, 4f);
        CropRectMsg msg = new CropRectMsg(rect);
        // Zeroing the caller's rect after construction must leave the message's rect at 1, 2, 3,
        // 4.
        rect.set(0f, 0f, 0f, 0f);
        assertEquals(new RectF(1f, 2f, 3f, 4f), msg.rect);
        assertEquals(PanelType.BOTTOM, msg.panel);
    }
}
