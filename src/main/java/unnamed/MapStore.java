package unnamed;

import java.util.Map;

/**
 * A store backed by the map it is given (SwitchSupplier2 kind 18 makes one over an empty
 * LinkedHashMap): entries live in that map.
 */
public final class MapStore {
    public final Map map;

    public MapStore(Map map) {
        this.map = map;
    }
}
