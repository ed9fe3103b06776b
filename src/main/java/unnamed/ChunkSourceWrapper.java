package unnamed;

/**
 * An object that can be emptied for reuse.
 */
public interface ChunkSourceWrapper {
    void clear();
}
