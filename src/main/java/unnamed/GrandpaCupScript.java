package unnamed;

/**
 * Grandpa's cup of coffee on the bench (the arena's "cup" command for grandpa): the coffee break
 * that grandma has too (GrandmaCoffeeScene), with her two idles, as grandpa's own are not kept.
 */
public final class GrandpaCupScript extends CoffeeBreakActor {
    public GrandpaCupScript() {
        super("grandpa_cup");
    }

    @Override
    public final ObjectPair2[] getAnimations() {
        Float weight = 0.5F;
        return new ObjectPair2[]{new ObjectPair2(weight, "coffee/idle"), new ObjectPair2(weight, "coffee/idle_eat_snack")};
    }
}
