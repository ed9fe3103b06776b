/*
 * Queued sheep bleat; running it plays the stored name and queues the next one.
 */
package yo.lib.sound;

import unnamed.DelayedAction;

public final class SheepSoundEvent extends DelayedAction {
	final SheepFlockSoundController controller;
	final String name;

	public SheepSoundEvent(long delayMs, SheepFlockSoundController controller, String name) {
		super(delayMs);
		this.controller = controller;
		this.name = name;
	}

	@Override
	public void run(boolean isLateTask) {
		// Cleared first; a late run skips playing and stops the chain until update restarts it.
		this.controller.pendingEvent = null;
		if (isLateTask) return;
		this.controller.startSound(this.name);
		this.controller.scheduleSound();
	}
}
