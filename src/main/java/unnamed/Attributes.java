/*
 * Holds one shared table of attribute resource identifiers as a static integer array.
 */
package unnamed;

public abstract class Attributes {
   public static final int[] ATTR_IDS = new int[]{16843071, 16843072, 2130968766, 2130968767, 2130968768, 2130968771, 2130968772, 2130968774, 2130968940, 2130968941, 2130968943, 2130968944, 2130968946};
}
