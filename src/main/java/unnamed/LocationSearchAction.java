/*
 * Routes callbacks from the location search screen to either the fragment's view or its
 * controller, with kind choosing one of 22 branches: 0 to 20 and a default. Some branches pass the
 * value straight to the view (items, positions, state, hints, errors, text), 9 and 10 sync the
 * keyboard state, 20 opens the system location settings, and the rest drive the controller for
 * swipes, query changes, selection, menus and favorites. Each handled branch returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.options.UiOptions;

public final class LocationSearchAction implements ScopeInitializer {
    /**
     * Fixed per instance; values above 20 fall to the default branch, which sets the search view's
     * text.
     */
    public final int kind;
    public final LocationSearchFragment fragment;

    public LocationSearchAction(LocationSearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue unit = UnitValue.INSTANCE;
        LocationSearchFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                List list = (List) value;
                fragment.getLocationSearchView().showItems(list);
                return unit;
            }
            case 1: {
                int position = (Integer) value;
                fragment.getLocationSearchView().onItemChanged(position);
                return unit;
            }
            case 2: {
                int position = (Integer) value;
                fragment.getLocationSearchView().onItemRemoved(position);
                return unit;
            }
            case 3: {
                int position = (Integer) value;
                fragment.getLocationSearchView().onItemInserted(position);
                return unit;
            }
            case 4: {
                Integer[] positions = (Integer[]) value;
                // The array holds the from and to positions, in that order.
                fragment.getLocationSearchView().onItemMoved(positions[0], positions[1]);
                return unit;
            }
            case 5: {
                SearchState state = (SearchState) value;
                fragment.getLocationSearchView().setState(state);
                return unit;
            }
            case 6: {
                LocationPickerModel change = (LocationPickerModel) value;
                fragment.getLocationSearchView().updateGeoLocationButton(change);
                return unit;
            }
            case 7: {
                String hint = (String) value;
                fragment.getLocationSearchView().setEditorHint(hint);
                return unit;
            }
            case 8: {
                String message = (String) value;
                fragment.getLocationSearchView().showHint(message);
                return unit;
            }
            case 9:
                // Ignores the value and pushes the keyboard flag recorded by kind 10 to the HUD
                // controller.
                UiOptions.Hud.locationSearchController.setKeyboardVisible(fragment.isKeyboardVisible);
                return unit;
            case 10:
                fragment.isKeyboardVisible = (Boolean) value;
                return unit;
            case 11: {
                // Handles a swipe on the item at this list index.
                Integer index = (Integer) value;
                int position = index;
                LocationSearchController controller = fragment.controller;
                List current = (List) controller.itemsState.value;
                String logTag = fragment.tag;
                ObservableValue2 items = controller.itemsState;
                MpLoggerKt.log(logTag, "onItemSwipe: list items=" + items.value);
                // An index past the end first writes the search state, view item count and list
                // size to crash keys.
                if (position > current.size() - 1) {
                    CrashKeys.putInt(((SearchState) controller.stateFlow.value).ordinal(), "searchState");
                    CrashKeys.putInt(fragment.getLocationSearchView().getItemCount(), "searchViewItemsCount");
                    CrashKeys.putInt(((List) items.value).size(), "listItemCount");
                }
                LogFormat.logCount(position, "onLocationItemSwiped: ", "LocationSearchController");
                List list = (List) items.value;
                LocationItem item = (LocationItem) list.get(position);
                // A favorite is only unfavorited through setFavorite; a recent is deleted from the
                // store at its mapped recent index, removed from the list in place, and reported
                // to recentRemoved with the boxed index and the item.
                if (item.isFavorite) {
                    controller.setFavorite(item, false);
                } else {
                    controller.getLocationStore().removeRecent(controller.mapToRecentIndex(position));
                    list.remove(position);
                    BinaryFunction listener = controller.recentRemoved;
                    if (listener != null) {
                        listener.invoke(index, item);
                    }
                }
                // Set on both paths.
                controller.changed = true;
                return unit;
            }
            case 12: {
                String query = (String) value;
                LocationSearchController controller = fragment.controller;
                ObservableValue2 items = controller.itemsState;
                ObservableValue2 pickerMode = controller.homeSearchFlag;
                // Example: "  ab " is trimmed to "ab", and "   " trims to an empty query.
                if (query.length() > 0) {
                    query = SerialNames.trim(query).toString();
                }
                LogHelper.log("onSearchTextChanged: ", query, "LocationSearchController");
                // Any pending query and search task are dropped first, so only the latest text can
                // start a remote search.
                controller.searchQuery = null;
                SearchInvoker previous = controller.searchTask;
                if (previous != null) {
                    previous.cancelled = true;
                }
                controller.searchTask = null;
                // some characters allow a remote search from a single character
                int minLength = 2;
                for (char c : query.toCharArray()) {
                    if (DeviceQuirks.isShortQueryChar(c)) {
                        minLength = 1;
                        break;
                    }
                }
                // Case table: an empty query outside picker mode shows the initial list; a query
                // shorter than minLength filters local items outside picker mode and only cancels
                // inside it; anything else starts a remote search. Example: "a" with no
                // short-query character filters locally, "ab" searches remotely, and an empty
                // query in picker mode only cancels.
                boolean empty = true;
                if (query.length() != 0 || (Boolean) pickerMode.value) {
                    empty = false;
                }
                controller.inSearch = !empty;
                if (empty) {
                    controller.showInitialList();
                } else if (query.length() < minLength && !(Boolean) pickerMode.value) {
                    // too short for a remote search: filter the local items
                    controller.cancelSearch();
                    ArrayList local = controller.composeItemList2();
                    ArrayList matches = new ArrayList<>();
                    // Locale.ROOT keeps case folding the same in every locale.
                    String lowerQuery = query.toLowerCase(Locale.ROOT);
                    int size = local.size();
                    for (int i = 0; i < size; i++) {
                        LocationItem entry = (LocationItem) local.get(i);
                        // Skips null entries.
                        if (entry instanceof LocationItem) {
                            LocationItem location = entry;
                            String title = location.title;
                            if (entry.isHome) {
                                // For the home item the translated "Home: " label is removed
                                // first, so the query matches only the place name.
                                title = TextSearch.replace(title, LocaleManager.translate("Home").concat(": "), "");
                            }
                            // The flags are cleared on every examined item, matching or not.
                            location.highlighted = false;
                            location.matched = false;
                            String lowerTitle = title.toLowerCase(Locale.ROOT);
                            if (TextSearch.contains(lowerTitle, lowerQuery, false)) {
                                matches.add(entry);
                            }
                        }
                    }
                    items.setValue(matches);
                } else if (query.length() < minLength && (Boolean) pickerMode.value) {
                    controller.cancelSearch();
                } else {
                    // The list is emptied while the remote search is pending; the task is posted
                    // at once when searchImmediately is set, otherwise after debounceMs, and a
                    // later keystroke cancels it through its cancelled flag.
                    items.setValue(new ArrayList<>());
                    controller.searchQuery = query;
                    SearchInvoker search = new SearchInvoker(controller);
                    controller.searchTask = search;
                    if (controller.searchImmediately) {
                        EngineLocator.main().post(search);
                    } else {
                        EngineLocator.main().postDelayed(search, controller.debounceMs);
                    }
                }
                return unit;
            }
            case 13: {
                // Handles a tap on a result.
                LocationSearchController controller = fragment.controller;
                LocationItem item = (LocationItem) value;
                MpLoggerKt.log("LocationSearchController", "location selected: " + item);
                controller.dismissPopups();
                String id = item.locationId;
                // Without cached info, a non-home item first loads its info: the item is kept as
                // selectedItem, earlier loads and searches are cancelled, progress is shown, and
                // the task reports every error and its finish once to the controller's handlers.
                if (LocationInfoCache.get(id) == null && !item.isHome) {
                    controller.selectedItem = item;
                    MpLoggerKt.log("LocationSearchController", "loadInfo: " + id);
                    controller.cancelInfoLoadTask();
                    controller.cancelSearch();
                    controller.showProgress();
                    Location2 request = new Location2(id);
                    request.clientItem = "LocationSearchController";
                    new RequestContext();
                    LocationInfoLoadTask task = new LocationInfoLoadTask(request);
                    task.setUserCanRetryAfterError(true);
                    task.onErrorSignal.add(controller.infoErrorHandler);
                    task.onFinishSignal.addOnce(controller.infoFinishHandler);
                    controller.infoTask = task;
                    task.manual = true;
                    task.start();
                } else {
                    // With info cached, or for the home item, the id is normalized and the
                    // location selected directly; picker mode also records it as the selected
                    // location and passes true where the normal path passes isHome.
                    item.locationId = LocationIds.normalizeId(id);
                    boolean inPickerMode = (Boolean) controller.homeSearchFlag.value;
                    String normalizedId = item.locationId;
                    if (inPickerMode) {
                        controller.setSelectedLocation(normalizedId);
                        controller.selectLocationAndClose(item.locationId, true);
                    } else {
                        controller.selectLocationAndClose(normalizedId, item.isHome);
                    }
                }
                return unit;
            }
            case 14: {
                // Handles the item's menu button.
                PressEvent event = (PressEvent) value;
                LocationSearchController controller = fragment.controller;
                SignalDispatcher menuSignal = controller.onMenuRequest;
                LocationMenuCallback listener = new LocationMenuCallback(fragment, event, 0);
                // The one-shot menu callback is added before onMenuRequest dispatches below, so it
                // receives this item's menu items.
                menuSignal.addOnce(listener);
                LocationItem item = (LocationItem) event.entry;
                MpLoggerKt.log("LocationSearchController", "onMenuButtonClick: " + item);
                UiFeedback.onMenuOpened();
                List list = (List) controller.itemsState.value;
                LocationItem homeItem = null;
                // Opening any menu clears the new flag of a leading home item and dispatches a
                // tick with 0.
                if (!list.isEmpty() && ((LocationItem) list.get(0)).isHome) {
                    homeItem = (LocationItem) list.get(0);
                }
                if (homeItem != null) {
                    homeItem.isNew = false;
                    controller.tickEvent.dispatch(0);
                }
                controller.dismissPopups();
                controller.onMenuRequest.dispatch(item.menuItems);
                return unit;
            }
            case 15: {
                String text = (String) value;
                fragment.getLocationSearchView().showError(text);
                return unit;
            }
            case 16: {
                // Handles the item's action button: the home item re-detects the current location,
                // any other item is made a favorite.
                LocationSearchController controller = fragment.controller;
                LocationItem item = (LocationItem) value;
                if (item.isHome) {
                    MpLoggerKt.log("LocationSearchController", "detectHome()");
                    // Location services off: set waitingForLocationSettings and show a snackbar.
                    // With home tracking on: a permission rationale when required, a permission
                    // request if location isn't granted, or a reset when it is. With tracking off:
                    // a direct reset.
                    if (!DeviceQuirks.isLocationEnabled()) {
                        controller.waitingForLocationSettings = true;
                        controller.snackbarEvent.dispatch(new TypeDescriptor2(11, 2));
                    } else if (controller.homeTrackingEnabled) {
                        if (controller.explainPermission && controller.analytics.shouldShowRationale()) {
                            controller.permissionTrigger.fireEmpty();
                        } else {
                            AnalyticsHolder permissions = controller.analytics;
                            PermissionType location = PermissionType.LOCATION;
                            if (!permissions.isGranted(location)) {
                                StateAction2 callback = new StateAction2(controller, 0);
                                PermissionType[] types = {location};
                                PermissionRequest request = new PermissionRequest();
                                request.permissions = types;
                                request.callback = callback;
                                controller.permissionEvent.dispatch(request);
                            } else {
                                controller.resetToCurrentLocation();
                            }
                        }
                    } else {
                        controller.resetToCurrentLocation();
                    }
                } else {
                    // Only non-favorites reach this action, so setFavorite is called with true.
                    if (item.isFavorite) {
                        ThrowHelpers.throwIllegalState("Check failed.");
                        return null;
                    }
                    LogHelper.log("make location favorite: ", item.locationId, "LocationSearchController");
                    controller.setFavorite(item, !item.isFavorite);
                }
                return unit;
            }
            case 17: {
                // Kinds 17 and 18 clear the item's new flag with a tick before showing details or
                // options.
                LocationItem item = (LocationItem) value;
                LocationSearchController controller = fragment.controller;
                controller.dismissPopups();
                if (item.isNew) {
                    item.isNew = false;
                    controller.tickEvent.dispatch(0);
                }
                controller.showItemDetails();
                return unit;
            }
            case 18: {
                LocationItem item = (LocationItem) value;
                LocationSearchController controller = fragment.controller;
                controller.dismissPopups();
                if (item.isNew) {
                    item.isNew = false;
                    controller.tickEvent.dispatch(0);
                }
                controller.showItemOptions();
                return unit;
            }
            case 19: {
                String text = (String) value;
                fragment.getLocationSearchView().showNoResults(text);
                return unit;
            }
            case 20: {
                TypeDescriptor2 request = (TypeDescriptor2) value;
                // Only a flags value of 11 opens settings; a missing settings activity is silently
                // ignored.
                if (request.flags == 11) {
                    Activity activity = fragment.requireActivity();
                    try {
                        activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    } catch (ActivityNotFoundException e) {
                    }
                }
                return unit;
            }
            default: {
                String text = (String) value;
                fragment.getLocationSearchView().setText(text);
                return unit;
            }
        }
    }
}
