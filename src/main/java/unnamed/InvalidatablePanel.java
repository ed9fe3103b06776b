package unnamed;

/** The target of TaskEventHandler2's weather-change case 1, which nothing in the tree constructs. */
public interface InvalidatablePanel {
    void invalidate();
}
