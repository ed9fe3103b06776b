package unnamed;

/**
 * A step of the grandpa's pull-ups (GrandpaActivity kind 7). Kind 1 follows the last clip
 * ("pull_up/end"): the pull-ups are over and the script finishes.
 */
public final class PullupCallback implements ScopeInitializer {
    public final GrandpaActivity activity;
    public final int kind;

    public PullupCallback(GrandpaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        this.activity.finish();
        return UnitValue.INSTANCE;
    }
}
