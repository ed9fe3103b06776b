package unnamed;

/**
 * A behaviour's follow-up, kind picks whose: 9 is CatWanderBehavior's random-level walk
 * (walkTo's completion), 0 and 1 are GrandmaSunbatheDrink's sled-ride sequence (its finish
 * listener and the completion of each SledRideScript it submits).
 */
public final class BehaviorCallback implements NoArgAction, ScopeInitializer {
    public final Object owner;
    public final int kind;

    public BehaviorCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 9: once walkTo has put the cat on its level, the cat's next think picks where it
        // walks; nothing more is due here (DogWalkBehavior's same random-level walk ends with
        // SwitchSupplier2 kind 23, which does nothing, and CowWanderBehavior passes none).
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object event) {
        // Kinds 0 and 1: the sequence's own steps (its think loop and onDispose) do the work.
        return invoke();
    }
}
