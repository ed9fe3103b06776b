package unnamed;

/**
 * Hears a clock animator's play state: SceneItemView calls it with the new playing flag each time
 * the animator starts or pauses.
 */
public interface PlayListener {
    void onPlayingChanged(boolean playing);
}
