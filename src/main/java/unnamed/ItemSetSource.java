package unnamed;

import java.util.Set;

/**
 * Supplies a set of entries through a single method, entries().
 */
public interface ItemSetSource {
    Set entries();
}
