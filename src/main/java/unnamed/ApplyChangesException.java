package unnamed;

/**
 * A failure while a recorded change list was applied: keeps the operations and arguments, the
 * nodes already reused and the offset of the failing read, with the failure as cause.
 */
public final class ApplyChangesException extends RuntimeException {
    public final ArgumentList args;
    public final ArgumentList reusedNodes;
    public final OperationList ops;
    public final int offset;

    public ApplyChangesException(ArgumentList args, ArgumentList reusedNodes, OperationList ops, int offset, Throwable cause) {
        super("Error applying the change list at offset " + offset, cause);
        this.args = args;
        this.reusedNodes = reusedNodes;
        this.ops = ops;
        this.offset = offset;
    }
}
