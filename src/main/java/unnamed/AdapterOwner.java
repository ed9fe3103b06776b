package unnamed;

/**
 * The owner of the nested adapters of a concatenated adapter: it hears each nested adapter's
 * changes, told by the adapter's binder (ConcatAdapter's NestedAdapterWrapper.Callback).
 */
public interface AdapterOwner {
    void onChanged(RecyclerAdapterBinder binder);

    void onItemRangeChanged(RecyclerAdapterBinder binder, int positionStart, int itemCount, Object payload);

    void onItemRangeInserted(RecyclerAdapterBinder binder, int positionStart, int itemCount);

    void onItemRangeRemoved(RecyclerAdapterBinder binder, int positionStart, int itemCount);

    void onItemRangeMoved(RecyclerAdapterBinder binder, int fromPosition, int toPosition);

    void onStateRestorationPolicyChanged(RecyclerAdapterBinder binder);
}
