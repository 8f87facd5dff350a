package app.social.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowInfoTest {

    @Test
    public void followsAreEqualByAllThreeFields() {
        FollowInfo a = new FollowInfo("u1", "u2", 5L);
        assertEquals(a, new FollowInfo("u1", "u2", 5L));
        assertEquals(a.hashCode(), new FollowInfo("u1", "u2", 5L).hashCode());
        assertNotEquals(a, new FollowInfo("u1", "u2", 6L));
        assertNotEquals(a, new FollowInfo("u2", "u1", 5L));
    }

    @Test
    public void modelsRejectNullIds() {
        assertThrows(NullPointerException.class, () -> new FollowInfo(null, "u2", 1L));
        assertThrows(NullPointerException.class, () -> new ContentRef("c", null, 1L));
        assertThrows(NullPointerException.class, () -> new ContentLike(null, 1L));
    }
}
