package unnamed;

/**
 * The listeners of a landscape clock's hands (ClockController), picked by kind: 0 is on the
 * minute timer and moves the hands to the moment's time; 1 is on the moment's changes, which can
 * turn live time (and with it the minute timer) on or off.
 */
public final class ClockListener implements EventHandler5 {
    public final ClockController owner;
    public final int kind;

    public ClockListener(ClockController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object event) {
        ClockController owner = this.owner;
        if (this.kind == 0) {
            owner.updateHands(owner.context.getTimeMillis());
        } else {
            owner.updateActive();
        }
    }
}
