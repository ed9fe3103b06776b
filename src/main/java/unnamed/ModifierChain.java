package unnamed;

/**
 * The chain of modifier nodes of one layout node (Compose's NodeChain), linked from head to tail
 * through ItemKey.child and back through ItemKey.parent.
 */
public class ModifierChain {
    public ItemKey head;
    public ItemKey tail;
    /**
     * The coordinates of the layout node's inner coordinator (Compose's NodeChain.innerCoordinator).
     */
    public Coordinates handler;

    /**
     * Starts the attached nodes, head to tail.
     */
    public void update() {
        for (ItemKey current = this.head; current != null; current = current.child) {
            if (current.attached) {
                current.onAttach();
            }
        }
    }

    /**
     * Whether any node of the chain is of the kind (a bit of kindSet).
     */
    public boolean has(int kind) {
        return this.head != null && (this.head.aggregateChildKindSet & kind) != 0;
    }
}
