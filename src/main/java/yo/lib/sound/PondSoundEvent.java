/*
 * One pond call waiting in the queue. It plays a full "core/" path with random pan and volume
 * through the controller's inherited pool, then asks for the next call.
 */
package yo.lib.sound;

import unnamed.ArrayUtil;
import unnamed.DelayedAction;
import unnamed.Diagnostics;
import unnamed.RandomSource2;

public final class PondSoundEvent extends DelayedAction {
    final PondSoundController controller;
    final String path;

    public PondSoundEvent(long delayMs, PondSoundController controller, String path) {
        super(delayMs);
        this.controller = controller;
        this.path = path;
    }

    @Override
    public void run(boolean isLateTask) {
        // Cleared first, so update's cancel never targets a fired event. A late run neither plays
        // nor reschedules, which ends the chain until update schedules again.
        this.controller.pendingEvent = null;
        if (isLateTask) return;
        float pan = ArrayUtil.lerpRandom(-1f, 1f, Float.NaN);
        float volumeFactor = Diagnostics.scaleOffset(RandomSource2.PROVIDER, 0.8f, 0.2f);
        this.controller.pool.play(this.path, volumeFactor, pan, 0);
        this.controller.scheduleSound();
    }
}
