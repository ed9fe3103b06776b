/*
 * Ties a RecyclerView adapter to its owner and tracks the adapter's item count. The constructor
 * records the current count, builds a MultiPanelController over the composite adapter and this
 * binder, and registers an ItemCountObserver bound to this binder.
 */
package unnamed;

public final class RecyclerAdapterBinder {
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final AdapterOwner owner;
    public final MultiPanelController listener;
    public final LongTransform scope;
    public int itemCount;

    public RecyclerAdapterBinder(androidx.recyclerview.widget.RecyclerView.Adapter adapter, AdapterOwner owner, PooledBuffer compositeAdapter, LongTransform scope) {
        ItemCountObserver observer = new ItemCountObserver(this);

        this.adapter = adapter;
        this.owner = owner;
        this.listener = new MultiPanelController(compositeAdapter,this);

        this.scope = scope;


        // The starting count is taken before the observer is registered, and registration comes
        // last, after every field is set.
        this.itemCount = adapter.getItemCount();

        adapter.registerAdapterDataObserver(observer);
    }
}
