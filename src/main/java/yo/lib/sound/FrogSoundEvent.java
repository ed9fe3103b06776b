/*
 * Queued frog croak carrying the name picked in scheduleSound; running it plays that name and
 * queues the next croak.
 */
package yo.lib.sound;

import unnamed.DelayedAction;

public final class FrogSoundEvent extends DelayedAction {
	final FrogMultiSoundController controller;
	final String name;

	public FrogSoundEvent(long delayMs, FrogMultiSoundController controller, String name) {
		super(delayMs);
		this.controller = controller;
		this.name = name;
	}

	@Override
	public void run(boolean isLateTask) {
		// Cleared before anything else, so even a late run, which plays nothing, leaves no stale
		// reference for update to remove.
		this.controller.pendingEvent = null;
		if (isLateTask) return;
		this.controller.startSound(this.name);
		this.controller.scheduleSound();
	}
}
