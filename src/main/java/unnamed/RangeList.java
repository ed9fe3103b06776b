package unnamed;

/**
 * Made by TaskInvoker case 15 from an array; it holds that array. Nothing in the tree builds a
 * TaskInvoker of kind 15, so only that constructor is here.
 */
public final class RangeList {
    public final Object[] items;

    public RangeList(Object[] items) {
        this.items = items;
    }
}
