/*
 * The same loosely typed fields serve two uses. As a grid line builder, buildRow loads a line's
 * items from the paged list held in source and measures each one through the measurer in subtype.
 * The width constraints come from computeWidth, which reads the column slots held in type, and the
 * measured items are wrapped as LineParts in a PartSchedule. As a preset holder, resolveSettings
 * fills an unset type and subtype with random preset names and sets firstIndex, padding, layout
 * and source from presets that depend on them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LayoutBuilder {
    public Object type;
    public Object subtype;
    public Object source;
    public int firstIndex;
    public int padding;
    public Object layout;

    /**
     * -1 marks firstIndex and padding as not chosen yet; resolveSettings checks firstIndex against
     * -1 before it picks a colour for "ntv".
     */
    public LayoutBuilder() {
        firstIndex = -1;
        padding = -1;
        layout = "empty";
    }

    // Measures every item of the given line and collects the results.
    public PartSchedule buildRow(int rowIndex) {
        PagedItemList holder = (PagedItemList) source;
        IndexedList newLayout = holder.loadPage(rowIndex);
        int start = newLayout.mode;
        List items = newLayout.items;
        int count = items.size();
        // Padding after the line applies only when the line has items and does not end exactly at
        // firstIndex; e.g. start 6 with 3 items gives 0 for firstIndex 9 and the padding for
        // firstIndex 12.
        int paddingAfter = (count != 0 && start + count != firstIndex) ? padding : 0;

        LazyLayoutItem[] children = new LazyLayoutItem[count];
        // Running column: each item starts where the previous one's span ended, so spans 2 and 1
        // place the items at columns 0 and 2.
        int accumulated = 0;
        for (int i = 0; i < count; i++) {
            int cols = (int) ((GridItemSpan) items.get(i)).packedValue;
            long widthRange = computeWidth(accumulated, cols);
            // The measurer gets the item's index in the whole list (start + i), its first column,
            // width constraints for its span and the line's shared padding.
            LazyLayoutItem measured = ((ItemMeasurer) subtype).measure(
                start + i, accumulated, widthRange, cols, paddingAfter);
            accumulated += cols;
            children[i] = measured;
        }
        return new PartSchedule(rowIndex, toLineParts(children), (PartSlots) layout, items, paddingAfter);
    }

    /**
     * The measured items as the line places them (LinePart): each one's main-axis size (its
     * tallest placeable), key and placeables.
     */
    public static LinePart[] toLineParts(LazyLayoutItem[] items) {
        LinePart[] parts = new LinePart[items.length];
        for (int i = 0; i < items.length; i++) {
            LazyLayoutItem item = items[i];
            LinePart part = new LinePart(item.maxSize);
            part.key = item.key;
            part.placeables.addAll(item.placeables);
            parts[i] = part;
        }
        return parts;
    }

    /**
     * Builds constraints with minimum and maximum width both set to the span's width and the other
     * pair set to 0 and Integer.MAX_VALUE. Example: offsets {0,100,200} and sizes {90,90,90}, with
     * col 1 and spans 2, give lastCol 2 and width 200 + 90 - 100 = 190.
     */
    public long computeWidth(int col, int spans) {
        PartSlots l = (PartSlots) type;

        // Total width consumed by the `spans` columns starting at `col`: the size
        // of that one column, or the distance from the first column's start to
        // the last column's end.
        int width;
        if (spans == 1) {
            width = l.sizes[col];
        }
        else {
            int lastCol = col + spans - 1;
            width = l.offsets[lastCol] + l.sizes[lastCol] - l.offsets[col];
        }

        // clamp to a non-negative size
        width = Math.max(0, width);
        if (width < 0) {
            ThrowHelpers.throwIllegalArgument("width must be >= 0");
        }

        return PackedConstraints.create(width, width,
                0, Integer.MAX_VALUE);
    }

    // Picks random presets for the item's type and variant where they are not set yet.
    public void resolveSettings() {
        String screen = (String) this.type;
        // The type comes from the container presets only while it is unset; a type chosen earlier
        // stays.
        if (screen == null) {
            screen = (String) MapPresets.containerPresets.pick();
            this.type = screen;
        }

        // For "ntv", a primary colour is picked only while firstIndex still holds its -1 default.
        if (Intrinsics.equalsNullSafe(screen, "ntv") && this.firstIndex == -1) {
            Integer[] colors = MapPresets.primaryColors;
            // The picker gets a copy of the colour array; a null pick is reported through
            // throwIllegalState.
            Object picked = ArrayUtil.pickElement(Arrays.copyOf(colors, colors.length));
            if (picked == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            this.firstIndex = ((Number) picked).intValue();
        }

        String button = (String) this.type;
        // For "container", the subtype decides which preset list supplies firstIndex, and any
        // other subtype falls back to a secondary colour; unlike "ntv", this replaces a firstIndex
        // that was already set.
        if (Intrinsics.equalsNullSafe(button, "container")) {
            String dialog = (String) this.subtype;
            if (dialog == null) {
                dialog = (String) MapPresets.biomePresets.pick();
                this.subtype = dialog;
            }

            if (Intrinsics.equalsNullSafe(dialog, "chinese")) {
                this.firstIndex = ((Number) MapPresets.weatherPresets.pick()).intValue();
            }
            else if (Intrinsics.equalsNullSafe((String) this.subtype, "sunrise")) {
                this.firstIndex = ((Number) MapPresets.windPresets.pick()).intValue();
            }
            else if (Intrinsics.equalsNullSafe((String) this.subtype, "colombos")) {
                this.firstIndex = ((Number) MapPresets.sunPresets.pick()).intValue();
            }
            else if (Intrinsics.equalsNullSafe((String) this.subtype, "wheat")) {
                this.firstIndex = ((Number) MapPresets.cloudPresets.pick()).intValue();
            }
            else if (Intrinsics.equalsNullSafe((String) this.subtype, "bananas")) {
                this.firstIndex = ((Number) MapPresets.fogPresets.pick()).intValue();
            }
            else {
                Integer[] colorsx = MapPresets.secondaryColors;
                Object picked = ArrayUtil.pickElement(Arrays.copyOf(colorsx, colorsx.length));
                if (picked == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                this.firstIndex = ((Number) picked).intValue();
            }
        }

        String screen2 = (String) this.type;
        // For "openContainer", layout gets a random terrain name in place of its "empty" default.
        if (Intrinsics.equalsNullSafe(screen2, "openContainer")) {
            ArrayList i18n = MapPresets.terrainTypes;
            this.layout = (String) i18n.get(RandomPicks.randomIndexOfList(i18n));
        }

        // For "tank", the subtype is picked from the liquid presets while unset; the checks that
        // follow are separate ifs, but only one subtype can match.
        if (Intrinsics.equalsNullSafe((String) this.type, "tank")) {
            String colors = (String) this.subtype;
            if (colors == null) {
                colors = (String) MapPresets.liquidPresets.pick();
                this.subtype = colors;
            }

            if (Intrinsics.equalsNullSafe(colors, "milk")) {
                this.firstIndex = ((Number) MapPresets.gasPresets.pick()).intValue();
            }

            if (Intrinsics.equalsNullSafe((String) this.subtype, "chem")) {
                this.firstIndex = ((Number) MapPresets.vegetationPresets.pick()).intValue();
                // "chem" also sets source to a hazard preset name.
                this.source = (String) MapPresets.hazardPresets.pick();
            }

            if (Intrinsics.equalsNullSafe((String) this.subtype, "oink")) {
                RandomBase rng = RandomHolder.random;
                // For "oink", the two values are each picked half the time; only after the second
                // is padding set, 70% of the time, so about 35% of oink tanks get it, and
                // otherwise padding keeps its earlier value.
                this.firstIndex = rng.nextDouble() < 0.5 ? 16777215 : 4604218;
                if (this.firstIndex == 4604218 && rng.nextDouble() < 0.7) {
                    this.padding = 14121634;
                }
            }
        }
    }

    /**
     * Leaves every field at the Java defaults of null and 0, not the -1 and "empty" that the
     * no-argument constructor sets.
     */
    public LayoutBuilder(int ignored) {}
}
