/*
 * Coffee break actor keyed "grandma_coffee" with two animations, idle and idle while eating a
 * snack, each weighted 0.5.
 */
package unnamed;

public final class GrandmaCoffeeScene extends CoffeeBreakActor {
    public GrandmaCoffeeScene() {
        super("grandma_coffee");
    }

    @Override
    public final ObjectPair2[] getAnimations() {
        Float weight = 0.5F;
        return new ObjectPair2[]{new ObjectPair2(weight, "coffee/idle"), new ObjectPair2(weight, "coffee/idle_eat_snack")};
    }
}
