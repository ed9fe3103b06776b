package unnamed;

/**
 * The built-in landscape that ServiceFactory makes for kind 7 (not the SceneLandscape script).
 */
public final class SceneLandscape2 {
    public SceneLandscape2() {
    }
}
