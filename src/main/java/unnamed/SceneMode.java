package unnamed;

/**
 * The mode of the village arena's scene state (VillageArena.state); Santa (SceneLandscape) flies
 * only while it is not OFF.
 */
public enum SceneMode {
    OFF
}
