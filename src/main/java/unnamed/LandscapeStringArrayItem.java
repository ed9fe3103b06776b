/*
 * Named item whose name is picked by ArrayUtil.pickElement from a copy of
 * DragonflyLandscape.trailFlyPaths, paired with the given value.
 */
package unnamed;

import java.util.Arrays;

public final class LandscapeStringArrayItem extends NamedItem {
   public LandscapeStringArrayItem(DragonflyLandscape source, float value) {
      super(requireElement(DragonflyLandscape.trailFlyPaths), value);
   }

   private static String requireElement(String[] names) {
      Object picked = ArrayUtil.pickElement(Arrays.copyOf(names, names.length));
      // A null pick is reported through Preconditions2.fail, so the superclass never receives a
      // null name.
      if (picked == null) {
         Preconditions2.fail("Required value was null.");
         throw null;
      } else {
         return (String)picked;
      }
   }
}
