package unnamed;

/**
 * The opcodes and int operands that a recording Scene (kind 0) appends, in the order applyChanges
 * reads them back.
 */
public final class OperationList extends IntList {
    public OperationList() {
        super(16);
    }
}
