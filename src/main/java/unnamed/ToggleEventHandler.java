package unnamed;

/**
 * kind 0 sets the snowman's blink countdown to 0 when enabled and -1 when disabled; 1 refreshes
 * (its life script); others refresh then invalidate (its interactivity).
 */
public final class ToggleEventHandler implements Callback2 {
    public final int kind;
    public final SnowmanActor owner;

    public ToggleEventHandler(SnowmanActor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SnowmanActor owner = this.owner;
        Boolean enabled = (Boolean) value;

        switch (kind) {
            case 0:
                owner.setBlinkCountdown(enabled.booleanValue() ? 0L : -1L);
                return unit;
            case 1:
                owner.updateSleepScript();
                return unit;
            default:
                owner.updateSleepScript();
                owner.updateInteractive();
                return unit;
        }
    }
}
