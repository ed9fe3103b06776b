package unnamed;

/**
 * The defaults of the semantics property keys: DEFAULT_CATEGORY is the merge policy a key gets when
 * none is given (the parent's value, else the child's).
 */
public final class AccessibilityDefaults {
    public static final BinaryFunction DEFAULT_CATEGORY = MergePolicy.DEFAULT;

    private AccessibilityDefaults() {
    }
}
