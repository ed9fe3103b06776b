/*
 * Measures one lazy-layout item at a time and wraps the result in a LazyLayoutItem. Measuring goes
 * through two caches keyed by item index: this measurer's own frame lists, and the shared
 * DelegatingMeasureScope's composable lists. Composables are built only when neither cache has the
 * index, and frames are then taken from them under the given constraints. The main-axis size comes
 * from whichever dimension the constraints fix.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemMeasurer {
    public final int flags;
    public final DelegatingMeasureScope ownerScope;
    public final DelegatingMeasureScope scope;
    /**
     * Holds this measurer's frames by item index. Later calls reuse an entry, so it keeps the
     * constraints from the first measure of that index.
     */
    public final androidx.collection.MutableIntObjectMap cache;
    public final LazyItemProvider source;
    public final ModifierState style;
    public final int minLines;
    public final int maxLines;
    public final long timestamp;

    /**
     * scope and ownerScope both hold the focusOwner passed in here.
     */
    public ItemMeasurer(LazyItemProvider source, DelegatingMeasureScope focusOwner, int flags, ModifierState style, int maxLines, int minLines, long timestamp) {
        this.scope = focusOwner;
        this.style = style;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.timestamp = timestamp;
        androidx.collection.MutableIntObjectMap defaultMap = DefaultSpecFactory.DEFAULT_MAP;
        this.cache = new androidx.collection.MutableIntObjectMap();
        this.source = source;
        this.ownerScope = focusOwner;
        this.flags = flags;
    }

    public final LazyLayoutItem measure(int index, int lane, long constraints, int span, int crossAxisSize) {
        LazyItemProvider lazyItemProvider = this.source;
        Object item = lazyItemProvider.getItem(index);
        // invokeItem runs before any cache lookup, so it is called on every measure, whether the
        // index is cached or not.
        lazyItemProvider.invokeItem(index);
        androidx.collection.MutableIntObjectMap intMap = this.cache;
        List list = (List) intMap.get(index);
        if (list == null) {
            DelegatingMeasureScope delegatingMeasureScope = this.ownerScope;
            LazyItemProvider ownerState = delegatingMeasureScope.state;
            androidx.collection.MutableIntObjectMap ownerCache = delegatingMeasureScope.cache;
            List composables = (List) ownerCache.get(index);
            // Content is built only when the shared scope's cache also misses. The ResultCache
            // supplies the content for this index and item, the delegate turns it into a list, and
            // the list is stored for other measurers to reuse.
            if (composables == null) {
                Object item2 = ownerState.getItem(index);
                ownerState.invokeItem(index);
                ResultCache factory = delegatingMeasureScope.factory;
                BinaryFunction content = factory.getOrCreate(index, item2, null);
                composables = delegatingMeasureScope.delegate.buildList(content, item2);
                ownerCache.put(index, composables);
            }
            int size = composables.size();
            // Builds one frame per composable, in the same order, each for these constraints; for
            // example, three composables give a three-frame list.
            ArrayList frames = new ArrayList<>(size);
            for (int n = 0; n < size; n = n + 1) {
                frames.add(((FrameProvider) composables.get(n)).getFrameAt(constraints));
            }
            intMap.put(index, frames);
            list = frames;
        }
        int fixedSize;
        // Width is checked first, so constraints fixed in both directions use the min width. If
        // neither dimension is fixed, the precondition fails before any size is read.
        if (PackedConstraints.hasFixedWidth(constraints)) {
            fixedSize = PackedConstraints.minWidth(constraints);
        } else {
            if (!PackedConstraints.hasFixedHeight(constraints)) {
                Preconditions2.throwIllegalArgument("does not have fixed height");
            }
            fixedSize = PackedConstraints.minHeight(constraints);
        }

        // The item comes from this measurer's source rather than the owner scope's provider, and
        // the frames come from this measurer's cache.
        return new LazyLayoutItem(index, item, fixedSize, crossAxisSize, this.scope.delegate.getLayoutDirection(), this.maxLines, this.minLines, list, this.timestamp, null, this.style.itemAnimator, constraints, lane, span);
    }
}
