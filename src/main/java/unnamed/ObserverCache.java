/*
 * Holds one static HashMap, adapterCache, shared by every user of the class.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObserverCache {
    public static final HashMap adapterCache = new HashMap();
}
