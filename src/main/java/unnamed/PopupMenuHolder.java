package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The popup menu of the location search list (LocationSearchFragment.popupHolder), one at a time:
 * the popup shown (shown while it is up), its entries (the item ids with their icons, from the
 * fragment's dialog host), the channel that hands on the chosen item id, and the action that
 * runs when the menu closes.
 */
public final class PopupMenuHolder {
    public final ActionSlot pendingAction = new ActionSlot();
    public PopupMenuHelper popup;
    public boolean shown;
    public final List<MenuEntry> entries = new ArrayList<>();
    public final SelectionChannel secondaryOrFallback = new SelectionChannel();

    public PopupMenuHolder(List<IconResource> icons) {
        for (IconResource icon : icons) {
            this.entries.add(new MenuEntry(icon.id, icon.resId));
        }
    }
}
