package unnamed;

/**
 * When the cat last visited the village's bench spots (VillageArena.getVisitLog()): the cat's
 * wander script waits a while after each visit before it goes to grandma's bench or to the milk
 * bowl again. CatDrinkMilkScene stamps the milk bowl time when it starts.
 */
public final class VillageVisitLog {
    /** Clock2 time of the cat's last visit to grandma on the bench, 0 before the first one. */
    public long lastGrandmaBenchTime;
    /** Clock2 time the cat last started drinking from the milk bowl, 0 before the first time. */
    public long lastMilkBowlTime;
}
