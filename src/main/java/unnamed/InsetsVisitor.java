package unnamed;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

/**
 * The two walks of an InsetsPaddingNode over the nodes that provide consumed insets (Compose's
 * traverseAncestors / traverseDescendants blocks under the ConsumedInsetsProvider key). Kind 1 is
 * the ancestor walk on attach: the node takes the insets of its nearest providing ancestor as its
 * base and stops there. Kind 0 is the descendant walk after the node's insets changed: each
 * providing descendant takes them as its base and recomputes its own, which walks on below it,
 * so its subtree is skipped here.
 */
public final class InsetsVisitor implements ScopeInitializer {
    public final InsetsPaddingNode node;
    public final int kind;

    public InsetsVisitor(InsetsPaddingNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object provider) {
        InsetsPaddingNode other = (InsetsPaddingNode) provider;
        if (this.kind == 0) {
            other.baseInsets = this.node.insets;
            other.updateInsets();
            return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
        }
        this.node.baseInsets = other.insets;
        return Boolean.FALSE;
    }
}
