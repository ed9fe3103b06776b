/*
 * Holds one lazy-layout item built from its placeables. The constructor takes the tallest
 * placeable height as maxSize, packs itemCount and that height into packedSize, and marks the item
 * unpositioned. position2 must run before placeItems. It stores the line data and packs the cross
 * and main offsets into packedPosition, mirroring the cross offset for right-to-left layout.
 * placeItems then draws every placeable at packedPosition plus spacing plus its own centerOffset.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyLayoutItem {
    public int crossAxisSize;
    public int currentOffset;
    public final List placeables;
    public final long spacing;
    public long packedPosition;
    public final long packedSize;
    public final int maxSize;
    public final int contentPadding;
    public final int startOffset;
    public final int mainAxisSize;
    public final int index;
    public int lineIndex;
    public final LayoutDirection layoutDirection;
    public boolean hasPlaceholder;
    public final Object key;
    public final ItemLayoutPlanner alignment;
    public final int itemCount;
    public final Object contentType;

    public LazyLayoutItem(int index, Object key, int itemCount, int mainAxisSpacing, LayoutDirection layoutDirection, int beforePadding, int afterPadding, List placeables, long spacing, Object contentType, ItemLayoutPlanner alignment, long constraints, int contentPadding, int mainAxisSize) {
        this.index = index;
        this.key = key;
        this.itemCount = itemCount;
        this.layoutDirection = layoutDirection;
        this.placeables = placeables;
        this.spacing = spacing;
        this.contentType = contentType;
        this.alignment = alignment;
        this.contentPadding = contentPadding;
        this.mainAxisSize = mainAxisSize;
        // Integer.MIN_VALUE marks "not positioned yet". placeItems rejects the item until
        // position2 replaces this value.
        this.currentOffset = Integer.MIN_VALUE;
        int size = placeables.size();
        int max = 0;
        for (int i = 0; i < size; i++) {
            // An empty placeables list leaves max at 0.
            max = Math.max(max, ((SizedLayout) placeables.get(i)).height);
        }
        this.maxSize = max;
        int sizeWithSpacing = mainAxisSpacing + max;
        // Height plus spacing, floored at 0. A height of 40 with spacing 8 gives 48; with spacing
        // -50 it gives 0.
        this.startOffset = sizeWithSpacing >= 0 ? sizeWithSpacing : 0;
        // itemCount goes in the high 32 bits and max in the low 32. The mask stops a sign
        // extension from touching the high half. For example, 3 and 40 pack to 0x0000000300000028.
        this.packedSize = (((long) this.itemCount) << 32) | (((long) max) & 4294967295L);
        this.packedPosition = 0;
        this.lineIndex = -1;
        this.crossAxisSize = -1;
    }

    public final void placeItems(LayoutAlignment layoutAlignment) {
        LambdaDispatcher lambdaDispatcher = LambdaDispatcher.DEFAULT;
        if (this.currentOffset == Integer.MIN_VALUE) {
            Preconditions2.throwIllegalArgument("position() should be called first");
        }
        List list = this.placeables;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SizedLayout sizedLayout = (SizedLayout) list.get(i);
            long position = this.packedPosition;
            Object key = this.key;
            // Releases the pinned entry for this key when one exists.
            CommonUtils.releaseIfNotNull(this.alignment.pinnedItems.get(key));
            long offsetPosition = PackedIntPair.addPacked(position, this.spacing);
            int version = DefaultValues.version;
            layoutAlignment.updateTarget(sizedLayout);
            // Both offsets are added with PackedIntPair.addPacked on the packed pair.
            sizedLayout.drawAt(PackedIntPair.addPacked(offsetPosition, sizedLayout.centerOffset), 0.0f, lambdaDispatcher);
        }
    }

    public final void position2(int mainOffset, int crossOffset, int layoutWidth, int currentOffset, int lineIndex, int crossAxisSize) {
        this.currentOffset = currentOffset;
        int offset = crossOffset;
        if (this.layoutDirection == LayoutDirection.Rtl) {
            // Mirrors the cross offset for right-to-left layout. Width 300, crossOffset 20 and
            // itemCount 50 give 230.
            offset = (layoutWidth - crossOffset) - this.itemCount;
        }
        // Cross offset goes in the high 32 bits and main offset in the low 32, masked in the same
        // way as packedSize.
        this.packedPosition = (((long) offset) << 32) | (((long) mainOffset) & 4294967295L);
        this.lineIndex = lineIndex;
        this.crossAxisSize = crossAxisSize;
    }
}
