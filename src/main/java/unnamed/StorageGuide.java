package unnamed;

/** The target of TaskEventHandler2's case 16 (storage dialog result), which nothing in the tree constructs. */
public abstract class StorageGuide {
    public Object wizard;
    public boolean finished;

    public abstract void next();
}
