package unnamed;

/**
 * Builds a script's default walk target on first use (its LazyValue). Kind 25 is the grandpa's
 * pull-ups (GrandpaActivity kind 7): his place at the apple tree (DefaultAnimation variant 10).
 */
public final class TargetFactory implements NoArgAction {
    public final Object source;
    public final int kind;

    public TargetFactory(GrandpaActivity source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new DefaultAnimation((GrandpaActivity) this.source);
    }
}
