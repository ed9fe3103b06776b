/*
 * Paged source of option lists: hasMore reports whether more items remain, and getItems fetches
 * items from an offset.
 */
package unnamed;

import java.util.List;

public interface OptionsSource {

    boolean hasMore();  

    List getItems(Integer offset);
}
