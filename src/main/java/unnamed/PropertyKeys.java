package unnamed;

/**
 * Semantics keys under the names the node setters and lookups read (FunctionDispatcher): flagKey
 * marks a popup's root (Compose's IsPopup, set with no value), which the popup content's
 * semantics sets; lookupKey is the key the property lookups read, the traversal index.
 */
public abstract class PropertyKeys {
    public static final AccessibilityKey flagKey = new AccessibilityKey("IsPopup");
    public static final AccessibilityKey lookupKey = SemanticsKeys.traversalIndex;
    /**
     * The semantics receiver's delegated properties (Compose's SemanticsPropertiesKt table), the
     * first four in its order, as the semantics blocks read the table.
     */
    public static final PropertyRef[] properties = {
            new PropertyRef(EventListener3.class, "stateDescription", "getStateDescription(Lunnamed/EventListener3;)Ljava/lang/String;", 1),
            new PropertyRef(EventListener3.class, "progressBarRangeInfo", "getProgressBarRangeInfo(Lunnamed/EventListener3;)Ljava/lang/Object;", 1),
            new PropertyRef(EventListener3.class, "paneTitle", "getPaneTitle(Lunnamed/EventListener3;)Ljava/lang/String;", 1),
            new PropertyRef(EventListener3.class, "liveRegion", "getLiveRegion(Lunnamed/EventListener3;)I", 1)};
}
