package unnamed;

/**
 * A ticker dialog host that tracks which page is shown.
 */
public final class PagedListView extends TickerDialogHost {
    public int pageIndex;

    public PagedListView(Metrics metrics, HostContext hostContext) {
        super(metrics, hostContext);
    }
}
