/*
 * Collects the layout-node ids of a semantics holder's children whose ids appear as keys in a
 * given map, and keeps the holder's config alongside them.
 */
package unnamed;

import java.util.List;

public final class FilteredKeySet {
    public final SemanticsPropsHolder source;
    public final androidx.collection.MutableIntSet filteredKeys;

    public FilteredKeySet(SemanticsNodeHolder rootSource, androidx.collection.IntObjectMap keyFilter) {
        this.source = rootSource.getConfig();
        List allKeys = rootSource.children(false, false);
        // The set is sized for the child count, which is the most ids that can be added; equal ids
        // collapse into one entry.
        this.filteredKeys = new androidx.collection.MutableIntSet(allKeys.size());
        int size = allKeys.size();
        for (int i = 0; i < size; i++) {
            SemanticsNodeHolder keySource = (SemanticsNodeHolder) allKeys.get(i);
            boolean matchesFilter = keyFilter.contains(keySource.layoutNode.id);
            if (matchesFilter != false) {
                this.filteredKeys.add(keySource.layoutNode.id);
            }
        }
    }
}
