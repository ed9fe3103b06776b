/*
 * A sprite that keeps a list of tasks and an update timer. The timer runs only while the sprite is
 * visible, and the timer's tick handler is subscribed only while the sprite is active. Before its
 * children are disposed, it releases the listed actors.
 */
package unnamed;

import java.util.ArrayList;

public final class DisposableTaskHolder extends ActivatableSprite {

    public final float scale = 1.0f;
    public final ArrayList tasks = new ArrayList<>();

    public final RsTimer updateTimer = new RsTimer(1000L, 0);
    public final HexColor pulseCounter = new HexColor(0);
    public final ActionDispatcher3 timerTick = new ActionDispatcher3(this, 13);

    public DisposableTaskHolder(ClassicSky sky) {
        super(sky);
    }

    @Override
    public final void doBeforeChildrenDispose() {
        ArrayList tasks = this.tasks;
        // This loop runs once for each entry present at the start and always releases the element
        // at index 0.
        for (int size = tasks.size(); size > 0; size--) {
            Object elem = tasks.get(0);
            ((StarActor) elem).release();
        }
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        RsTimer rsTimer = this.updateTimer;
        // The timer is toggled only when its running state differs from the new visibility.
        if (rsTimer.running != z) {
            rsTimer.setEnabled(z);
        }
    }

    @Override
    public final void onActiveChanged(boolean z) {
        if (z) {
            // The tick handler is added on activation and removed on deactivation, so ticks reach
            // it only while the sprite is active.
            this.updateTimer.tickSignal.add(this.timerTick);
        } else {
            this.updateTimer.tickSignal.remove(this.timerTick);
        }
    }
}
