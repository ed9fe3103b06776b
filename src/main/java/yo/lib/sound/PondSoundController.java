/*
 * Drives pond ambience: goose, heron and crane calls on its own event chain, plus the frog and
 * duck controllers it creates and updates. update first refreshes the child controllers, then
 * derives a delay factor from sun altitude that is set only in daylight. When that factor changes,
 * update replaces the queued PondSoundEvent. Each event plays its path and calls scheduleSound
 * again.
 */
package yo.lib.sound;

import unnamed.StringConcat;

import unnamed.Checks;
import unnamed.AnalyticsHolder;
import unnamed.ArrayUtil;
import unnamed.DelayedAction;
import unnamed.FlowBuilder;
import unnamed.Preconditions2;
import unnamed.RandomSource2;
import unnamed.SkinLoader;
import unnamed.ModelSnapshot;
import unnamed.SoundManagerBase;
import unnamed.SoundQueue;
import unnamed.StringUtils;
import unnamed.Tween;

public final class PondSoundController extends SoundManagerBase {
	private final SkinLoader soundPool;
	private final FrogMultiSoundController frogController;
	private final DuckMultiSoundController duckController;
	private float delayFactor = Float.NaN;
	DelayedAction pendingEvent;

	public PondSoundController(ModelSnapshot soundContext) {
		super(soundContext);
		var pool = new SkinLoader(soundContext.sceneHost, 3);
		this.soundPool = pool;
		this.soundContext.observers.add(pool);
		this.frogController = new FrogMultiSoundController(soundContext);
		this.duckController = new DuckMultiSoundController(soundContext);
	}

	/**
	 * Delay is 1000*delayFactor ms times a random fraction; a factor of 50 gives up to 50000 ms.
	 */
	final void scheduleSound() {
		float k = 1000;
		float delayFactor_ = this.delayFactor;
		long longerDelayMs = (long) (k * delayFactor_ * RandomSource2.PROVIDER.nextFloat());
		String sound;
		float rnd1 = RandomSource2.PROVIDER.nextFloat();
		// A value below 0.3 picks one of the goose files, below 0.6 a heron file, and below 1
		// crane-01.
		if (rnd1 < 0.3) {
			sound = "goose-" + FlowBuilder.padTwoDigits(ArrayUtil.randomIntBetween(1, 3));
		} else if (rnd1 < 0.6) {
			sound = "heron-" + FlowBuilder.padTwoDigits(ArrayUtil.randomIntBetween(1, 3));
		} else if (rnd1 < 1) {
			sound = "crane-01";
		} else {
			sound = null;
		}

		String path = StringConcat.concat2("core/", sound);
		var e = new PondSoundEvent(longerDelayMs, this, path);
		SoundQueue queue = this.soundContext.overlayEffect;
		if (queue != null) {
			queue.addEvent(e);
			pendingEvent = e;
			return;
		}
		Preconditions2.fail("Required value was null.");
	}

	public final void update() {
		// The child controllers update first, whether or not the pond calls themselves change.
		frogController.update();
		duckController.update();

		ModelSnapshot soundContext = this.soundContext;

		float delayFactor_;
		if (!soundContext.isWinterLike()) {
			if (Double.isNaN(soundContext.solarAltitude)) {
				delayFactor_ = Float.NaN;
			} else {
				// Only a sun above the horizon gives a delay: mapRange maps the altitude from 0..8
				// onto 10..1, and the result is multiplied by 50. Winter, an unknown altitude, or
				// an altitude at or below 0 all leave NaN.
				if (soundContext.solarAltitude > 0) {
					double a = soundContext.solarAltitude;
					delayFactor_ = AnalyticsHolder.mapRange((float) a, 0.0f, 8.0f, 10.0f, 1.0f) * 50.0f;
				} else {
					delayFactor_ = Float.NaN;
				}
			}
		} else {
			delayFactor_ = Float.NaN;
		}

		if (delayFactor == delayFactor_) {
			return;
		}

		delayFactor = delayFactor_;
		if (pendingEvent != null) {
			// Uses requireEffect instead of testing overlayEffect for null as the sibling
			// controllers do.
			SoundQueue queue = this.soundContext.requireEffect();
			queue.removeEvent(pendingEvent);
		}


		if (!Float.isNaN(delayFactor_)) {
			scheduleSound();
		}
	}
}
