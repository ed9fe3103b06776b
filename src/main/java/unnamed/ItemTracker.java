package unnamed;

/** The type of Analytics2.tracker, read by the dead case 16 of TaskInvoker; nothing in the tree constructs or implements it. */
public interface ItemTracker {
    void track(Object id);
}
