/*
 * Handles a long-press menu on a location row in one of two roles, chosen by kind. With kind 0 it
 * receives the list of menu items to offer and builds and shows an anchored popup on the
 * fragment's shared PopupMenuHolder. It then registers a kind 1 copy of itself on the holder's
 * secondaryOrFallback source. With any other kind it receives the chosen item id and runs the
 * matching LocationSearchController action on the pressed LocationItem. Both roles share the same
 * fragment and PressEvent: the event's view anchors the popup and its entry is the target item.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import rs.core.MpLoggerKt;

public final class LocationMenuCallback implements ScopeInitializer {
    /**
     * Selects the branch of invoke: 0 builds and shows the menu, any other value handles a
     * selected item id.
     */
    public final int kind;

    public final LocationSearchFragment fragment;
    public final PressEvent menuArgs;

    public LocationMenuCallback(LocationSearchFragment locationSearchFragment, PressEvent pressEvent, int i) {
        this.kind = i;
        this.fragment = locationSearchFragment;
        this.menuArgs = pressEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue;
        switch (this.kind) {
            case 0:
                // The items to offer; every element must be a MenuItem2, since the matching loop
                // below casts each one.
                List list = (List) obj;
                FragmentActivity requireActivity = this.fragment.requireActivity();
                LocationSearchFragment locationSearchFragment = this.fragment;
                PopupMenuHolder menu = locationSearchFragment.popupHolder;
                // The pending action is replaced on every call, even when a popup already exists
                // and no new one is built.
                menu.pendingAction.set(new FragmentCallback(10, locationSearchFragment, this.menuArgs));
                View view = this.menuArgs.view;
                // A popup is built only when the holder has none; an existing popup is left as it
                // is, but the observer below is still registered.
                if (menu.popup == null) {
                    // No popup but already marked shown is rejected: throwIllegalState is called
                    // and null is returned before anything is built.
                    if (menu.shown) {
                        ThrowHelpers.throwIllegalState("Already shown");
                        return null;
                    }
                    AnchoredPopupMenu popupMenu = new AnchoredPopupMenu(requireActivity, view);
                    androidx.appcompat.view.menu.MenuBuilder menuBuilder = popupMenu.menu;
                    new androidx.appcompat.view.SupportMenuInflater(requireActivity).inflate(2131689474, menuBuilder);
                    // Only entries present in the given items are shown, with their title and icon
                    for (MenuEntry entry : menu.entries) {
                        MenuItem2 match = null;
                        for (Object candidate : list) {
                            if (((MenuItem2) candidate).id == entry.id) {
                                match = (MenuItem2) candidate;
                                break;
                            }
                        }
                        // MenuBuilder.getItem takes a position, so each entry id must be a valid
                        // index into the inflated menu.
                        MenuItem item = menuBuilder.getItem(entry.id);
                        item.setVisible(match != null);
                        if (match != null) {
                            item.setTitle(match.title);
                            item.setIcon(androidx.core.content.ContextCompat.getDrawable(requireActivity, entry.iconRes));
                        }
                    }
                    // With an empty list nothing is shown and popup stays null with shown false,
                    // so a later call builds the menu again.
                    if (!list.isEmpty()) {
                        // Item clicks are routed to a MenuClickCallback bound to this holder.
                        popupMenu.itemClickListener = new MenuClickCallback(menu, 15);
                        PopupMenuHelper helper = new PopupMenuHelper(requireActivity, menuBuilder, view);
                        helper.touchable = true;
                        // Icons are forced visible only when the helper already has its popup;
                        // otherwise this step is skipped.
                        BasePopup activePopup = helper.popup;
                        if (activePopup != null) {
                            activePopup.setForceShowIcon(true);
                        }
                        helper.dismissListener = new MenuDismissCallback(menu, 0);
                        if (!helper.isShowing()) {
                            // Showing needs an anchor; without one throwIllegalState is called and
                            // null returned, leaving popup and shown unchanged.
                            if (helper.anchorView == null) {
                                ThrowHelpers.throwIllegalState("MenuPopupHelper cannot be used without an anchor");
                                return null;
                            }
                            helper.show(0, 0, false, false);
                        }
                        // Recording the helper and the flag makes later calls skip building,
                        // through the checks above.
                        menu.popup = helper;
                        menu.shown = true;
                    }
                }
                // Values delivered through secondaryOrFallback reach the default branch below,
                // which treats them as item ids for the same fragment and pressed entry.
                menu.secondaryOrFallback.observe(new EventDispatcher2(new LocationMenuCallback(locationSearchFragment, this.menuArgs, 1), 20));
                return UnitValue.INSTANCE;
            default:
                // The value is the selected item id; anything other than an Integer fails this
                // cast.
                intValue = ((Integer) obj).intValue();
                LocationSearchController locationSearchController = this.fragment.controller;
                LocationItem locationItem2 = (LocationItem) this.menuArgs.entry;
                locationSearchController.getClass();
                MpLoggerKt.p("LocationSearchController", "onMenuItemSelected: item id=" + intValue + ", item=" + locationItem2);
                // Ids map as follows: 0 starts a home search, 1 removes the item from recents, 2
                // posts a snackbar event, and 3 sets the item as home; any other id goes to
                // throwIllegalArgument.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            if (intValue == 3) {
                                // Setting the home location runs in this order: select the
                                // location, update the permission, refresh the store and dispatch
                                // its changes, then mark the controller changed and start the time
                                // ticker.
                                CounterLog.logJoined("set as home location: ", locationItem2.locationId, "LocationSearchController");
                                locationSearchController.setSelectedLocation(locationItem2.locationId);
                                locationSearchController.updateLocationPermission();
                                locationSearchController.getLocationStore().refresh();
                                locationSearchController.getLocationStore().dispatchChanges();
                                locationSearchController.changed = true;
                                locationSearchController.startTimeTicker();
                                return UnitValue.INSTANCE;
                            }
                            ThrowHelpers.throwIllegalArgument(StringUtil.concatInt(intValue, "Unexpected item id = "));
                        } else {
                            // A home item is addressed by the fixed id "#home" rather than its own
                            // locationId; for example, a home item yields extras extra_location_id
                            // "#home" and extra_is_home true.
                            String str = locationItem2.isHome ? "#home" : locationItem2.locationId;
                            // An empty id posts nothing, logs an error and returns null instead of
                            // the unit value.
                            if (str.length() != 0) {
                                PreferenceStore preferenceStore = new PreferenceStore();
                                preferenceStore.values.put("extra_location_id", str);
                                preferenceStore.values.put("extra_is_home", Boolean.valueOf(locationItem2.isHome));
                                // The extras are wrapped in a TypeDescriptor2 and dispatched on
                                // the controller's snackbarEvent signal.
                                TypeDescriptor2 typeDescriptor2 = new TypeDescriptor2(9, preferenceStore);
                                Signal disposableContainer = locationSearchController.snackbarEvent;
                                disposableContainer.dispatch(typeDescriptor2);
                                return UnitValue.INSTANCE;
                            }
                            DebugLog.error("locationId can't be null");
                        }
                        return null;
                    }
                    MpLoggerKt.p("LocationSearchController", "onDeleteMenuItemSelected: " + locationItem2.locationId);
                    locationSearchController.removeRecent(locationItem2);
                } else {
                    locationSearchController.startHomeSearch();
                }
                return UnitValue.INSTANCE;
        }
    }
}
