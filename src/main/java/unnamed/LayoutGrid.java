package unnamed;

/**
 * The item grid of a grid layout: its flow direction and the first and last visible indexes.
 */
public class LayoutGrid {
    public boolean mReversedFlow;
    public int mFirstVisibleIndex = -1;
    public int mLastVisibleIndex = -1;
}
