package unnamed;

/**
 * Resets an object before it is used again: reset empties it.
 */
public interface SharedSingleton {
    void reset(ChunkSourceWrapper value);
}
