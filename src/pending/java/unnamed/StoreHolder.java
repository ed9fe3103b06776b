package unnamed;

import java.util.LinkedHashMap;

/**
 * Holds a Store; the default constructor uses the empty map.
 */
public final class StoreHolder {

    public final Store store;

    public StoreHolder() {
        // The map is created but never kept.
        new LinkedHashMap();
        Store store = new Store(EmptyStoreMap.INSTANCE);
        this.store = store;
    }

    public StoreHolder(StoreMap map) {
        new LinkedHashMap();
        Store store = new Store(map);
        this.store = store;
    }
}
