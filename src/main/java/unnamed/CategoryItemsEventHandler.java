/*
 * Serves as one callback class for many events of a category's item list. It picks its behavior
 * from the kind fixed at construction and always acts on the same CategoryItemsViewModel. Most
 * kinds forward the payload to one of the view model's signals or set its loading state. Others
 * patch or replace the item list, keep the selected landscape in step with the selected location,
 * or react to an editor result. Every branch but the default returns the shared unit value; the
 * default returns what the repository's acceptsItem gives for the item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class CategoryItemsEventHandler implements Callback2 {
    /**
     * Chooses the switch branch in invoke; values 0 to 10 have their own branch and any other
     * value falls to the default.
     */
    public final int kind;
    public final CategoryItemsViewModel viewModel;

    public CategoryItemsEventHandler(CategoryItemsViewModel vm, int type) {
        this.kind = type;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object any) {
        final int k = this.kind;
        Object result = null;
        final UnitValue unit = UnitValue.INSTANCE;
        final CategoryItemsViewModel vm = this.viewModel;

        switch (k) {
            case 0: {
                // The cast throws ClassCastException if this kind is given another payload type.
                // getClass() then throws NullPointerException on a null event, so nothing below
                // runs for it.
                ItemChange eventObj = (ItemChange) any;
                eventObj.getClass();
                ArrayList itemsList = vm.items;
                String payloadCat = eventObj.categoryId();
                String groupData = vm.getCategory().id;
                boolean sameGroup = true;
                // An event for another category is dropped: there is no list change and no
                // dispatch.
                if (!AppUtilsKt.equalsNullSafe(payloadCat, groupData)) sameGroup = false;
                if (sameGroup) {
                    boolean updated = eventObj.updated;
                    // Only an updated event replaces the entry at its index; either way the list
                    // is written back to the category and the event is dispatched.
                    if (updated) {
                        int idx = eventObj.index;
                        Object replacement = eventObj.item;
                        // The index must lie within 0..size-1 of the live list, or set throws
                        // IndexOutOfBoundsException.
                        itemsList.set(idx, replacement);
                    }
                    vm.getCategory().items = itemsList;
                    vm.itemChangedSignal.dispatch(eventObj);
                }
                result = unit;
                break;
            }
            case 1: {
                TypeDescriptor2 descriptor = (TypeDescriptor2) any;
                descriptor.getClass();
                vm.requestSignal.dispatch(descriptor);
                result = unit;
                break;
            }
            case 2: {
                // Keeps the selected row in step with the landscape of the currently selected
                // location; the payload itself is never read.
                EventWrapper triggerObj = (EventWrapper) any;
                YoModel ym = YoModel.INSTANCE;
                String newLandId = ym.getLandscapeManager().findLandscapeIdForLocationId(CommonUtils.getLocationManager(ym).selectedId);

                ArrayList itemsArr = vm.items;
                Object active = null;
                int itemCount = itemsArr.size();
                int tmpIdx = 0;

                // Finds the first selected row; every entry must be a LandscapeViewItem or the
                // cast throws.
                while (tmpIdx < itemCount) {
                    Object entry = itemsArr.get(tmpIdx);
                    tmpIdx++;
                    LandscapeViewItem lvItem = (LandscapeViewItem) entry;
                    if (!lvItem.isSelected) continue;
                    active = entry;
                    break;
                }

                LandscapeViewItem currentSelected = (LandscapeViewItem) active;
                // With no selected row, currentId is null.
                String currentId = currentSelected != null ? currentSelected.landscapeId : null;
                boolean equal = AppUtilsKt.equalsNullSafe(currentId, newLandId);

                // Example: the selected row holds landscape a and the location maps to b. If a row
                // with b exists it is selected, otherwise the selection is reset. When both ids
                // already match, nothing changes.
                if (!equal) {
                    int lm = itemsArr.size();
                    Object found = null;
                    int localIdx = 0;
                    while (localIdx < lm) {
                        Object cand = itemsArr.get(localIdx);
                        localIdx++;
                        LandscapeViewItem candItem = (LandscapeViewItem) cand;
                        String candId = candItem.landscapeId;
                        if (AppUtilsKt.equalsNullSafe(candId, newLandId)) {
                            found = cand;
                            break;
                        }
                    }
                    LandscapeViewItem matchedItem = (LandscapeViewItem) found;
                    if (matchedItem != null) {
                        String logMsg = "onLocationManagerChange: item=" + matchedItem;
                        MpLoggerKt.p("LandscapeOrganizer::CategoryItemsViewModel", logMsg);
                        vm.selectItem(matchedItem);
                        result = unit;
                    } else {
                        vm.resetSelection();
                        result = unit;
                    }
                } else {
                    result = unit;
                }
                break;
            }
            case 3: {
                LandscapeEditorResult payload = (LandscapeEditorResult) any;
                payload.getClass();
                String destId = payload.landscapeId;
                vm.getClass();
                String logPrefix = "onLandscapeEditResult ";
                String logTag = "LandscapeOrganizer::CategoryItemsViewModel";
                String msgVal = logPrefix + destId;
                MpLoggerKt.p(logTag, msgVal);
                // A null id means nothing to reload, so only the log line is written.
                if (destId != null) {
                    ObservableValue2 loadingFlag = vm.loadingState;
                    Boolean trueVal = Boolean.TRUE;
                    loadingFlag.setValue(trueVal);
                    SignalDispatcher sig = vm.editSignal;
                    CallbackDispatcher4 handler = new CallbackDispatcher4(17, destId, vm);
                    sig.getClass();
                    // The listener, built with the edited id and the view model, is registered on
                    // editSignal after the loading flag is raised and before refresh() is called.
                    sig.addListener(handler);
                    vm.refresh();
                }
                result = unit;
                break;
            }
            case 4: {
                List items = (List) any;
                // A null list is handed to throwIllegalState instead of reaching setItems.
                if (items != null) {
                    vm.setItems(items);
                    result = unit;
                } else {
                    String errMsg = "Required value was null.";
                    ThrowHelpers.throwIllegalState(errMsg);
                }
                break;
            }
            case 5: {
                LandscapeCategoryState catState = (LandscapeCategoryState) any;
                catState.getClass();
                vm.getClass();
                String dbgPrefix = "LandscapeOrganizer::CategoryItemsViewModel";
                String dbgMsg = "onCategoryUpdated:";
                MpLoggerKt.p(dbgPrefix, dbgMsg);
                boolean exp = catState.expanded;
                // Only a collapsed category reloads, resetting the list from the repository's
                // current items state; an expanded one is left as it is.
                if (!exp) {
                    ObservableValue2 flow = (ObservableValue2) vm.repository.getItemsState();
                    Object snapshotObj = flow.value;
                    // A missing snapshot goes to throwIllegalState, and result stays null on that
                    // path.
                    if (snapshotObj == null) {
                        String exceptionMsg = "Required value was null.";
                        ThrowHelpers.throwIllegalState(exceptionMsg);
                        result = null;
                    } else {
                        List cachedList = (List) snapshotObj;
                        vm.setItems(cachedList);
                        result = unit;
                    }
                } else {
                    result = unit;
                }
                break;
            }
            case 6: {
                MenuFlags actionReq = (MenuFlags) any;
                actionReq.getClass();
                Signal actionBus = vm.actionSignal;
                actionBus.dispatch(actionReq);
                result = unit;
                break;
            }
            case 7: {
                Boolean loadingVal = (Boolean) any;
                loadingVal.getClass();
                ObservableValue2 target = vm.loadingState;
                target.setValue(loadingVal);
                result = unit;
                break;
            }
            case 8: {
                TypeDescriptor2 originalEvent = (TypeDescriptor2) any;
                originalEvent.getClass();
                // The copy gets the new flag, so the caller's event object keeps its own flags.
                TypeDescriptor2 eventCopy = originalEvent.copy();
                int flags = eventCopy.flags;
                vm.getClass();
                // Only flag 1 is accepted: it becomes 2 on the copy, which goes out on
                // requestSignal. Any other value, say 3, builds an "Unexpected code" message with
                // that number for Checks.throwError.
                if (flags == 1) {
                    int flagNew = 2;
                    eventCopy.flags = flagNew;
                    Signal refreshAction = vm.requestSignal;
                    refreshAction.dispatch(eventCopy);
                    result = unit;
                } else {
                    String errPrefix = "Unexpected code ";
                    String errMsg = StringConcat.appendInt(flags, errPrefix);
                    Checks.throwError(errMsg);
                }
                break;
            }
            case 9: {
                LayoutOptions opts = (LayoutOptions) any;
                Signal layoutBus = vm.layoutSignal;
                layoutBus.dispatch(opts);
                result = unit;
                break;
            }
            case 10: {
                List listData = (List) any;
                listData.getClass();
                Signal catBus = vm.listSignal;
                catBus.dispatch(listData);
                result = unit;
                break;
            }
            // Reached for any kind outside 0 to 10; unlike the other branches, it returns the
            // repository's answer rather than the unit value.
            default: {
                LandscapeViewItem info = (LandscapeViewItem) any;
                info.getClass();
                result = vm.repository.acceptsItem(info);
                break;
            }
        }
        return result;
    }
}
