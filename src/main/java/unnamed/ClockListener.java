package unnamed;

/**
 * The listeners of a landscape clock's hands (ClockController), picked by kind: 0 is on the
 * minute timer and moves the hands to the moment's time; 1 is on the moment's changes, which can
 * turn live time (and with it the minute timer) on or off.
 * On a wallpaper's clock label (ClockLayer) kind 0 is on the session's state changes and shows
 * the time for two seconds, kind 1 is on the label's two-second timer and clears it.
 */
public final class ClockListener implements EventHandler5 {
    public final ClockController owner;
    public final int kind;
    public final ClockLayer layer;

    public ClockListener(ClockController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.layer = null;
    }

    public ClockListener(ClockLayer layer, int kind) {
        this.owner = null;
        this.kind = kind;
        this.layer = layer;
    }

    @Override
    public void onEvent(Object event) {
        if (this.layer != null) {
            if (this.kind == 0) {
                this.layer.showTime();
            } else {
                this.layer.clear();
            }
            return;
        }
        ClockController owner = this.owner;
        if (this.kind == 0) {
            owner.updateHands(owner.context.getTimeMillis());
        } else {
            owner.updateActive();
        }
    }
}
