package unnamed;

/**
 * The child-view side of a RecyclerView's child helper callback (RecyclerView's ChildHelper.Callback,
 * package-private in the served library): removes the child view at an index of the list.
 */
public interface ChildViewCallback {
    void removeChildAt(int index);
}
