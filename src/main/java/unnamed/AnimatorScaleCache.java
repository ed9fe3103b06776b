package unnamed;

/**
 * The shared animator-duration-scale observers, one per context (Compose's animationScale map in
 * WindowRecomposer): MotionDurationScaleContext looks a context up here under the map's lock and
 * puts the state it builds for a context seen for the first time.
 */
public final class AnimatorScaleCache {
    public static final ChunkArrays cache = new ChunkArrays();

    private AnimatorScaleCache() {
    }
}
