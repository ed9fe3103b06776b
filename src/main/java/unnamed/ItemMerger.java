/*
 * Contract for combining two FlingModel values, given the display items.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemMerger {

    FlingModel merge(ArrayList<DisplayObject> items, FlingModel first, FlingModel second);
}
