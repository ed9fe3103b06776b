/*
 * List-backed presenter that keeps its items in an ArrayList and reports each add or clear to its
 * AdapterDataNotifier as an inserted or removed range; getItem and size read the list directly.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListAdapter2 extends ReceiverPresenterBase {
    public final ArrayList items;

    public ItemListAdapter2(ItemPresenter factory) {
        super();
        receiver = new AdapterDataNotifier();
        setItemProvider(new SingleChildProvider(factory));
        this.items = new ArrayList();
        new ArrayList();
    }

    public final void add(Object obj) {
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        // Items always go at the end; with 3 items the new one lands at index 3 and range (3, 1)
        // is reported.
        arrayList.add(size, obj);
        receiver.dispatchItemRangeInserted(size, 1);
    }

    public final void clear() {
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        // Clearing an empty list sends no notification.
        if (size == 0) {
            return;
        }
        arrayList.clear();
        receiver.dispatchItemRangeRemoved(0, size);
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final int size() {
        return this.items.size();
    }
}
