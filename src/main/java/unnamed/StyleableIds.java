/*
 * Holds a fixed array of twelve attribute resource ids.
 */
package unnamed;

public abstract class StyleableIds {
   public static final int[] attributeIds = new int[]{16842948, 16842987, 16842993, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969401, 2130969791, 2130969880, 2130969901};
}
