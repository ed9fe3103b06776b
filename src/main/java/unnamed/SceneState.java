package unnamed;

/**
 * The village arena's scene state (VillageArena.state).
 */
public final class SceneState {
    public SceneMode mode;
}
