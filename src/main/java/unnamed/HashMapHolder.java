/*
 * Owns one mutable HashMap, created empty and never replaced.
 */
package unnamed;

import java.util.HashMap;

public final class HashMapHolder {
    public final HashMap cache;

    public HashMapHolder() {
        this.cache = new HashMap();
    }
}
