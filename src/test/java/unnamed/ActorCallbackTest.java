package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The village actors' change and completion callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActorCallbackTest {
    @Test
    public void aCancelledTractorDelayEndsQuietly() {
        DelayScript delay = new DelayScript(30000L);
        delay.cancelListeners.add(new ActorCallback(null, 13));
        delay.cancel();
        assertTrue(delay.cancelled);
    }
}
