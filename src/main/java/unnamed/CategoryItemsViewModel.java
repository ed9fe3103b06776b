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
    /**
     * The landscape item repository the fragment's start wires to this view model (its item change
     * signal feeds CategoryItemsEventHandler kind 0), built as LandscapeOrganizerViewModel builds
     * its own: the name is the organizer's log prefix, so the repository logs as
     * "LandscapeOrganizer::ViewItemRepository" beside this view model's
     * "LandscapeOrganizer::CategoryItemsViewModel". It registers listeners on the shared author,
     * recent and showcase repositories, so onDispose disposes it.
     */
    public final LandscapeItemRepository repository = new LandscapeItemRepository("LandscapeOrganizer");
    /** The repository under the name the item list posts a selected item to. */
    public final LandscapeItemRepository itemChanges = this.repository;

    /** Loads the category's items from the repository. */
    public final void loadItems() {
        this.repository.loadItems();
    }

    /** Loads the items again and tells the edit listeners (editSignal). */
    public final void refresh() {
        loadItems();
        this.editSignal.fire();
    }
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
     * Relays of the category's events to the organizer (CategoryItemsEventHandler): a request from
     * the edit controller or the repository (kinds 1 and 8), a mode action (kind 6), layout
     * options (kind 9) and a closed list (kind 10).
     */
    public final Signal requestSignal = new Signal(false);
    public final Signal actionSignal = new Signal(false);
    public final Signal layoutSignal = new Signal(false);
    public final Signal listSignal = new Signal(false);

    /**
     * Carries the item list reloaded after an edit (refresh); the edit-result handler (kind 3)
     * listens here to select the edited landscape in it.
     */
    public final Signal editSignal = new Signal(false);
    /**
     * Whether the items are being loaded (ListObserver kind 0 shows the progress bar while it is
     * true). Loading is the starting state; the fragment sets false once the items are shown.
     */
    public final ObservableValue2 progressState = new ObservableValue2(Boolean.TRUE);
    /**
     * A changed item of the list (an ItemChange; CategoryItemsEventHandler kind 0 passes on the
     * selection changes of this category), which the fragment redraws or removes.
     */
    public final Signal itemChangedSignal = new Signal(false);
    /** progressState under the name CategoryItemsEventHandler sets (kind 3 before a refresh). */
    public final ObservableValue2 loadingState = this.progressState;
    /** The item list shown (ListObserver kind 1 sets the screen title and shows the list). */
    public final ObservableValue2 itemsState = new ObservableValue2(java.util.Collections.emptyList());
    /**
     * Hears the location manager's changes (the fragment adds it on view creation): the landscape
     * of the newly selected location becomes the selected item (CategoryItemsEventHandler kind 2).
     */
    public final CategoryItemsEventHandler locationListener = new CategoryItemsEventHandler(this, 2);

    /**
     * Shows a new item list (onItemsUpdated, as the fragment does for the items passed in its
     * arguments): loading ends, items without their landscape info get it from the collection when
     * it is known, and the list becomes the shown items.
     */
    public final void setItems(java.util.List list) {
        LogFormat.logCount(list.size(), "onItemsUpdated: count=", "LandscapeOrganizer::CategoryItemsViewModel");
        this.progressState.setValue(Boolean.FALSE);
        for (Object each : list) {
            LandscapeViewItem item = (LandscapeViewItem) each;
            if (item.landscapeInfo == null) {
                yo.lib.mp.model.landscape.LandscapeInfo info = yo.lib.mp.model.landscape.LandscapeInfoCollection.getOrNull(item.landscapeId);
                if (info != null) {
                    item.landscapeInfo = info;
                }
            }
        }
        ArrayList items = this.items;
        // Passing the shown list itself keeps it as it is.
        if (list != items) {
            items.clear();
            items.addAll(list);
        }
        // The list changes in place, so when it is already the shown value the listeners are told
        // explicitly (setValue ignores an unchanged value).
        if (this.itemsState.value == items) {
            this.itemsState.emit(items);
        } else {
            this.itemsState.setValue(items);
        }
    }

    /**
     * Called with every destroyed view (its observers are rebuilt in the next onCreateView): the
     * view's listeners on the states and the location listener are removed.
     */
    public final void dispose() {
        this.progressState.clearListeners();
        this.itemsState.clearListeners();
        yo.lib.mp.model.YoModel.INSTANCE.getLocationManager().onChange.removeListener(this.locationListener);
    }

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

    /**
     * A landscape came back from its card or editor (the fragment's item result): the item of the
     * category with its landscapeId is replaced by the returned one and only its row is redrawn
     * (an updated ItemChange on itemChangedSignal, as LandscapeOrganizerViewModel reports a changed
     * item; the fragment's comment: "refreshes the single item"). An item that is not in the
     * category changes nothing.
     */
    public final void refreshItem(LandscapeViewItem item) {
        item.getClass();
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            LandscapeViewItem each = (LandscapeViewItem) this.items.get(i);
            if (Checks.equalsNullSafe(each.landscapeId, item.landscapeId)) {
                this.items.set(i, item);
                this.itemChangedSignal.dispatch(new ItemChange(i, item, true, false));
                return;
            }
        }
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
        // As LandscapeOrganizerViewModel.onDispose: the repository drops its listeners on the
        // shared repositories.
        this.repository.dispose();
    }
}
