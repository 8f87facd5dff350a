/*
 * Checks that ToolbarViewState, used with no view attached, queues setter calls and replays them
 * in call order to the first view attached, and then forwards later calls to it directly.
 */
package app.ui.editor;

import static org.junit.Assert.assertEquals;

import d.a.c.messages.base.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarViewStateTest {

    /**
     * Records each ToolbarView call as a string, so a test can compare the exact sequence and
     * arguments that were delivered.
     */
    static class RecordingToolbar implements ToolbarView {
        final List<String> calls = new ArrayList<>();
        @Override public void setUndoBtnActive(boolean active) { calls.add("undo " + active); }
        @Override public void setRedoBtnActive(boolean active) { calls.add("redo " + active); }
        @Override public void setExpanded(boolean expanded) { calls.add("expanded " + expanded); }
        @Override public void onMessage(Message message) { calls.add("msg"); }
    }

    @Test
    public void callsMadeWithoutAViewReachTheNextViewOnceInOrder() {
        ToolbarViewState state = new ToolbarViewState();
        state.setUndoBtnActive(true);
        state.setRedoBtnActive(false);

        RecordingToolbar first = new RecordingToolbar();
        state.attachView(first);
        assertEquals(List.of("undo true", "redo false"), first.calls);

        state.setExpanded(true);
        assertEquals(List.of("undo true", "redo false", "expanded true"), first.calls);

        state.detachView(first);
        RecordingToolbar second = new RecordingToolbar();
        state.attachView(second);
        // Empty because the test expects the queued calls to be used up on the first view rather
        // than replayed to a later one.
        assertEquals(List.of(), second.calls);
    }
}
