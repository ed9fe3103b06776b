package unnamed;

/**
 * The listeners of a SunTwilightController, one class for all three, picked by kind: 0 hears its
 * location's moment change and recomputes the date and the lit rooms, 1 is the slow timer's tick,
 * which does the same, and 2 is the fast timer's tick, which moves the lit rooms on by one room and
 * draws the next delay.
 */
public final class ObserverAdapter implements EventHandler5 {
    public final SunTwilightController owner;
    public final int kind;

    public ObserverAdapter(SunTwilightController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        SunTwilightController owner = this.owner;
        switch (this.kind) {
            case 2:
                // The sheet lights litRoomCount rooms counted from roomIndexOffset (its shader
                // takes both), so one step of the offset puts one room out and lights another;
                // refreshTimer's delay shrinks with the lit count, so a room stays lit about as
                // long whatever that count is.
                owner.sunSprite.roomIndexOffset++;
                owner.refreshTimer();
                return;
            default:
                owner.refreshDate();
                return;
        }
    }
}
