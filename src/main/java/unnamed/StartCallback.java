/*
 * Callback told apart by kind: kind 0 checks its argument, then calls the owner's onPrepare3; any
 * other kind does nothing, and both return the unit value.
 */
package unnamed;

/**
 * Kind 0 runs the abduction's prepare step once the UFO has loaded.
 */
public final class StartCallback implements Callback2 {
    public final int kind;
    public final AbductionLandscape owner;

    public StartCallback(AbductionLandscape owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // The cast and the getClass call throw on an argument that is not a Script or is null,
            // so onPrepare3 never runs then.
            case 0:
                ((Script) obj).getClass();
                this.owner.onPrepare3();
                return UnitValue.INSTANCE;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
