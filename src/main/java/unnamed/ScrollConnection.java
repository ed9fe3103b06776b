package unnamed;

/**
 * Takes part in nested scrolling (Compose's NestedScrollConnection): before and after a child
 * scrolls or flings, it may consume part of the delta or velocity and returns what it consumed.
 * Offsets and velocities are packed pairs of floats; source says whether the scroll comes from a
 * drag (1) or a fling (2).
 */
public interface ScrollConnection {
    long onPreScroll(int source, long available);

    long onPostScroll(long consumed, long available, int source);

    Object onPreFling(long available, Continuation2 continuation);

    Object onPostFling(long consumed, long available, Continuation2 continuation);
}
