package yo.lib.mp.model.landscape.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How a landscape manifest's action ids carry their development and paid marks. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LandscapeActionTest {
    @Test
    public void leadingMarksAreStrippedIntoFlags() {
        LandscapeAction both = new LandscapeAction("@#balloon");
        assertEquals("balloon", both.getId());
        assertEquals("@#balloon", both.getIdString());
        assertTrue(both.isPaid());
        assertTrue(both.isDevelopment());
        assertEquals("unlocked-balloon", both.getUnlockedTimestampKey());
        LandscapeAction plain = new LandscapeAction("cow#2");
        assertEquals("cow#2", plain.getId());
        assertFalse(plain.isPaid() || plain.isDevelopment());
        assertEquals("sparkle", new LandscapeActionCategory(LandscapeActionCategory.ID_CATEGORY_MAIN).getIconName());
        assertEquals("animal", new LandscapeActionCategory(LandscapeActionCategory.ID_CATEGORY_ANIMAL).getIconName());
    }
}
