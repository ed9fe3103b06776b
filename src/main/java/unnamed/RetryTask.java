package unnamed;

/** The target of TaskEventHandler2's case 17 (retry tick), which nothing in the tree constructs. */
public abstract class RetryTask {
    public String name;
    public NoArgAction action;
}
