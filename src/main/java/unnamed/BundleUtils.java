package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bundles to maps and back, keeping the key order.
 */
public final class BundleUtils {

    /**
     * Every key of the bundle with its value; an empty map for a null bundle.
     */
    public static LinkedHashMap toMap(Bundle bundle) {
        LinkedHashMap map = new LinkedHashMap();
        if (bundle == null) {
            return map;
        }
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }

    public static Bundle toBundle(Map map) {
        return AbstractState.toBundle(map);
    }
}
