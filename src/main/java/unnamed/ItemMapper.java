/*
 * A function object whose classId picks its job for the item repository. Id 0 merges a loaded list
 * into the items state. Ids 1 and 2 validate an item change and pass it to the owner. Every other
 * id dispatches the change on the owner's item-change signal. In each branch a null argument
 * raises an illegal-state error with the message "Required value was null.".
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ItemMapper implements ScopeInitializer {
    public final int classId;
    public final LandscapeItemRepository owner;

    public ItemMapper(LandscapeItemRepository owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                ObservableValue2 obs = (ObservableValue2) this.owner.getItemsState();
                OperationResult result = (OperationResult) obj;
                if (result != null) {
                    // The merge runs only when isSuccess() is false. A successful result returns
                    // without changing any state.
                    if (!result.isSuccess()) {
                        List data = (List) result.data;
                        List emptyList = EmptyList.INSTANCE;
                        // A missing data list is handled as an empty one.
                        if (data == null) data = emptyList;

                        // Empty data leaves an existing value untouched. On the first load, when
                        // the value is null, an empty list is still stored.
                        if (data.isEmpty() && obs.value != null) {

                        } else {
                            List currentValue = obs.value != null ? (List) obs.value : emptyList;
                            // The extra 5 slots are only initial capacity and have no effect on
                            // the result.
                            ArrayList arrayList = new ArrayList(currentValue.size() + 5);

                            // Keeps current items except starred ones and the banner.
                            for (int i = 0; i < currentValue.size(); i++) {
                                ItemCategory item = (ItemCategory) currentValue.get(i);
                                if (!item.starred) {
                                    String id = item.id;
                                    if (!AppUtilsKt.equalsNullSafe(id, "banner")) {
                                        arrayList.add(item);
                                    }
                                }
                            }

                            for (int i = 0; i < data.size(); i++) {
                                ItemCategory item = (ItemCategory) data.get(i);
                                ((HashMap) this.owner.getCategoryToken()).put(item.id, item);
                                arrayList.add(item);
                            }
                            // Kept items come first, then the new ones. For example, current [a,
                            // starred b, banner] merged with data [c] becomes [a, c].
                            obs.setValue(arrayList);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            case 1: {
                ItemChange change = (ItemChange) obj;
                if (change != null) {
                    // The change is validated before the owner handles it.
                    this.owner.validateNative(change);
                    this.owner.onItemChange(change);
                    return UnitValue.INSTANCE;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            case 2: {
                ItemChange change = (ItemChange) obj;
                if (change != null) {
                    this.owner.validateNative(change);
                    this.owner.onItemChange(change);
                    return UnitValue.INSTANCE;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            default: {
                ItemChange change = (ItemChange) obj;
                if (change != null) {
                    // Ids beyond 2 only forward the change to the signal's listeners.
                    Signal signal = (Signal) this.owner.getItemChangeSignal();
                    signal.dispatch(change);
                    return UnitValue.INSTANCE;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
        }
    }
}
