/*
 * Holds one shared default TouchEventClassifier, built from EmptyItems.INSTANCE and null.
 */
package unnamed;

public abstract class DefaultsHolder4 {
    public static final TouchEventClassifier defaultSound = new TouchEventClassifier(EmptyItems.INSTANCE, null);
}
