package unnamed;

/**
 * A change that the window hands to the main thread. Kind 11: the current weather's cloudiness
 * (partly cloudy or not), dispatched on the window's cloudSignal.
 */
public final class ChangeEventAction implements NoArgAction {
    public final Object target;
    public final boolean value;
    public final int kind;

    public ChangeEventAction(Object target, boolean value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 11:
                ((YoWindowApp) target).cloudSignal.dispatch(value);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("ChangeEventAction: unknown kind " + kind);
        }
    }
}
