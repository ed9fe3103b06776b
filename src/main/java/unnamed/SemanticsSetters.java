package unnamed;

/**
 * Semantics setters under the name FunctionDispatcher calls them by (SemanticSetters has the
 * other setters): the properties that the setters' delegates name, the role setter, and the flag
 * a popup's root is marked with (PropertyKeys.flagKey).
 */
public final class SemanticsSetters {
    private SemanticsSetters() {
    }

    /**
     * SemanticSetters' delegated properties, as DelegatedProperty.
     */
    public static final DelegatedProperty[] delegatedProperties = toDelegated(SemanticSetters.delegatedProperties);

    private static DelegatedProperty[] toDelegated(Property2[] properties) {
        DelegatedProperty[] result = new DelegatedProperty[properties.length];
        for (int i = 0; i < properties.length; i++) {
            result[i] = (DelegatedProperty) properties[i];
        }
        return result;
    }

    /**
     * Sets the element's role, given by its code (SemanticsHelper.apply).
     */
    public static void applyFlag(EventListener3 receiver, int role) {
        SemanticsHelper.apply(receiver, role);
    }

    /**
     * Marks the element with the flag key, which takes no value.
     */
    public static void markFlag(EventListener3 receiver) {
        receiver.set(PropertyKeys.flagKey, UnitValue.INSTANCE);
    }
}
