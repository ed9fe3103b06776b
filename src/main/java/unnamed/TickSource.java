package unnamed;

/**
 * The tick clock that playback is timed against (PlaybackState).
 */
public interface TickSource {
}
