package unnamed;

/**
 * The room light's chance timer (RoomLightController.updateScheduledTask queues it on the
 * landscape's timer queue with nextTime as its delay): when it comes due the chance roll flips, so
 * a lit room goes dark or a dark one lights up, and the next flip is drawn.
 */
public final class ScheduledLightTask extends DelayedAction {
    public final RoomLightController controller;

    public ScheduledLightTask(RoomLightController controller, long delay) {
        super(delay);
        this.controller = controller;
    }

    /**
     * Clears the controller's pending task even when cancelled, so a new one can be queued.
     */
    @Override
    public final void run(boolean cancelled) {
        RoomLightController controller = this.controller;
        controller.scheduledTask = null;
        if (cancelled) {
            return;
        }
        controller.isChanceHit = !controller.isChanceHit;
        controller.updateNextTime();
        controller.update();
    }
}
