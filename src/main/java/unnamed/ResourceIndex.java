/*
 * Holder pairing a HashMap cache with a StateHandler source, without behavior.
 */
package unnamed;

import java.util.HashMap;

public final class ResourceIndex {
    public HashMap cache;
    public StateHandler source;
}
