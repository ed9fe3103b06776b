/*
 * Queued step of the duck chain: when it runs, it plays one call and schedules the next.
 */
package yo.lib.sound;

import unnamed.ArrayUtil;
import unnamed.DelayedAction;

public final class DuckSoundEvent extends DelayedAction {
	final DuckMultiSoundController controller;

	public DuckSoundEvent(long delayMs, DuckMultiSoundController controller) {
		super(delayMs);
		this.controller = controller;
	}

	@Override
	public void run(boolean isLateTask) {
		// Cleared first, so update never removes an event that has already fired; a late run stops
		// the chain without rescheduling.
		this.controller.pendingEvent = null;
		if (isLateTask) return;
		int i = ArrayUtil.randomIntBetween(1, 8);
		this.controller.startSound(i);
		this.controller.scheduleSound();
	}
}
