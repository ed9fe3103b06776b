/*
 * Robolectric tests that start village actors' scripts directly and check their state afterwards:
 * a delay cancelled with a listener attached, a horse's stop and turn, and a ping-pong frame clip.
 * The two clip tests register the current thread with EngineLocator, on a HandlerScheduler over
 * the main looper, and unregister it at the end.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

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
        // An ActorCallback of kind 13 with no owner is attached as a cancel listener. The test
        // only asserts the cancelled flag, so the listener must not throw when cancel runs it.
        delay.cancelListeners.add(new ActorCallback(null, 13));
        delay.cancel();
        assertTrue(delay.cancelled);
    }

    @Test
    public void aWalkingHorseStopsAndItsTurnEndsFacingTheOtherWay() {
        // Display objects are made on a thread with an engine controller.
        EngineLocator.registerThread(new HandlerScheduler(new Handler(Looper.getMainLooper())), Thread.currentThread());
        String[] names = {"head_down", "stop_walk_left", "turn"};
        FrameCycler[] tracks = new FrameCycler[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each track holds a single null cell; only its name differs.
            tracks[i] = new FrameCycler(new Cell[1]);
            tracks[i].setName(names[i]);
        }
        HorseTrackController horse = new HorseTrackController(0, tracks);
        // Direction 1 and walking direction 1 set the horse walking before the stop. After the
        // turn the test expects direction 2, the other facing.
        horse.setDirection(1);
        horse.walkDirection = 1;
        MoveAction stop = new MoveAction(horse);
        stop.start();
        // Its stop clip's script has ended: the horse stands.
        assertTrue(stop.isSuccess());
        assertEquals(0, horse.walkDirection);
        HorseTurnScript turn = new HorseTurnScript(horse);
        turn.start();
        // Its turn clip's script has ended: the turn is done and the horse faces the other way.
        assertTrue(turn.isSuccess());
        assertEquals(2, horse.getDirection());
        EngineLocator.unregisterThread(Thread.currentThread());
    }

    @Test
    public void aPingPongClipTurnsBackAtItsEnds() {
        EngineLocator.registerThread(new HandlerScheduler(new Handler(Looper.getMainLooper())), Thread.currentThread());
        // With three frames and ping-pong on, each tick moves one frame and reverses at frames 0
        // and 2. Starting from 0, six ticks show 1, 2, 1, 0, 1, 2.
        FrameCycler clip = new FrameCycler(new Cell[3]);
        MovieClipPlayer player = new MovieClipPlayer(clip);
        player.pingPong = true;
        int[] shown = new int[6];
        for (int i = 0; i < shown.length; i++) {
            player.tick();
            shown[i] = clip.frameIndex;
        }
        assertArrayEquals(new int[]{1, 2, 1, 0, 1, 2}, shown);
        EngineLocator.unregisterThread(Thread.currentThread());
    }
}
