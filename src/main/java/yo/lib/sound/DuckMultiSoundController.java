/*
 * Plays randomly chosen duck calls at random intervals while the weather allows. update derives a
 * delay factor in seconds from winter state, rain text and temperature. When that factor changes,
 * update cancels the queued DuckSoundEvent and schedules a new one on the snapshot's overlayEffect
 * queue. Each event plays through startSound and calls scheduleSound again, so one chain runs
 * until update cancels it. Weather fields are set from outside; update reads only rainIntensity
 * and tem.
 */
package yo.lib.sound;

import unnamed.Checks;
import unnamed.ArrayUtil;
import unnamed.DelayedAction;
import unnamed.Diagnostics;
import unnamed.FlowBuilder;
import unnamed.Preconditions2;
import unnamed.RandomSource2;
import unnamed.ModelSnapshot;
import unnamed.SoundManagerBase;
import unnamed.SoundQueue;

public final class DuckMultiSoundController extends SoundManagerBase {
	private boolean isSunRising;
	private float sunElevation;
	private float tem;
	private String rainIntensity;
	private String seasonId;
	private float windSpeed;

	/**
	 * Seconds scale for the gap between calls; NaN means silent. It starts as NaN, so the first
	 * update with a real value schedules.
	 */
	private float delayFactor = Float.NaN;
	/**
	 * The one queued event, kept so update can remove it; the event clears it when it runs.
	 */
	DelayedAction pendingEvent;

	public DuckMultiSoundController(ModelSnapshot soundContext) {
		super(soundContext);
	}

	/**
	 * Delay is delayFactor*1000 ms times a random fraction, with a 1% chance of four times that.
	 * Example: a factor of 10 gives up to 10000 ms, or up to 40000 ms on the rare branch.
	 */
	final void scheduleSound() {
		double rnd1 = RandomSource2.PROVIDER.nextFloat();
		long longerDelayMs;
		if (rnd1 < 0.01) {
			longerDelayMs = (long) (4 * this.delayFactor * 1000 * RandomSource2.PROVIDER.nextFloat());
		} else {
			longerDelayMs = (long) (this.delayFactor * 1000 * RandomSource2.PROVIDER.nextFloat());
		}

		var e = new DuckSoundEvent(longerDelayMs, this);
		SoundQueue queue = this.soundContext.overlayEffect;
		if (queue != null) {
			queue.addEvent(e);
			pendingEvent = e;
			return;
		}
		Preconditions2.fail("Required value was null.");
	}

	public final String getRainIntensity() {
		return rainIntensity;
	}

	public final String getSeasonId() {
		return seasonId;
	}

	public final float getSunElevation() {
		return sunElevation;
	}

	public final float getTem() {
		return tem;
	}

	public final float getWindSpeed() {
		return windSpeed;
	}

	public final boolean isSunRising() {
		return isSunRising;
	}

	public final void setRainIntensity(String rainIntensity) {
		this.rainIntensity = rainIntensity;
	}

	public final void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
	}

	public final void setSunElevation(float sunElevation) {
		this.sunElevation = sunElevation;
	}

	public final void setSunRising(boolean sunRising) {
		isSunRising = sunRising;
	}

	public final void setTem(float tem) {
		this.tem = tem;
	}

	public final void setWindSpeed(float windSpeed) {
		this.windSpeed = windSpeed;
	}

	/**
	 * Files 4 to 7 go to a pool slot taken from randomIntBetween(1, 5) minus one; all other files
	 * use slot 0. Volume and pan are randomized on each call.
	 */
	final void startSound(int i) {
		String path = "core/" + "duck-" + FlowBuilder.padTwoDigits(i);

		int soundPoolIndex;
		if (i < 4 || i >= 8) {
			soundPoolIndex = 0;
		} else {
			soundPoolIndex = ArrayUtil.randomIntBetween(1, 4 + 1) - 1;
		}

		float pan = ArrayUtil.lerpRandom(-1f, 1f, Float.NaN);
		float volumeFactor = Diagnostics.scaleOffset(RandomSource2.PROVIDER, 0.8f, 0.2f);
		this.pool.play(path, volumeFactor, pan, soundPoolIndex);
	}

	public final void update() {
		boolean isWinterLike = this.soundContext.isWinterLike();

		float delayFactor_ = Float.NaN;


		// No rain gives 10 s and light rain 20 s; any other rain text, winter, or a temperature
		// below zero leaves NaN.
		if (!isWinterLike) {
			if (rainIntensity != null) {
				if ("light".equals(rainIntensity)) {
					delayFactor_ = 20f;
				}
			} else {
				delayFactor_ = 10f;
			}


			if (tem < 0) {
				delayFactor_ = Float.NaN;
			}
		}


		// NaN never equals NaN, so a silent result always falls through and cancels any pending
		// event.
		if (delayFactor == delayFactor_) {
			return;
		}

		delayFactor = delayFactor_;
		if (pendingEvent != null) {
			SoundQueue queue = this.soundContext.overlayEffect;
			if (queue == null) {
				Preconditions2.fail("Required value was null.");
				return;
			}
			queue.removeEvent(pendingEvent);
		}
		if (!Float.isNaN(delayFactor_)) {
			scheduleSound();
		}
	}
}
