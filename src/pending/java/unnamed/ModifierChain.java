package unnamed;

/**
 * The chain of modifier nodes of one layout node (Compose's NodeChain), linked from head to tail
 * through ItemKey.child and back through ItemKey.parent.
 */
public final class ModifierChain {
    public ItemKey head;
    public ItemKey tail;
}
