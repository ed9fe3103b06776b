/*
 * Passes a nested adapter's change notifications on to the binder's owner, tagged with the binder
 * so the owner knows which adapter sent them. It keeps binder.itemCount in step: the count is read
 * again from the adapter on a full change and adjusted by the range on inserts and removals.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches one nested adapter: keeps the binder's cached item count and passes each change on to
 * the binder's owner. An adapter that restores its state only when not empty reports a policy
 * change when it turns non-empty or empty.
 */
public final class ItemCountObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerAdapterBinder binder;

    public ItemCountObserver(RecyclerAdapterBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onChanged() {
        RecyclerAdapterBinder binder = this.binder;
        // A full change gives no range, so the count is read again instead of adjusted.
        binder.itemCount = binder.adapter.getItemCount();
        binder.owner.onChanged(binder);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        // The form without a payload passes a null payload, so the owner needs only one
        // range-changed handler.
        this.binder.owner.onItemRangeChanged(this.binder, positionStart, itemCount, null);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        this.binder.owner.onItemRangeChanged(this.binder, positionStart, itemCount, payload);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerAdapterBinder binder = this.binder;
        // The range is applied to the cached count, e.g. 3 items plus 2 inserted gives 5, without
        // asking the adapter.
        binder.itemCount += itemCount;
        binder.owner.onItemRangeInserted(binder, positionStart, itemCount);
        // The owner is told after every insert that leaves the count above zero, not only on the
        // change from empty: 0+2 notifies, and 2+1 notifies again.
        if (binder.itemCount > 0 && binder.adapter.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) {
            binder.owner.onStateRestorationPolicyChanged(binder);
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        RecyclerAdapterBinder binder = this.binder;
        binder.itemCount -= itemCount;
        binder.owner.onItemRangeRemoved(binder, positionStart, itemCount);
        // The check is below one, so any removal that leaves the adapter empty notifies.
        if (binder.itemCount < 1 && binder.adapter.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) {
            binder.owner.onStateRestorationPolicyChanged(binder);
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // A move of several items is rejected before the owner sees it.
        if (itemCount != 1) {
            throw new IllegalArgumentException("moving more than 1 item is not supported in RecyclerView");
        }
        this.binder.owner.onItemRangeMoved(this.binder, fromPosition, toPosition);
    }

    @Override
    public final void onStateRestorationPolicyChanged() {
        this.binder.owner.onStateRestorationPolicyChanged(this.binder);
    }
}
