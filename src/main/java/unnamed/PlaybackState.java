/*
 * Plain state holder for a tick source, a start time and a paused flag.
 */
package unnamed;

public final class PlaybackState extends DebugFlags3 {
    public TickSource clock;
    public long startTime;
    public boolean paused;
}
