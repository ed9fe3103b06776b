package unnamed;

/**
 * A line that children report to their parent layout, such as a text baseline (Compose's
 * AlignmentLine). When a layout gets the line from several children, merger combines two
 * positions into one.
 */
public abstract class AlignmentKey {
    public final BinaryFunction merger;

    protected AlignmentKey(BinaryFunction merger) {
        this.merger = merger;
    }
}
