package unnamed;

/**
 * One axis of LayoutManagerHost's window alignment: the window size and its padding at the low
 * and high ends.
 */
public class HostWindowAxis {
    public int size;
    public int paddingMin;
    public int paddingMax;
}
