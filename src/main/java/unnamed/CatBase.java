/*
 * Shared base for cat scripts. It runs animations at double speed and gives the actor's
 * tickListener a random value from 0.2 to 0.9 before start. While a turn delay is running, it
 * eases the actor's depth toward zero. It reports implausible horizontal positions and assigns
 * weights to particular animation transitions.
 */
package unnamed;

import rs.lib.mp.spine.SpineObject;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class CatBase extends LandscapeActor2 {
	/**
	 * Seconds left during which onUpdate keeps pulling worldZ toward 0; once it drops to 0 or
	 * below, the depth is left alone.
	 */
	public float turnDelay;

	public CatBase(String name) {
		super(name);
		// The motion speed factor is doubled for all cats (DogScript, the twin base, does the same).
		getLazyAnimator().speedFactor = 2.0f;
	}

	@Override
	public final void onFinishQueued() {
		super.onFinishQueued();
		SpineObject scheduler = getSpineObject();
		scheduler.getOnPostUpdate().fire();
	}

	@Override
	public final void onBeforeStart() {
		super.onBeforeStart();
		((ArenaActor) getActor()).tickListener = Diagnostics.randomFloat(RandomSource2.PROVIDER, 0.2f, 0.9f);
	}

	@Override
	public final void onUpdate(long timeMs) {
		super.onUpdate(timeMs);
		float seconds = timeMs * 0.001f;

		float absX = Math.abs(getActor().getWorldX());
		// A world x beyond ±3000 is sent as a non-fatal report with the x value attached as a key;
		// the update carries on as normal.
		if (absX > 3000) {
			CrashlyticsReporter.setCustomKey("cat.worldX", getActor().getWorldX());
			CrashlyticsReporter.logException(new IllegalStateException("Cat.x more than expected"));
		}

		if (turnDelay > 0.0f) {
			turnDelay -= seconds;
			float worldZ = getActor().getWorldZ();
			// Exponential easing toward 0. For a 16 ms frame the factor is exp(-0.032) ≈ 0.968, so
			// a depth of 100 becomes about 96.8. Because factors multiply, the total decay depends
			// only on elapsed time.
			float currentStep = (float) Math.exp((double) (-seconds * 2.0f));
			getActor().setWorldZ((worldZ - 0.0f) * currentStep + 0.0f);
		}
	}

	@Override
	public final float getTransitionCost(String from, String to) {
		// The first matching rule wins. For example, walk/0 to idle/sit skips the earlier rules
		// and costs 0.25. A pair matched by no rule falls back to the parent's cost.
		return (from.equals("walk/0") && to.equals("walk/turn") || from.equals("run/0") && to.equals("run/turn")) ?
		 0.1f :
		 StringUtil.startsWith(from, "idle/", false) && to.equals("walk/start") ? 0.3f :
		 from.equals("walk/stop") && StringUtil.startsWith(to, "idle/", false) ? 0.4f :
		 from.equals("walk/0") && StringUtil.startsWith(to, "idle/", false) || StringUtil.startsWith(from, "idle/", false) && to.equals("walk/0") ? 0.25f :
		 from.equals("scene/grandma_pet/end") || from.equals("grandpa/fisher/fishing_busted") ? 0.0f :
		 super.getTransitionCost(from, to);
	}
}
