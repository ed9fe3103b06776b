package unnamed;

/**
 * A ticker dialog host that tracks which page is shown.
 */
public final class PagedListView extends TickerDialogHost {
    public int pageIndex;

    public PagedListView(Metrics metrics, ContextHolder2 hostContext) {
        super(metrics, hostContext);
    }

    /** Releases the atlas texture (the stage's dispose); later calls do nothing. */
    public final void dispose() {
        if (!this.active) {
            return;
        }
        this.active = false;
        ((Metrics) this.host).dispose();
    }

    /** An image of the named atlas region, or null when the atlas has none (createImage). */
    public final ScalableDisplayObject getImage(String name) {
        return createImage(name);
    }
}
