package unnamed;

/**
 * Kind 9 runs after the kennel sleep start animation: the dog now lies in its sleep pose, so a
 * later start request does not play the start animation again.
 */
public final class IdleCallback implements Callback2 {
    public final int kind;
    public final KennelSleepScript owner;

    public IdleCallback(KennelSleepScript owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 9:
                ((Script) obj).getClass();
                this.owner.started2 = true;
                return UnitValue.INSTANCE;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
