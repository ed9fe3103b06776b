package unnamed;

/** The type the dead case 16 of TaskInvoker casts to; nothing in the tree constructs or implements it. */
public interface PendingLayout {
    Object getPendingItem();

    void setPendingItem(Object item);

    boolean isLocked();

    void relayout();
}
