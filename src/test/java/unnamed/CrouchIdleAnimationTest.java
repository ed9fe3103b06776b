/*
 * Checks that CrouchIdleAnimation is named idle/crou when built from an actor named hen. When
 * built from a name and 6, it takes the given name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The name a spine animation action goes by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrouchIdleAnimationTest {
    @Test
    public void anActorsCrouchIdleIsNamedByItsAnimation() {
        assertEquals("idle/crou", new CrouchIdleAnimation(new ScriptArenaActor("hen")).getName());
        assertEquals("fly/end", new CrouchIdleAnimation("fly/end", 6).getName());
    }
}
