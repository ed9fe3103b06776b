/*
 * Handles two list gestures of the location search screen as a two-argument callback. Kind 0
 * reacts to an item removed at a position by hiding the keyboard and showing a Delete snackbar
 * with Undo. Every other kind moves a recent location from one list position to another. Both
 * paths work on the shared LocationSearchFragment, whose snackbar field holds the snackbar
 * currently shown. The move path edits the controller's location store in place, then refreshes
 * the list and reports the move.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

import yo.location.ui.mp.search.view.LocationSearchView;

public final class LocationListAction implements BinaryFunction {
    public final int kind;
    public final LocationSearchFragment fragment;

    public LocationListAction(LocationSearchFragment locationSearchFragment, int kind) {
        this.kind = kind;
        this.fragment = locationSearchFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        LocationSearchFragment locationSearchFragment = this.fragment;
        switch (this.kind) {
            case 0:
                int intValue = (Integer) obj;
                LocationItem locationItem = (LocationItem) obj2;
                // getClass acts as a null check on the removed item and throws
                // NullPointerException before any state changes.
                locationItem.getClass();
                Snackbar previous = locationSearchFragment.snackbar;
                // Only one snackbar is kept at a time: a visible one is dismissed and the field is
                // cleared before the new one is built.
                boolean wasVisible = previous != null;
                if (previous != null) {
                    previous.dismiss();
                }
                locationSearchFragment.snackbar = null;
                String tag = locationSearchFragment.tag;
                tag.getClass();
                MpLoggerKt.p(tag, "showSnackbar: " + locationItem.name + ", previous visible " + wasVisible);
                LocationSearchView searchView = locationSearchFragment.getLocationSearchView();
                searchView.onItemRemoved(intValue);
                // Keyboard visibility is read before hideKeyboard and stored on the fragment, so
                // the earlier state is still known after the keyboard is hidden.
                boolean keyboardVisible = (Boolean) searchView.keyboardVisible.value;
                searchView.hideKeyboard();
                locationSearchFragment.isKeyboardVisible = keyboardVisible;
                SnackbarCallback snackbarCallback = new SnackbarCallback(locationSearchFragment, locationItem);
                // Duration -1 is Snackbar.LENGTH_SHORT. The Undo action gets the removed index and
                // item so it can put the entry back at its place.
                Snackbar make = Snackbar.make(locationSearchFragment.getLocationSearchView(), LocaleManager.translate("Delete"), -1);
                make.setAction(LocaleManager.translate("Undo"), new UndoDeletionListener(locationSearchFragment, intValue, locationItem, 1));
                make.addCallback(snackbarCallback);
                make.show();
                locationSearchFragment.snackbar = make;
                return unitValue;
            default:
                int intValue2 = (Integer) obj;
                int intValue3 = (Integer) obj2;
                LocationSearchController controller = locationSearchFragment.controller;
                // View positions are mapped to recents indexes for the move itself, while the
                // findRecentIndex results are what movedEvent reports; all four are computed
                // before the list changes.
                int iMapToRecentIndex = controller.mapToRecentIndex(intValue2);
                int iMapToRecentIndex2 = controller.mapToRecentIndex(intValue3);
                int iFindRecentIndex = controller.findRecentIndex(iMapToRecentIndex);
                int iFindRecentIndex2 = controller.findRecentIndex(iMapToRecentIndex2);
                LocationManager2 manager = controller.getLocationStore();
                manager.getClass();
                MpLoggerKt.p("LocationManager.moveRecent(" + iMapToRecentIndex + ", " + iMapToRecentIndex2 + ")");
                // The from index is checked first, so when both indexes are out of range only the
                // fromIndex error is raised.
                if (iMapToRecentIndex >= 0) {
                    LocationManager2.checkThread();
                    if (iMapToRecentIndex < manager.recents.size()) {
                        if (iMapToRecentIndex2 >= 0) {
                            LocationManager2.checkThread();
                            if (iMapToRecentIndex2 < manager.recents.size()) {
                                // Equal indexes skip the reorder and the save but still apply,
                                // refresh and dispatch movedEvent.
                                if (iMapToRecentIndex != iMapToRecentIndex2) {
                                    int index = iMapToRecentIndex;
                                    // Forward move, e.g. from 0 to 2 in [A, B, C, D]: A is held, B
                                    // and C shift one step left, and A lands at 2, giving [B, C,
                                    // A, D].
                                    if (index < iMapToRecentIndex2) {
                                        LocationManager2.checkThread();
                                        Object item = manager.recents.get(index);
                                        item.getClass();
                                        String moved = (String) item;
                                        // shift the entries in between one step towards the start
                                        for (; index < iMapToRecentIndex2; index++) {
                                            LocationManager2.checkThread();
                                            ArrayList recents = manager.recents;
                                            LocationManager2.checkThread();
                                            recents.set(index, manager.recents.get(index + 1));
                                        }
                                        LocationManager2.checkThread();
                                        manager.recents.set(iMapToRecentIndex2, moved);
                                    } else {
                                        LocationManager2.checkThread();
                                        Object item = manager.recents.get(index);
                                        item.getClass();
                                        String moved = (String) item;
                                        // Backward move, e.g. from 3 to 1 in [A, B, C, D]: D is
                                        // held, the loop copies C into 3, then B into 2, and stops
                                        // at stop = 2; D lands at 1, giving [A, D, B, C].
                                        int stop = iMapToRecentIndex2 + 1;
                                        // shift the entries in between one step towards the end
                                        if (stop <= index) {
                                            while (true) {
                                                LocationManager2.checkThread();
                                                ArrayList recents = manager.recents;
                                                LocationManager2.checkThread();
                                                recents.set(index, manager.recents.get(index - 1));
                                                if (index == stop) {
                                                    break;
                                                }
                                                index--;
                                            }
                                        }
                                        LocationManager2.checkThread();
                                        manager.recents.set(iMapToRecentIndex2, moved);
                                    }
                                    // The reordered list is persisted here only when the manager
                                    // has autoSave set.
                                    if (manager.autoSave) {
                                        manager.save();
                                    }
                                }
                                // The store is applied and the item list rebuilt before dispatch,
                                // so movedEvent listeners see the updated list.
                                controller.getLocationStore().apply();
                                controller.updateItemList();
                                controller.movedEvent.dispatch(new Integer[]{Integer.valueOf(iFindRecentIndex), Integer.valueOf(iFindRecentIndex2)});
                                return unitValue;
                            }
                        }
                        Checks.throwIllegalState(StringConcat.appendInt(iMapToRecentIndex2, "toIndex is out of range, value="));
                        return null;
                    }
                }
                Checks.throwIllegalState(StringConcat.appendInt(iMapToRecentIndex, "fromIndex is out of range, value="));
                return null;
        }
    }
}
