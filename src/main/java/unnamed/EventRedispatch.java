package unnamed;

/**
 * The delayed half of BitmapBackupManager.dispatchEvent: when the delay is up, the parked event is
 * delivered at once and leaves pending.
 */
public final class EventRedispatch implements NoArgAction {
    public final BitmapBackupManager manager;
    public final Event event;

    public EventRedispatch(BitmapBackupManager manager, Event event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        BitmapBackupManager.dispatchNow(this.manager, this.event);
        return UnitValue.INSTANCE;
    }
}
