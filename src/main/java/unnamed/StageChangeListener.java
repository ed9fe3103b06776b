package unnamed;

/**
 * Hears a picking vehicle's point-of-interest events for its TimedPickController (the kind is kept
 * as given). When the vehicle has halted at the stop the controller picked ("poiStop", the only
 * event VehicleActor sends there), it stays stopped with no timer of its own; the controller's
 * countdown is started here (triggerPick), and when it runs out onTick picks the next stop and
 * starts the vehicle again. Events of another type are ignored, as in CarFinishHandler, the other
 * listener on these events.
 */
public final class StageChangeListener implements EventHandler5 {
    public final TimedPickController owner;
    public final int kind;

    public StageChangeListener(TimedPickController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        if (event instanceof EventWrapper && !"poiStop".equals(((EventWrapper) event).getType())) {
            return;
        }
        this.owner.triggerPick();
    }
}
