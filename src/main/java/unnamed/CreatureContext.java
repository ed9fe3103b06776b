package unnamed;

/**
 * The holder that a radar tile download's finish listener (MultiActionLambda2 kind 28) starts
 * from: its active runnable targets the tile repository that takes the finished download.
 */
public final class CreatureContext {
    public Object activeRunnable;
}
