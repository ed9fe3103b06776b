package unnamed;

/**
 * Hears a change of a cattle's state. Kind 14 is its head going down or up (CattleActor's
 * headDownState): the actor's world transform is marked for recomputing, as a change of its pose
 * moves its bounds.
 */
public final class CattleCallback implements ScopeInitializer {
    public final CattleActor actor;
    public final int kind;

    public CattleCallback(CattleActor actor, int kind) {
        this.actor = actor;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.actor.invalidate();
        return UnitValue.INSTANCE;
    }
}
