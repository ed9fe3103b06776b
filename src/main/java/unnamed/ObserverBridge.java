package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An observer of a {@link ReceiverPresenterBase} (leanback ObjectAdapter.DataObserver; its two users
 * share this class, told apart by kind):
 * 0 = MultiTypeAdapter's observer (leanback ItemBridgeAdapter's): passes every change on to the
 *     RecyclerView adapter in target (the MultiTypeAdapter);
 * 1 = FilteredListAdapter's observer (leanback ListRowDataAdapter's SimpleDataObserver): target
 *     re-reports the changes within its visible rows to its own observers.
 * AdapterDataNotifier does the per-kind range clipping and calls dispatch/onChanged here.
 */
public final class ObserverBridge {
    /** Event codes of dispatch, as leanback's ListRowDataAdapter numbers them. */
    public static final int ON_ITEM_RANGE_CHANGED = 2;
    public static final int ON_ITEM_RANGE_INSERTED = 4;
    public static final int ON_ITEM_RANGE_REMOVED = 8;
    public static final int ON_CHANGED = 16;

    public final Object target;
    public final int kind;

    public ObserverBridge(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Everything may have changed. */
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ((RecyclerView.Adapter) this.target).notifyDataSetChanged();
                return;
            default: {
                // The visible range is recomputed before the observers hear of the change.
                FilteredListAdapter adapter = (FilteredListAdapter) this.target;
                adapter.updateLastIndex();
                adapter.notifyChanged();
                return;
            }
        }
    }

    /** Sends one event (ON_ITEM_RANGE_CHANGED/INSERTED/REMOVED or ON_CHANGED) on from target. */
    public final void dispatch(int eventType, int positionStart, int itemCount) {
        switch (this.kind) {
            case 0: {
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.target;
                switch (eventType) {
                    case ON_ITEM_RANGE_CHANGED:
                        adapter.notifyItemRangeChanged(positionStart, itemCount);
                        return;
                    case ON_ITEM_RANGE_INSERTED:
                        adapter.notifyItemRangeInserted(positionStart, itemCount);
                        return;
                    case ON_ITEM_RANGE_REMOVED:
                        adapter.notifyItemRangeRemoved(positionStart, itemCount);
                        return;
                    case ON_CHANGED:
                        adapter.notifyDataSetChanged();
                        return;
                    default:
                        throw new IllegalArgumentException("Invalid event type " + eventType);
                }
            }
            default: {
                AdapterDataNotifier notifier = ((FilteredListAdapter) this.target).receiver;
                switch (eventType) {
                    case ON_ITEM_RANGE_CHANGED:
                        notifier.dispatchItemRangeChanged(positionStart, itemCount);
                        return;
                    case ON_ITEM_RANGE_INSERTED:
                        notifier.dispatchItemRangeInserted(positionStart, itemCount);
                        return;
                    case ON_ITEM_RANGE_REMOVED:
                        notifier.dispatchItemRangeRemoved(positionStart, itemCount);
                        return;
                    case ON_CHANGED:
                        notifier.dispatchChanged();
                        return;
                    default:
                        throw new IllegalArgumentException("Invalid event type " + eventType);
                }
            }
        }
    }
}
