package unnamed;

import java.util.ArrayList;

public final class NamedChildGroup extends TimelineHolder {
    public String name;
    public ArrayList childEntries;
    public ArrayList items;
    public ArrayList cachedItems;

    /**
     * Linear scan; returns the first item with an equal name, or null when none match.
     */
    public final ItemInfo findItem(String name) {
        ArrayList items = this.items;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ItemInfo item = (ItemInfo) items.get(i);
            if (AppUtilsKt.equalsNullSafe(item.name, name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The cached list is read before super.clearAll() runs; children are cleared before their
     * lists are emptied.
     */
    @Override
    public final void clearAll() {
        ArrayList cachedItems = this.cachedItems;
        super.clearAll();
        childEntries.clear();
        ArrayList items = this.items;
        int size = items.size();
        int i = 0;
        for (int itemIndex = 0; itemIndex < size; itemIndex++) {
            ((ItemInfo) items.get(itemIndex)).clearAll();
        }
        items.clear();
        int cachedSize = cachedItems.size();
        for (; i < cachedSize; i++) {
            ((ChildEntry) cachedItems.get(i)).clearAll();
        }
        cachedItems.clear();
    }
}
