package unnamed;

/**
 * A banner's owner that lays its window out again when the banner's height or visibility
 * changes (ReceiverInvoker kinds 26 to 29): view is that window, which refresh() re-lays.
 */
public abstract class ViewRefresher {
    public YoWindowApp view;
}
