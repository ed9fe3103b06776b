package unnamed;

/**
 * Playback of a track with position, pause and finish state.
 */
public interface TrackPlayer extends PlaybackComponent {
    boolean isPlaying();

    void stop();

    long getPosition();

    void play(TouchEventClassifier touchEventClassifier, StateSource excerpt, long time);

    void pause();

    boolean isFinished();
}
