package unnamed;

import java.util.ArrayList;

/**
 * The view model of the landscape organizer's category items screen (LandscapeCategoryItemsFragment,
 * log tag "LandscapeOrganizer::CategoryItemsViewModel"): the category's landscape items, one of
 * which is the selected landscape.
 *
 * Only some of its members are here so far: the selection (CallbackDispatcher4 kind 17 selects the
 * edited landscape once the list is refreshed, CategoryItemsEventHandler kind 2 the landscape of the
 * selected location), the arguments, category and controllers the fragment reads; the screen's
 * other callers use many more.
 */
public final class CategoryItemsViewModel extends ViewModelBase {
    /** The category's items (LandscapeViewItem); at most one has isSelected set. */
    public final ArrayList items = new ArrayList();
    /** The screen title (as LandscapeOrganizerViewModel's); the fragment shows it with each new item list. */
    public final ObservableValue2 title = new ObservableValue2("");
    /** The screen's arguments (locationId, isGeoLocation, categoryItem), set by the fragment's start. */
    public PreferenceStore args;
    /** The license lock state the items were last loaded under; the fragment reloads when it changes. */
    public boolean isLocked;
    /** The category shown, built by the fragment from its "categoryItem" argument. */
    public ItemCategory category;
    /** The multi-selection (action mode) of the items: long click starts it, a click toggles an item. */
    public final ActionModeController actionModeController = new ActionModeController();
    /** Opens the landscape editor for an item (as the organizer's view model has its own). */
    public final LandscapeEditController editController = new LandscapeEditController();
    /** A landscape unlocked from this screen (the fragment's result "landscape_unlocked"). */
    public final Signal unlockSignal = new Signal(false);
    /** A landscape that came back from its editor, after refreshItem. */
    public final Signal itemResultSignal = new Signal(false);
    /** The id of a surprise chosen from this screen (result code 14). */
    public final Signal surpriseSignal = new Signal(false);
    /** Landscapes deleted from the category, as a List of LandscapeViewItem. */
    public final Signal selectionSignal = new Signal(false);
    /** Scroll requests for the organizer's list. */
    public final Signal scrollState = new Signal(false);

    /**
     * Makes item the selected one: its isSelected flag is set and every other item's is cleared
     * (CategoryItemsEventHandler finds the current selection as the first item with isSelected).
     */
    public final void selectItem(LandscapeViewItem item) {
        item.getClass();
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            LandscapeViewItem each = (LandscapeViewItem) this.items.get(i);
            each.isSelected = each == item;
        }
        item.isSelected = true;
    }

    /** Clears the selection: no item is selected. */
    public final void resetSelection() {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            ((LandscapeViewItem) this.items.get(i)).isSelected = false;
        }
    }

    public final ItemCategory getCategory() {
        ItemCategory value = this.category;
        if (value == null) {
            Checks.throwUninitialized("category");
            throw null;
        }
        return value;
    }

    @Override
    public void onDispose() {
        // Nothing here holds a listener or a task yet.
    }
}
