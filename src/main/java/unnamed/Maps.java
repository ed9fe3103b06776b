package unnamed;

import java.util.Map;

/**
 * Kotlin's map helpers (MapsKt): EMPTY is the shared empty read-only map (emptyMap()).
 */
public final class Maps {
    public static final Map EMPTY = EmptyMap.INSTANCE;

    private Maps() {
    }
}
