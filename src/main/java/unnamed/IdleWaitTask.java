/*
 * Keeps a scene target idle for a set number of milliseconds. Each update applies a zero movement
 * through the target's animator and counts the frame time down, finishing once the budget is
 * spent. The actor is made visible when the task finishes.
 */
package unnamed;

public class IdleWaitTask extends ScopedSceneTask {
	public final String description;
	public long remainingMillis;

	public IdleWaitTask(long remainingMillis) {
		this.remainingMillis = remainingMillis;
		this.description = "idle(" + remainingMillis + " ms)";
	}

	@Override
	public String describe() {
		return this.description;
	}

	@Override
	public void onFinishing() {
		getTarget().getActor().setVisible(true);
	}

	@Override
	public final void update2(float f) {
		// A non-finite offset records the arena coordinates and offset components as crash keys
		// and fails, skipping the countdown for that frame.
		if (!getTarget().getOffsetPosition().isFinite()) {
			CrashlyticsReporter.setCustomKey("actor.worldX", getArena().getWorldX());
			CrashlyticsReporter.setCustomKey("actor.worldZ", getArena().getWorldZ());
			CrashlyticsReporter.setCustomKey("positionOffset.x", getTarget().offset.data[0]);
			CrashlyticsReporter.setCustomKey("positionOffset.y", getTarget().offset.data[1]);
			Checks.fail("Position is infinite");
			return;
		}
		getTarget().getLazyAnimator().applyMovement(new Vector3(0.0f), getTarget().getLazyAnimator().speedFactor, f);
		// At most 50 ms are consumed per frame
		this.remainingMillis -= Math.min(50, (int) (f * 1000.0f));
		// For example, 120 ms at 16 ms frames reaches -8 on the eighth frame and finishes.
		if (this.remainingMillis <= 0) {
			finish();
		}
	}
}
