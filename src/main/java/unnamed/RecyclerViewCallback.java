package unnamed;

/**
 * The RecyclerView side of its child helper callback (ChildHelper.Callback): the list removes the
 * child at an index once it has told its listeners that the child is detached.
 */
public interface RecyclerViewCallback {
    void removeChildAt(int index);
}
