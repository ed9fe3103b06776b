/*
 * Playable that also accepts a time and a playback listener.
 */
package unnamed;

public interface TimedPlayable extends Playable {
    void setTime(long time);

    void setPlaybackListener(Coordinates coordinates);
}
