package unnamed;

/**
 * The landscape's conditions for its life to show (LandscapeContext.conditions): hidden at night,
 * with the sun below the horizon, as the cat's wander takes night (isNight(1)); the birds' nest
 * then keeps its birds in (BirdsNestActor).
 */
public final class LandscapeConditions {
    public final LandscapeContext context;

    public LandscapeConditions(LandscapeContext context) {
        this.context = context;
    }

    public final boolean isHidden() {
        return this.context.sun.isNight(1);
    }
}
