/*
 * Adapts an ActionTarget to a no-argument action: the index fixed at construction selects which of
 * the target's three methods runs, and the call always returns UnitValue.
 */
package unnamed;

public final class IndexedAction implements NoArgAction {
    public final int index;
    public final ActionTarget target;

    public IndexedAction(ActionTarget actionTarget, int index) {
        this.index = index;
        this.target = actionTarget;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        ActionTarget actionTarget = this.target;
        // Index 0 runs execute0 and 1 runs execute1; any other value, including negatives, runs
        // execute2.
        switch (index) {
            case 0:
                actionTarget.execute0();
                return unit;
            case 1:
                actionTarget.execute1();
                return unit;
            default:
                actionTarget.execute2();
                return unit;
        }
    }
}
