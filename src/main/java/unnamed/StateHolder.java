package unnamed;

/**
 * Holds a ready flag and a payload; both start false and null.
 */
public final class StateHolder extends AbstractState {
    public boolean ready;

    public Payload payload;

    /**
     * As a view's window insets holder (Compose's WindowInsetsHolder, ViewInsetsHolders keeps one a
     * view): current is the keyboard's insets, which ValueConverter2 kind 13 picks for the sheet's
     * imePadding; max is read by ValueConverter2 kind 14, which nothing builds.
     */
    public LayoutMeasurer current;
    public int max;
}
