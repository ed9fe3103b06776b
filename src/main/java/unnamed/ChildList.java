package unnamed;

public final class ChildList {
    public final ChildNode[] children;

    /** An empty list: no children yet. */
    public ChildList() {
        this(new ChildNode[0]);
    }

    /**
     * The array is stored as given, so later changes by the caller are visible here.
     */
    public ChildList(ChildNode[] children) {
        this.children = children;
    }
}
