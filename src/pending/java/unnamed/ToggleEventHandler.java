package unnamed;

/**
 * kind 0 sets pendingTime to 0 when enabled and -1 when disabled; 1 refreshes; others refresh then
 * invalidate.
 */
public final class ToggleEventHandler implements Callback2 {
    public final int kind;
    public final ToggleOwner owner;

    public ToggleEventHandler(ToggleOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ToggleOwner owner = this.owner;
        Boolean enabled = (Boolean) value;

        switch (kind) {
            case 0:
                owner.pendingTime = enabled.booleanValue() ? 0L : -1L;
                return unit;
            case 1:
                owner.refresh();
                return unit;
            default:
                owner.refresh();
                owner.invalidate();
                return unit;
        }
    }
}
