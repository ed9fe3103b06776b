/*
 * Checks how DepthInfo and ParallaxInfo behave when they read manifest JSON a second time with
 * fewer keys, and runs a TrainLocomotive through a tap and 5 s of ticks. DepthInfo resets absent
 * keys to their defaults on each read. ParallaxInfo keeps the earlier radiusFactor when the new
 * JSON has none, but resets focus. The train test registers a HandlerScheduler for the current
 * thread and makes it the main controller before building a LandscapeView2 and the train on it.
 */
package yo.lib.mp.model.landscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ActionCategories;
import unnamed.EngineLocator;
import unnamed.HandlerScheduler;
import unnamed.LandscapeView2;
import unnamed.TrainLocomotive;

/** How a landscape view's depth and parallax settings are read from its manifest. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LandscapeViewDepthTest {
    @Test
    public void absentKeysFallBackToDefaultsNotToEarlierValues() {
        DepthInfo depth = new DepthInfo();
        // Values given in the JSON are taken as they are; horizonStartDepth, which is not given,
        // reads 1.
        depth.readJson(Json.Default.parseToJsonElement("{\"nearMeters\":50,\"farMeters\":900,\"horizonMeters\":2000}"));
        assertEquals(50.0f, depth.getNearMeters(), 0.0f);
        assertEquals(900.0f, depth.getFarMeters(), 0.0f);
        assertEquals(2000.0f, depth.getHorizonMeters(), 0.0f);
        assertEquals(1.0f, depth.getHorizonStartDepth(), 0.0f);
        // An empty object brings near back to 300, far to 1500 and horizon to 0, instead of
        // keeping 50, 900 and 2000.
        depth.readJson(Json.Default.parseToJsonElement("{}"));
        assertEquals(300.0f, depth.getNearMeters(), 0.0f);
        assertEquals(1500.0f, depth.getFarMeters(), 0.0f);
        assertEquals(0.0f, depth.getHorizonMeters(), 0.0f);
        assertEquals(5000.0f, depth.getHorizonGraphShiftX(), 0.0f);
    }

    @Test
    public void parallaxRadiusDefaultsPerAxis() {
        ParallaxInfo parallax = new ParallaxInfo();
        // Only y is given in radiusFactor, so x falls back to 1. The absent speedRps takes
        // ParallaxInfo.SPEED_RPS.
        parallax.readJson(Json.Default.parseToJsonElement("{\"focus\":0.4,\"radiusFactor\":{\"y\":0.5}}"));
        assertEquals(0.4f, parallax.getFocus(), 1e-6f);
        assertEquals(ParallaxInfo.SPEED_RPS, parallax.getSpeedRps(), 0.0f);
        assertEquals(1.0f, parallax.getRadiusFactor().x, 0.0f);
        assertEquals(0.5f, parallax.getRadiusFactor().y, 0.0f);
        // No radiusFactor object: the last one read stays.
        parallax.readJson(Json.Default.parseToJsonElement("{\"speedRps\":0.25}"));
        assertEquals(0.5f, parallax.getRadiusFactor().y, 0.0f);
        assertEquals(0.25f, parallax.getSpeedRps(), 0.0f);
        // Focus is absent from this read and drops from 0.4 back to 0, even though radiusFactor
        // was kept.
        assertEquals(0.0f, parallax.getFocus(), 0.0f);
    }

    /** A tap starts a stopped train with a 4 s horn, which ends while the train rides on. */
    @Test
    public void trainHornEndsWhileTheTrainMoves() {
        // The scheduler gets a null handler. It is registered for the test thread and set as
        // mainController before the view and train are built.
        HandlerScheduler engine = new HandlerScheduler(null);
        EngineLocator.registerThread(engine, Thread.currentThread());
        EngineLocator.mainController = engine;
        LandscapeView2 view = new LandscapeView2(new ActionCategories() {
            @Override
            public void doInit() {
            }
        }, null);
        TrainLocomotive train = new TrainLocomotive(view, "goods");
        train.cruiseVelocity = 0.3f;
        train.doTap(null);
        assertTrue(train.soundPlaying);
        // 50 ticks of 100 ms make 5 s, past the 4 s horn, so the sound must have stopped by the
        // time the state is checked as 0.
        for (int i = 0; i < 50; i++) {
            train.tick(100L);
        }
        assertEquals(0, train.getState());
        assertFalse(train.soundPlaying);
    }
}
