package unnamed;

/**
 * The values recorded for rulers (SizedSource keys), kept in three parallel arrays: the key, its
 * float value and its state (3 new, 1 changed, 0 unchanged, 2 waiting to be confirmed). size is the
 * number of entries in use; ScaledTimeTracker.recordEntry doubles the arrays when they are full.
 */
public final class KeyedFloatMap {
    public Object keys = new SizedSource[4];
    public Object values = new float[4];
    public Object states = new byte[4];
    public int size;
}
