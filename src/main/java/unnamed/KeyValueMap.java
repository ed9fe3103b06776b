package unnamed;

import java.util.HashMap;

/**
 * Values by key, as an owner view keeps its window-insets values by inset kind.
 */
public final class KeyValueMap extends HashMap<Object, Object> {
}
