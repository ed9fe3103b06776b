/*
 * A callback that asks the given control to schedule validation and then returns the unit value.
 */
package unnamed;

public final class UnitFloatFunction implements ScopeInitializer {
    public final int variant;
    public final SizedControl control;

    public UnitFloatFunction(SizedControl sizedControl, int i) {
        this.variant = i;
        this.control = sizedControl;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        SizedControl control = this.control;
        // The variant has no effect: every branch does the same two things.
        switch (variant) {
            case 0:
                control.scheduleValidation();
                return unit;
            case 1:
                control.scheduleValidation();
                return unit;
            case 2:
                control.scheduleValidation();
                return unit;
            default:
                control.scheduleValidation();
                return unit;
        }
    }
}
