package unnamed;

/** The target of TaskEventHandler2's case 13 (retry codes), which nothing in the tree constructs. */
public abstract class RetryController {
    public Object holder;
    public Object callback;
    public int attempt;
    public Object request;

    public abstract void retry();
}
