/*
 * Runs one of two actions on a back-press handler when invoked, chosen by the mode fixed at
 * construction, and always returns the shared unit value.
 */
package unnamed;

public final class ActionInvoker extends ComposableLambdaBase implements NoArgAction {
    public final int mode;
    public final BackPressHandler handler;

    public ActionInvoker(BackPressHandler handler, int mode) {
        super(0);
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        // Mode 1 clears the handler's current callback; mode 0 and every other value handle a back
        // press.
        switch (mode) {
            case 0:
                this.handler.handleBackPress();
                return unit;
            case 1:
                this.handler.clearCurrentCallback();
                return unit;
            default:
                this.handler.handleBackPress();
                return unit;
        }
    }
}
