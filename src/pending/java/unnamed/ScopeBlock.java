package unnamed;

public final class ScopeBlock {
    public static final DispatchFunction sharedPool;
    public final PagedItemList store;
    public final ActivityResultController buffer;

    static {
        // One pool shared by every instance.
        sharedPool = new DispatchFunction(10);
    }

    /**
     * store and buffer exist before the initializer runs, so it can use both on this instance.
     */
    public ScopeBlock(ScopeInitializer scopeInitializer) {
        this.store = new PagedItemList(this);
        this.buffer = new ActivityResultController(6, false);
        scopeInitializer.invoke(this);
    }
}
