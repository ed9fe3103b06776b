/*
 * Wraps a StateHandle built from either an empty map or a caller-supplied map and exposes it as a
 * final field.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StoreHolder {

    public final StateHandle store;

    public StoreHolder() {
        new LinkedHashMap();
        StateHandle store = new StateHandle(EmptyMap.INSTANCE);
        this.store = store;
    }

    /**
     * The given map goes to StateHandle as passed, with no copy made here.
     */
    public StoreHolder(java.util.Map map) {
        new LinkedHashMap();
        StateHandle store = new StateHandle(map);
        this.store = store;
    }
}
