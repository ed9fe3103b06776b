/*
 * A named timeline holder with lists of extra timelines, named timelines and slot infos.
 * findTimeline looks up a timeline by name. clearAll clears the base first, then clears each
 * timeline and slot info before emptying their lists.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedChildGroup extends TimelineHolder {
    public String name;
    public ArrayList extraTimelines;
    public ArrayList timelines;
    public ArrayList slotInfos;

    /**
     * Does a linear search where the first timeline with an equal name wins. Returns null when
     * none matches.
     */
    public final ItemInfo findTimeline(String name) {
        ArrayList items = this.timelines;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ItemInfo item = (ItemInfo) items.get(i);
            if (Checks.equalsNullSafe(item.name, name)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public final void clearAll() {
        ArrayList cachedItems = this.slotInfos;
        super.clearAll();
        extraTimelines.clear();
        ArrayList items = this.timelines;
        int size = items.size();
        // i is left at 0 here and used later as the index for the slot info loop.
        int i = 0;
        for (int itemIndex = 0; itemIndex < size; itemIndex++) {
            ((ItemInfo) items.get(itemIndex)).clearAll();
        }
        items.clear();
        // Every slot info is cleared before the list itself is emptied, as with the timelines
        // above.
        int cachedSize = cachedItems.size();
        for (; i < cachedSize; i++) {
            ((SlotInfo) cachedItems.get(i)).clearAll();
        }
        cachedItems.clear();
    }
}
