package unnamed;

import java.util.Collections;

/**
 * The semantics properties that a node's semantics block sets through a receiver (Compose's
 * SemanticsPropertyReceiver extension properties): delegatedProperties names them, in the order
 * of their delegates (index 11, traversalIndex, is the one the sheet's scrim reads), and the
 * setters write their keys.
 */
public final class SemanticSetters {
    private SemanticSetters() {
    }

    public static final Property2[] delegatedProperties = {
            property("stateDescription", "Ljava/lang/String;"),
            property("progressBarRangeInfo", "Ljava/lang/Object;"),
            property("paneTitle", "Ljava/lang/String;"),
            property("liveRegion", "I"),
            property("focused", "Z"),
            property("isContainer", "Z"),
            property("isTraversalGroup", "Z"),
            property("horizontalScrollAxisRange", "Ljava/lang/Object;"),
            property("verticalScrollAxisRange", "Ljava/lang/Object;"),
            property("role", "I"),
            property("testTag", "Ljava/lang/String;"),
            property("traversalIndex", "F")};

    private static ReflectedProperty property(String name, String type) {
        String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return new ReflectedProperty(SemanticSetters.class, name, getter + "(Lunnamed/EventListener3;)" + type, 1);
    }

    /**
     * Sets the element's spoken description (contentDescription) to the one text.
     */
    public static void setDescription(EventListener3 receiver, String description) {
        receiver.set(SemanticsKeys.contentDescription, Collections.singletonList(description));
    }
}
