package unnamed;

import java.util.LinkedHashMap;

/**
 * A map filled with put and then finished with build, which returns the map itself.
 */
public final class AdapterMap extends LinkedHashMap {
    public final AdapterMap build() {
        return this;
    }
}
