package unnamed;

/**
 * A change waiting to be applied to an entry: a new value (BoundValue) or a removal
 * (DelegatingHolder).
 */
public interface PendingOp {
}
