package unnamed;

import java.util.List;

/**
 * The error context handed to the change-list operations of the tree's Compose runtime copy
 * (Compose's OperationErrorContext): when an operation fails, it builds the trace of composition
 * frames from the root down to the slot at the given offset (null for the current group), and says
 * whether such traces are collected at all.
 */
public interface ActionEvent {

    /**
     * The frames from the context's root to the child at currentOffset of the current group.
     */
    List getItems(Integer currentOffset);

    /**
     * Whether this context collects traces.
     */
    boolean isEnabled();
}
