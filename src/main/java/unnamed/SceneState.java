package unnamed;

/**
 * The village arena's scene state (VillageArena.state).
 */
public final class SceneState {
    public SceneMode mode;
    /** The actor the arena's scene is aimed at; null while there is none (the pig then may start its trips). Nothing sets it yet. */
    public Object target;

    /** A scene of the arena starts, aimed at target (null: at no actor; the grandma's milk bowl serve). */
    public final void activate(Object target) {
        this.target = target;
    }
}
