package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class OrderedMap {
    public final LinkedHashMap map = new LinkedHashMap();
    public final ArrayList keys = new ArrayList();

    // The keys in order and the values, under the names the Kotlin users read.
    public final ArrayList getNames() {
        return this.keys;
    }

    public final LinkedHashMap getValues() {
        return this.map;
    }

    public Object get(Object key) {
        return this.map.get(key);
    }

    public void put(Object key, Object value) {
        // Re-putting an existing key moves it to the end of both the map and the key list, so
        // iteration order follows the latest put.
        if (this.map.containsKey(key)) {
            this.map.remove(key);
            this.keys.remove(key);
        }
        this.map.put(key, value);
        this.keys.add(key);
    }
}
