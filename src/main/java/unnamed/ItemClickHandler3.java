/*
 * Handles adapter callbacks in one of two modes fixed at construction: mode 0 keeps a single
 * selected row among the adapter's SelectableItem entries and reports the new position to onBound,
 * while any other mode forwards the value to onItemMoved. Every call returns the unit value.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemClickHandler3 implements ScopeInitializer {
    public final MixedListAdapter adapter;
    public final int mode;

    public ItemClickHandler3(MixedListAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object p1) {
        if (this.mode == 0) {
            int position = (Integer) p1;
            ArrayList items = adapter.items;
            // Clicking the row that is already selected does nothing and skips onBound.
            if (((SelectableItem) items.get(position)).selected) {
                return UnitValue.INSTANCE;
            }

            // Find previously selected
            int selectedIndex = -1;
            int index = 0;
            for (Object item : items) {
                SelectableItem si = (SelectableItem) item;
                if (si.selected) {
                    selectedIndex = index;
                    break;
                }
                index++;
            }

            // Example: with row 2 selected and row 5 clicked, row 2 is cleared and redrawn, then
            // row 5 is set and redrawn, then onBound receives 5.
            if (selectedIndex != -1) {
                ((SelectableItem) items.get(selectedIndex)).selected = false;
                adapter.notifyItemChanged(selectedIndex);
            }

            ((SelectableItem) items.get(position)).selected = true;
            adapter.notifyItemChanged(position);

            if (position >= 0) {
                ScopeInitializer onBound = adapter.onBound;
                if (onBound != null) {
                    onBound.invoke(p1);
                }
            }
            return UnitValue.INSTANCE;
        }

        ((Integer) p1).getClass();
        ItemMoveCallback onItemMoved = adapter.onItemMoved;
        if (onItemMoved != null) {
            onItemMoved.invoke(p1);
        }
        return UnitValue.INSTANCE;
    }
}
