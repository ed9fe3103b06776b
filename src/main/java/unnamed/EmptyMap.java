package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

/**
 * The one empty read-only map (kotlin.collections.EmptyMap); a and instance are its other names.
 */
public final class EmptyMap extends AbstractMap implements Serializable, ReadOnlyCollection {
    public static final EmptyMap INSTANCE = new EmptyMap();
    public static final EmptyMap a = INSTANCE, instance = INSTANCE;

    private EmptyMap() {
    }

    @Override
    public final Set entrySet() {
        return EmptySet.INSTANCE;
    }
}
