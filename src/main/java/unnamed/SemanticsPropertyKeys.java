/*
 * Two keys, each built from a name, a boolean flag and its own merge policy; the flag is false for
 * test tags and true for the class name.
 */
package unnamed;

/**
 * Accessibility-related semantics property keys.
 */
public abstract class SemanticsPropertyKeys {
	public static final AccessibilityKey testTagsAsResourceId = new AccessibilityKey("TestTagsAsResourceId", false, MergePolicy.TEST_TAGS_POLICY);
	public static final AccessibilityKey accessibilityClassName = new AccessibilityKey("AccessibilityClassName", true, MergePolicy.CLASS_NAME_POLICY);
}
