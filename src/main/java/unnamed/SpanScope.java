package unnamed;

/**
 * The scope a lazy grid's span functions are called in (PagedItemList.getItemValue); the grid
 * passes its one instance.
 */
public final class SpanScope {
    public static final SpanScope INSTANCE = new SpanScope();

    private SpanScope() {
    }
}
