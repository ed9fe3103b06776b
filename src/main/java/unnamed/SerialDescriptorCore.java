package unnamed;

import java.util.Set;

/**
 * A descriptor that keeps the set of its element names ready (kotlinx's CachedNames).
 */
public interface SerialDescriptorCore {
    Set getElementNameSet();
}
