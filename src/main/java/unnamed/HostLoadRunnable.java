package unnamed;

/**
 * A step of the host load that runs once the options are read (HostLoadTask adds kind 0 after the
 * options load, in order). What the step did is not kept in the tree: it does nothing, and the
 * load goes on.
 */
public final class HostLoadRunnable implements NoArgAction {
    public final HostLoadTask task;
    public final int kind;

    public HostLoadRunnable(HostLoadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
