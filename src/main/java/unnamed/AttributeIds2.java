/*
 * Holds a one-entry array of attribute ids as a shared static constant.
 */
package unnamed;

public abstract class AttributeIds2 {
    public static final int[] ATTR_IDS = {2130969857};
}
