/*
 * Holds a LinkedHashMap in access order, so each read moves its entry to the end.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LruCache2 {
    public final LinkedHashMap map = new LinkedHashMap(0, 0.75f, true);
}
