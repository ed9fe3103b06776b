package unnamed;

import java.util.List;

/**
 * Hears the "show more replies" load of one comment row (CoroutineTask kind 11): code 1 while
 * loading, code 0 with the loaded comment tree, code 2 when nothing came back. On success the
 * row's replies are put in its comment and the row is wrapped in a tree node that lists them
 * (as UndoDeletionListener rewraps a row), then the row is bound again.
 */
public final class ShowMoreCallback implements kotlin.jvm.functions.Function1 {
    public final ListItem2 item;
    public final CommentsFragment fragment;
    public final int position;

    public ShowMoreCallback(ListItem2 item, CommentsFragment fragment, int position) {
        this.item = item;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invoke(Object value) {
        OperationResult result = (OperationResult) value;
        // Loading: the row stays disabled with its request flag set.
        if (result.state == 1) {
            return kotlin.Unit.INSTANCE;
        }
        ListItem2 row = this.item;
        row.moreRequested = false;
        if (result.state == 0 && result.data != null) {
            CommentNode loaded = findComment((List) result.data, row.comment.commentHex);
            CompositeTreeNode parent = row.listener;
            if (loaded != null && parent != null && !loaded.children.isEmpty()) {
                row.comment.children = loaded.children;
                int index = parent.children.indexOf(row);
                parent.removeChild(row);
                CompositeTreeNode node = row.pendingAction = new CompositeTreeNode(row);
                if (index < 0 || index >= parent.getChildCount()) {
                    parent.addChild(node);
                } else {
                    parent.insertChild(index, node);
                }
                node.expand();
            }
        } else {
            // A failed load lets the row be tapped again (the click disabled it).
            BindingViewHolder holder = row.viewHolder;
            if (holder != null) {
                holder.itemView.setEnabled(true);
            }
        }
        CommentsAdapter adapter = this.fragment.commentsAdapter;
        if (adapter != null) {
            adapter.notifyItemChanged(this.position);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The node of the given comment in the loaded tree (the requested comment is its root). */
    public static CommentNode findComment(List nodes, String commentHex) {
        for (Object o : nodes) {
            CommentNode node = (CommentNode) o;
            if (commentHex != null && commentHex.equals(node.commentHex)) {
                return node;
            }
            if (node.children != null) {
                CommentNode found = findComment(node.children, commentHex);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
