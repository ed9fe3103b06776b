package unnamed;

import java.util.AbstractCollection;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A read-only collection built on getSize and iterator (kotlin.collections.AbstractCollection),
 * whose size a subclass may also give directly.
 */
public abstract class AbstractCollectionBase extends AbstractCollection implements KMappedMarker {
    public abstract int getSize();

    @Override
    public int size() {
        return getSize();
    }
}
