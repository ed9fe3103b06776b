package unnamed;

/**
 * Which level of the arena an actor is put on (ParkLevels.info): the ground level, where the
 * dog's skeleton chase and the horse's wander take place.
 */
public final class LevelInfo {
    public final Labeled levelId;

    public LevelInfo(Labeled levelId) {
        this.levelId = levelId;
    }
}
