package unnamed;

/**
 * One axis of a grid layout's window alignment: the window size and its padding at the low and
 * high ends.
 */
public class WindowAxis {
    public int size;
    public int paddingMin;
    public int paddingMax;
}
