package unnamed;

/**
 * A layout node's lookahead pass (Compose's LookaheadPassDelegate) as the lookahead delegates
 * read it: the tracker of its alignment lines, and the note that its children were placed with
 * lookahead coordinates that moved.
 */
public class LookaheadPassState {
    public final AlignmentState alignmentTracker = new AlignmentState();
    /**
     * Set when a child read its lookahead coordinates while placing and a lookahead position
     * moved, so those children must be placed again.
     */
    public boolean childrenMoved;

    public void notifyChildrenPlaced() {
        this.childrenMoved = true;
    }
}
