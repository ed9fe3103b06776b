package unnamed;

/**
 * The idle picks of the dog's walking behaviour (WalkingArenaBehavior, weighted by GradientBuilder):
 * the tree holds their bodies as DogIdleActions with the same kinds (0 and 1: DogBehavior 11 and
 * 10; 2: lie and rest; 3: sleep; 4: peeing; 5: shaking off), so this is that class under the name
 * its caller uses.
 */
public final class IdleActionLambda extends DogIdleActions {
    public IdleActionLambda(WalkingArenaBehavior behavior, int kind) {
        super(behavior, kind);
    }
}
