package unnamed;

/**
 * The object arguments that a recording Scene (kind 0) appends, in the order applyChanges reads
 * them back.
 */
public final class ArgumentList extends MutableVector {
    public ArgumentList() {
        super(new Object[16]);
    }
}
