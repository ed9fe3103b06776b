/*
 * Runs the multi-select mode of a landscape list. startActionMode and toggleSelection add or drop
 * LandscapeViewItems in selectedItems, and mark each one through its loading field. Every row
 * change is published on selectionSignal. menuState holds the MenuFlags whose items populateMenu
 * prunes for the current picks, and setting a MenuFlags built with false ends the mode. onMenu
 * turns a menu id into a share request on shareSignal or a delete prompt in toolbarState.
 * onDeleteConfirmed then starts a single ItemTask, and dispose drops every listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class ActionModeController {
    public LandscapeOrganizerCallback host;
    public String label;
    public ScopeInitializer callback;
    /**
     * The running delete task; onDeleteConfirmed allows only one at a time, and dispose detaches
     * and clears it.
     */
    public ItemTask deleteTask;
    public final Signal changeSignal = new Signal(false);
    public final Signal selectionSignal = new Signal(false);
    /**
     * The picked LandscapeViewItems in pick order; the first one gives the prompt title, the
     * shared landscape id and the author check, so onMenu needs it non-empty.
     */
    public final ArrayList selectedItems = new ArrayList<>();
    /**
     * Maps an item's category to its ItemCategory so clearSelection can find each picked item's
     * row index; it starts as the shared empty map.
     */
    public Map itemsBySection = EmptyMapHolder.instance;
    public final ObservableValue2 menuState = new ObservableValue2(new MenuFlags(false));
    public final ObservableValue2 toolbarState = new ObservableValue2(null);
    /**
     * Set to TRUE when a share request goes out or a confirmed delete starts.
     */
    public final ObservableValue2 deleteInProgress = new ObservableValue2(Boolean.FALSE);
    public final Signal shareSignal = new Signal(false);

    public final void dispose() {
        // The delete task's finish listeners are removed before the reference is dropped, so a
        // task still running reports to no one.
        Task4 task = this.deleteTask;
        if (task != null) {
            task.onFinishSignal.removeAll();
            this.deleteTask = null;
        }
        selectionSignal.removeAll();
        deleteInProgress.removeAll();
        menuState.removeAll();
        shareSignal.removeAll();
        toolbarState.removeAll();
        changeSignal.removeAll();
    }

    public final void finishActionMode() {
        MpLoggerKt.log("ActionModeController", "exitActionMode");
        MenuFlags state = new MenuFlags(false);
        menuState.setValue(state);
    }

    /**
     * Id 16 shares the first pick, id 4096 asks to confirm deleting, and any other id goes to
     * Checks.throwError.
     */
    public final void onMenu(int itemId) {
        ArrayList items = this.selectedItems;
        if (itemId != 16) {
            if (itemId == 4096) {
                MpLoggerKt.log("ActionModeController", "onDeleteItemClick");
                // Two or more picks give the plural prompt; one pick is named, e.g. a title Lake
                // gives Delete landscape "Lake"? through LocaleManager.format.
                String message = items.size() > 1 ? LocaleManager.translate("Delete landscapes?")
                        : LocaleManager.format("Delete landscape \"{0}\"?", ((LandscapeViewItem) items.get(0)).title);
                LayoutOptions options = new LayoutOptions(true);
                options.label = message;
                // Publishing the prompt is all this step does; deletion waits for
                // onDeleteConfirmed.
                toolbarState.setValue(options);
                return;
            }
            Checks.throwError("Unexpected action");
            return;
        }
        MpLoggerKt.log("ActionModeController", "onShareItemClick");
        this.deleteInProgress.setValue(Boolean.TRUE);
        TypeDescriptor2 shareRequest = new TypeDescriptor2(0, 3);
        shareRequest.flags = 1;
        // Only the first pick is shared; its landscapeInfo must be set, else Checks.illegalState
        // is called and nothing is dispatched.
        LandscapeInfo info = ((LandscapeViewItem) items.get(0)).landscapeInfo;
        if (info != null) {
            PreferenceStore store = new PreferenceStore();
            String id = info.getId();
            // The request carries the landscape id under the key landscapeId, in a PreferenceStore
            // set as its type.
            store.values.put("landscapeId", id);
            shareRequest.type = store;
            shareSignal.dispatch(shareRequest);
            return;
        }
        Checks.illegalState("Required value was null.");
    }

    public final void toggleSelection(int position, LandscapeViewItem item) {
        // Items without action mode support are ignored. The loading field serves as the picked
        // mark: false before the flip means the item is added, true means it is removed.
        if (item.supportsActionMode) {
            boolean wasLoading = item.loading;
            item.loading = !wasLoading;
            ArrayList items = this.selectedItems;
            if (!wasLoading) {
                items.add(item);
            } else {
                items.remove(item);
            }
            MpLoggerKt.log("ActionModeController", "onActionModeSelectItem: picked " + items.size());
            boolean empty = items.isEmpty();
            ObservableValue2 menuState = this.menuState;
            // While picks remain, populateMenu prunes the MenuFlags already in menuState, which
            // must be present, and setting it again publishes the change.
            if (!empty) {
                Object value = menuState.value;
                if (value == null) {
                    Checks.illegalState("Required value was null.");
                    return;
                }
                MenuFlags state = (MenuFlags) value;
                populateMenu(state);
                menuState.setValue(state);
            }
            // The event carries the row position so the list can redraw just that item.
            ItemChange event = new ItemChange(position, item, true, false);
            event.pending = true;
            this.selectionSignal.dispatch(event);
            // An empty selection ends the mode with a fresh MenuFlags; a menu pruned down to no
            // items ends it through finishActionMode.
            if (items.isEmpty()) {
                menuState.setValue(new MenuFlags(false));
                return;
            }
            if (((MenuFlags) menuState.value).itemList.items.isEmpty()) {
                finishActionMode();
            }
        }
    }

    public final void onDeleteConfirmed() {
        MpLoggerKt.log("ActionModeController", "onDeleteConfirmed");
        deleteInProgress.setValue(Boolean.TRUE);
        // A second confirmation while deleteTask is set goes to Checks.illegalState instead of
        // starting another task; the new task is given this controller.
        if (deleteTask == null) {
            int buildFlags = BuildInfo.flags;
            ItemTask task = new ItemTask(this);
            task.start();
            deleteTask = task;
            return;
        }
        Checks.illegalState("Check failed.");
    }

    /**
     * Unmarks each pick and sends a change at its index within its own section, then empties the
     * list and ends the mode. If a pick's category has no section, the loop stops at once and
     * leaves the list and menu as they were. A pick not found in its section gets no event.
     */
    public final void clearSelection() {
        ArrayList items = this.selectedItems;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object element = items.get(i);
            i++;
            LandscapeViewItem item = (LandscapeViewItem) element;
            item.loading = false;
            Object section = itemsBySection.get(item.category);
            if (section == null) {
                Checks.illegalState("Required value was null.");
                return;
            }
            int index = ((ItemCategory) section).items.indexOf(item);
            if (index > -1) {
                ItemChange event = new ItemChange(index, item, true, false);
                event.pending = true;
                selectionSignal.dispatch(event);
            }
        }
        items.clear();
        MenuFlags state = new MenuFlags(false);
        menuState.setValue(state);
    }

    /**
     * Begins the mode with exactly this item picked, replacing earlier picks, and a MenuFlags
     * built with true that populateMenu then prunes.
     */
    public final void startActionMode(int position, LandscapeViewItem item) {
        ArrayList items = this.selectedItems;
        items.clear();
        item.loading = true;
        items.add(item);
        MpLoggerKt.log("ActionModeController", "onStartActionMode: picked " + item);
        MenuFlags state = new MenuFlags(true);
        populateMenu(state);
        menuState.setValue(state);
        ItemChange event = new ItemChange(position, item, true, false);
        event.pending = true;
        this.selectionSignal.dispatch(event);
    }

    /**
     * Any pick calls setFlag with false for 4096, and one pick does so for 16 when the store
     * feature check passes. Several picks remove ids 268435456, 1 and 16, and a first pick outside
     * the author category removes 268435456 and 1. Two author picks thus lose all three; one other
     * pick keeps 16 but loses 1 and 268435456.
     */
    public final void populateMenu(MenuFlags state) {
        ArrayList items = this.selectedItems;
        boolean isAuthor = !items.isEmpty() && "author".equals(((LandscapeViewItem) items.get(0)).category);
        if (!items.isEmpty()) {
            state.setFlag(4096, false);
        }
        if (items.size() == 1) {
            if (StoreFeatures.isNonSberEnabled()) {
                state.setFlag(16, false);
            }
        } else {
            MenuFlagSet flags = state.itemList;
            flags.removeItemsWithId(268435456);
            flags.removeItemsWithId(1);
            flags.removeItemsWithId(16);
        }
        if (!isAuthor) {
            state.itemList.removeItemsWithId(268435456);
            state.itemList.removeItemsWithId(1);
        }
    }
}
