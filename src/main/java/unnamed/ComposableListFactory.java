/*
 * A LayoutRenderer that also builds a list from an item-rendering function and a list state.
 */
package unnamed;

import java.util.List;

public interface ComposableListFactory extends LayoutRenderer {
   List buildList(BinaryFunction renderItem, Object listState);
}
