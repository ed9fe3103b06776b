package unnamed;

/**
 * A layout node's modifier chain with its coordinators (Compose's NodeChain): ModifierChain's
 * head and tail nodes, plus the innermost coordinator (the node's own inner one) and the
 * outermost (the first modifier's, or the inner one when there are no layout modifiers).
 */
public class NodeChain extends ModifierChain {
    public ChainNode innermost;
    public ChainNode outermost;
}
