package unnamed;

/**
 * How a semantics property merges a child's value into its parent's (the merge policies of
 * Compose's SemanticsPropertyKey): kind 0, the default, keeps the parent's value when it has one
 * and takes the child's otherwise; kind 1 always keeps the parent's (TestTagsAsResourceId,
 * AccessibilityClassName, IsShowingTranslation, HideFromAccessibility); kind 2 merges two
 * AccessibilityActions field by field, the parent's label and action first (ActionPropertyKey).
 */
public final class MergePolicy implements BinaryFunction {
    public static final MergePolicy DEFAULT = new MergePolicy(0);
    public static final MergePolicy TEST_TAGS_POLICY = new MergePolicy(1);
    public static final MergePolicy CLASS_NAME_POLICY = new MergePolicy(1);
    public static final MergePolicy KEEP_PARENT = new MergePolicy(1);
    public static final MergePolicy ACTION_POLICY = new MergePolicy(2);

    public final int kind;

    public MergePolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object parentValue, Object childValue) {
        if (this.kind == 1) {
            return parentValue;
        }
        if (this.kind == 2) {
            AccessibilityAction parent = (AccessibilityAction) parentValue;
            AccessibilityAction child = (AccessibilityAction) childValue;
            String label = parent != null && parent.label != null ? parent.label : child.label;
            Function1Base action = parent != null && parent.action != null ? parent.action : child.action;
            return new AccessibilityAction(label, action);
        }
        return parentValue != null ? parentValue : childValue;
    }
}
