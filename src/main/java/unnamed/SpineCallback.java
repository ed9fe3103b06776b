/*
 * Wraps a CallbackTarget as a NoArgAction whose invoke calls handleCallback and returns the unit
 * value.
 */
package unnamed;

public final class SpineCallback implements NoArgAction {
    public final int kind;
    public final CallbackTarget actor;

    public SpineCallback(CallbackTarget actor, int kind) {
        this.kind = kind;
        this.actor = actor;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        CallbackTarget actor = this.actor;
        // kind selects no different behaviour: every value calls handleCallback.
        switch (kind) {
            case 0:
                actor.handleCallback();
                return unit;
            default:
                actor.handleCallback();
                return unit;
        }
    }
}
