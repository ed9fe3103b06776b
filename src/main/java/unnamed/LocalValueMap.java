package unnamed;

import java.util.Map;

/**
 * The persistent map of composition-local values a composition reads its locals from (Compose's
 * PersistentCompositionLocalMap): keyed by the local, holding each value's holder. It is never
 * changed in place; putting a value returns the map with it (the same map when nothing changed).
 */
public interface LocalValueMap extends Map {
    LocalValueMap put(StateProvider key, Loader value);
}
