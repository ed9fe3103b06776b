package unnamed;

/**
 * The snowman's signal listeners, one class told apart by kind: 0 follows the sleep monitor's new
 * state, 1 the snowman visibility change of the context's seasonal decor (onAttached redoes the
 * build-up by the date), 2 the blink ticker.
 */
public final class StateListener2 implements EventHandler5 {
    public final SnowmanWidget owner;
    public final int kind;

    public StateListener2(SnowmanWidget owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        SnowmanWidget snowman = this.owner;
        switch (this.kind) {
            case 0:
                snowman.applySleepState();
                return;
            case 1:
                snowman.onAttached();
                return;
            default: {
                // One blink per tick: both eyes play their clip again from the start frame (the
                // player's setPaused(true) switches its frame timer on).
                MovieClipPlayer left = snowman.leftEyeBlinker;
                MovieClipPlayer right = snowman.rightEyeBlinker;
                if (left == null || right == null) {
                    return;
                }
                left.gotoStartFrame();
                left.setPaused(true);
                right.gotoStartFrame();
                right.setPaused(true);
            }
        }
    }
}
