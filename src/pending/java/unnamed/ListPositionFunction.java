/*
 * Mode 0 maps a key to its position, and any other mode takes an index. Each call reads the item
 * provider fresh from itemsProvider, so the result reflects the list at call time.
 */
package unnamed;

/**
 * Depending on the mode, looks up the index of an item in the list state or scrolls the list state to an index.
 */
public final class ListPositionFunction implements ScopeInitializer {
    public final int mode;
    public final ScrollableFragment listState;

    public ListPositionFunction(ScrollableFragment listState2, int i) {

        this.mode = i;
        this.listState = listState2;
    }

    @Override // unnamed.ScopeInitializer
    public final Object invoke(Object key) {
        int i = this.mode;
        ScrollableFragment listState2 = this.listState;
        switch (i) {
            case 0:
                LazyItemProvider provider = (LazyItemProvider) listState2.itemsProvider.invoke();
                int itemCount = provider.getItemCount();
                int index = -1;
                // Linear search returning the index of the first equal item, or -1 when there is
                // none; items must be non-null because equals is called on them.
                for (int i2 = 0; i2 < itemCount; i2++) {
                    if (provider.getItem(i2).equals(key)) {
                        index = i2;
                        break;
                    }
                }
                return Integer.valueOf(index);
            default:
                int intValue = (Integer) key;
                LazyItemProvider provider2 = (LazyItemProvider) listState2.itemsProvider.invoke();
                // Valid indices run from 0 to itemCount - 1; index 5 in a 5-item list fails with
                // an illegal-argument error naming the index and the count.
                if (intValue < 0 || intValue >= provider2.getItemCount()) {
                    Checks.throwIllegalArgument(StringBuilders.of(intValue, "Can't scroll to index ", ", it is out of bounds [0, ").append(provider2.getItemCount()).append(')').toString());
                }
                // The scroll runs in a launched coroutine, so TRUE is returned before the scroll
                // finishes.
                CoroutineUtils.launchCoroutine(listState2.getCoroutineScope(), null, new ModelPreloadTask(listState2, intValue, null), 3);
                return Boolean.TRUE;
        }
    }
}
