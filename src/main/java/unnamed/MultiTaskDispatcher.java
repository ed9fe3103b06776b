package unnamed;

/**
 * One callback object whose action is chosen by kind: 4 is TvRootFragmentLayout's focus-search
 * listener (the layout reads the payload).
 */
public final class MultiTaskDispatcher implements Task2, OnFocusSearchListener {
    public final int kind;
    public final Object payload;

    public MultiTaskDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kinds 4 and 7 only carry their payload; running them does nothing.
    }
}
