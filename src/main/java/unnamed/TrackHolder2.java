/*
 * Holds two separate command queues, each created with the holder and never replaced.
 */
package unnamed;

public final class TrackHolder2 {
    public final CommandQueue primaryStore = new CommandQueue();
    public final CommandQueue secondaryStore = new CommandQueue();
}
