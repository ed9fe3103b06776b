/*
 * Runs a kind-selected action against a NestTouchController and always returns the shared
 * UnitValue instance. Kind 0 only null-checks the controller, while other kinds read its
 * pendingDetouch flag.
 */
package unnamed;

public final class KindTargetAction implements NoArgAction {
    public final int kind;

    public final NestTouchController target;

    public KindTargetAction(NestTouchController controller, int kind) {
        this.kind = kind;
        target = controller;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        NestTouchController target = this.target;
        switch (kind) {
            case 0:
                target.getClass();
                return unit;
            default:
                boolean pendingDetouch = target.pendingDetouch;
                return unit;
        }
    }
}
