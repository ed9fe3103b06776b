package unnamed;

/**
 * A modifier node that takes part in layout placement (the base of TimedPlayable, which is told
 * its time and its placed coordinates).
 */
public interface Playable {
}
