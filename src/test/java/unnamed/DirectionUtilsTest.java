package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How a walking character's direction picks its animation, facing and axis. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DirectionUtilsTest {
    @Test
    public void aDirectionPicksAnimationFlipFacingAndAxis() {
        ObjectPair2 away = DirectionUtils.getAnimationInfo(225);
        assertEquals("from_45", away.first);
        assertEquals(1, away.second);
        assertEquals(2, DirectionUtils.getAnimationInfo(-45).second);
        assertSame(Face.BACK, DirectionUtils.getViewSide(270));
        assertSame(Face.FRONT, DirectionUtils.getViewSide(45));
        assertSame(LineDirection.DIAGONAL, DirectionUtils.getMoveAxis(135));
        assertSame(LineDirection.VERTICAL, DirectionUtils.getMoveAxis(-90));
        // Only multiples of 45 are directions.
        assertThrows(IllegalStateException.class, () -> DirectionUtils.getAnimationInfo(30));
    }

    @Test
    public void anglesRoundToTheNearestOfEight() {
        assertEquals(270, DirectionUtils.roundAngle8(-100.0f));
        assertEquals(0, DirectionUtils.roundAngle8(350.0f));
        assertSame(DirectionUtils.DIRECTION_VECTORS[1], DirectionUtils.getDirectionVector(30));
        assertEquals(-1, DirectionUtils.getSideSign(0));
        assertEquals(1, DirectionUtils.getSideSign(180));
    }
}
