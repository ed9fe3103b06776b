package unnamed;

public final class ChildList implements ChildContainer {
    public final ChildNode[] children;

    /**
     * The array is stored as given, so later changes by the caller are visible here.
     */
    public ChildList(ChildNode[] children) {
        this.children = children;
    }
}
