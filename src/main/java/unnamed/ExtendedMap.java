/*
 * Map that is also a ReadOnlyCollection and exposes a root object through getRoot.
 */
package unnamed;

import java.util.Map;

public interface ExtendedMap extends Map, ReadOnlyCollection {

    Object getRoot();
}
