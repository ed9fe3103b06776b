/*
 * Marker interface that joins Map with ReadOnlyCollection and ConfigHolder4, adding no members.
 */
package unnamed;

import java.util.Map;

public interface DataMap extends Map, ReadOnlyCollection, ConfigHolder4 {
}
