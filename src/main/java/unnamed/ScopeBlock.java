package unnamed;

public final class ScopeBlock {
    public static final DispatchFunction sharedPool;
    public final PagedItemList store;
    public final ActivityResultController buffer;
    /** The item intervals, as the lazy item providers read them (ComposeLambda4): the buffer itself. */
    public final ActivityResultController intervalList;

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
        this.intervalList = this.buffer;
        scopeInitializer.invoke(this);
    }
}
