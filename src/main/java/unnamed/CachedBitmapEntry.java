package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * One bitmap of the weak memory cache: its identity hash, a weak reference to it, its extras and
 * its size.
 */
public final class CachedBitmapEntry {
    public final int identityHashCode;
    public final WeakReference bitmapRef;
    public final Map extras;
    public final int size;

    public CachedBitmapEntry(int identityHashCode, WeakReference bitmapRef, Map extras, int size) {
        this.identityHashCode = identityHashCode;
        this.bitmapRef = bitmapRef;
        this.extras = extras;
        this.size = size;
    }
}
