package unnamed;

import java.util.LinkedHashMap;

/**
 * The semantics properties of a node (Compose's SemanticsConfiguration), as the tree's copy of
 * Compose UI keeps them: a map from the tree's semantics keys (AccessibilityKey) to their values.
 * A node's properties are set through it (EventListener3, Compose's SemanticsPropertyReceiver).
 */
public final class SemanticsPropsHolder implements EventListener3 {
    public final LinkedHashMap<AccessibilityKey, Object> attributes = new LinkedHashMap<>();

    /** The node's descendants' properties merge into its own (Compose's isMergingSemanticsOfDescendants). */
    public boolean mergingDescendants;

    /** The node's descendants' properties are dropped (Compose's isClearingSemantics). */
    public boolean clearing;

    @Override
    public void set(AccessibilityKey key, Object value) {
        this.attributes.put(key, value);
    }
}
