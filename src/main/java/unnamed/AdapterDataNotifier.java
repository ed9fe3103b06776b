/*
 * Passes list-change events from a data source to each registered ObserverBridge. It walks the
 * observer list from the end, so an observer that unregisters itself during dispatch does not
 * shift the ones still to be visited. Each bridge carries a kind and a target. Kind 0 forwards the
 * event to a RecyclerView adapter. Kind 1 clips the event to a FilteredListAdapter whose lastIndex
 * marks the last visible position, and keeps lastIndex in step with inserts and removals. Any
 * other kind falls back to onChanged.
 */
package unnamed;

import android.database.Observable;

public final class AdapterDataNotifier extends Observable<ObserverBridge> {
    public final void dispatchChanged() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            this.mObservers.get(size).onChanged();
        }
    }

    /**
     * Kind 1 reports, with code 2, only the part of the range at or before lastIndex. For example,
     * start 3, count 10 and lastIndex 5 give min(10, 5 - 3 + 1) = 3 items from position 3. A range
     * that starts past lastIndex is dropped.
     */
    public final void dispatchItemRangeChanged(int positionStart, int itemCount) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ObserverBridge observer = this.mObservers.get(size);
            int kind = observer.kind;
            Object target = observer.target;
            switch (kind) {
                case 0:
                    ((androidx.recyclerview.widget.RecyclerView.Adapter) target).notifyItemRangeChanged(positionStart, itemCount);
                    break;
                case 1:
                    int lastIndex = ((FilteredListAdapter) target).lastIndex;
                    if (positionStart <= lastIndex) {
                        observer.dispatch(2, positionStart, Math.min(itemCount, (lastIndex - positionStart) + 1));
                        break;
                    }
                    break;
                default:
                    observer.onChanged();
                    break;
            }
        }
    }

    /**
     * For kind 1, an insert at or before lastIndex moves the window end up by itemCount and is
     * reported whole with code 4. An insert past the end lets updateLastIndex recompute the window
     * instead, and only the newly visible tail is reported. For example, lastIndex 5 growing to 8
     * reports 3 items from position 6; no growth reports nothing.
     */
    public final void dispatchItemRangeInserted(int positionStart, int itemCount) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ObserverBridge observer = this.mObservers.get(size);
            int kind = observer.kind;
            Object target = observer.target;
            switch (kind) {
                case 0:
                    ((androidx.recyclerview.widget.RecyclerView.Adapter) target).notifyItemRangeInserted(positionStart, itemCount);
                    break;
                case 1:
                    FilteredListAdapter filteredListAdapter = (FilteredListAdapter) target;
                    int lastIndex = filteredListAdapter.lastIndex;
                    if (positionStart <= lastIndex) {
                        filteredListAdapter.lastIndex = lastIndex + itemCount;
                        observer.dispatch(4, positionStart, itemCount);
                        break;
                    } else {
                        filteredListAdapter.updateLastIndex();
                        int newLastIndex = filteredListAdapter.lastIndex;
                        if (newLastIndex > lastIndex) {
                            observer.dispatch(4, lastIndex + 1, newLastIndex - lastIndex);
                        }
                        break;
                    }
                default:
                    observer.onChanged();
                    break;
            }
        }
    }

    /**
     * For kind 1, a removal that ends before lastIndex shrinks the window by itemCount and is
     * reported whole with code 8. Otherwise the window is recomputed and only the drop in
     * lastIndex is reported, starting no later than positionStart. For example, with lastIndex 9,
     * removing 4 items from 8 and recomputing to 7 reports 2 items from min(8, 8) = 8.
     */
    public final void dispatchItemRangeRemoved(int positionStart, int itemCount) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ObserverBridge observer = this.mObservers.get(size);
            int kind = observer.kind;
            Object target = observer.target;
            switch (kind) {
                case 0:
                    ((androidx.recyclerview.widget.RecyclerView.Adapter) target).notifyItemRangeRemoved(positionStart, itemCount);
                    break;
                case 1:
                    FilteredListAdapter filteredListAdapter = (FilteredListAdapter) target;
                    int lastIndex = filteredListAdapter.lastIndex;
                    if ((positionStart + itemCount) - 1 < lastIndex) {
                        filteredListAdapter.lastIndex = lastIndex - itemCount;
                        observer.dispatch(8, positionStart, itemCount);
                        break;
                    } else {
                        filteredListAdapter.updateLastIndex();
                        int newLastIndex = filteredListAdapter.lastIndex;
                        int removed = lastIndex - newLastIndex;
                        if (removed > 0) {
                            observer.dispatch(8, Math.min(newLastIndex + 1, positionStart), removed);
                        }
                        break;
                    }
                default:
                    observer.onChanged();
                    break;
            }
        }
    }
}
