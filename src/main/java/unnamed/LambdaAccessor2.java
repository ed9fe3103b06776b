package unnamed;

/**
 * The monument's (TownObject variant 1) listener of the weather state's changes: a change brings
 * the sweeper and the angel up to date again (refreshSweeper), as attaching does.
 */
public final class LambdaAccessor2 implements EventHandler5 {
    public final TownObject owner;
    public final int kind;

    public LambdaAccessor2(TownObject owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        this.owner.refreshSweeper();
    }
}
