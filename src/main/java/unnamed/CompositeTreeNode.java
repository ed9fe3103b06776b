/*
 * Flattens a tree of comment items into one row list. Each node shows its own item, firstChild, as
 * row 0, and shows its children's rows after it only while expanded. Sizes, positions and lookups
 * are summed over getChild in order, so a collapsed node counts as its first child alone. Every
 * child registers this node as a listener, and each inserted or removed range is shifted by the
 * sender's row offset before it goes to this node's observers, so ancestors keep their flat
 * positions current.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CompositeTreeNode implements ListItems, ItemListener {

    public final ListItems firstChild;
    public final ArrayList children = new ArrayList();
    public final ObserverList observers = new ObserverList(2, false);
    public boolean expanded = false;

    /**
     * Builds the subtree from item.comment. Leaf comments become plain items one level deeper, and
     * comments with replies become nested nodes that are expanded at once. This node is still
     * collapsed while children are added, so addChild sends nothing, and the nested nodes'
     * expand() reports are not forwarded.
     */
    public CompositeTreeNode(ListItem2 item) {
        int d = item.depth;
        this.firstChild = item;
        item.pendingAction = this;
        HashMap item2 = new HashMap();
        CommentNode data = item.comment;
        item2.put(data.commentHex, item);
        for (CommentNode subItem : data.children) {
            if (subItem.children.isEmpty()) {
                this.addChild(new ListItem2(item.item, subItem, d + 1, item.callback, this));
            } else {
                ListItem2 item3 = new ListItem2(item.item, subItem, d + 1, item.callback, this);
                CompositeTreeNode node = new CompositeTreeNode(item3);
                item3.pendingAction = node;
                this.addChild(node);
                node.expand();
            }
        }

    }

    @Override
    public final void addListener(ItemListener listener) {
        ObserverList observerList = this.observers;
        synchronized (observerList.listeners) {
            // A listener registered twice is rejected with IllegalStateException rather than
            // stored again.
            if (observerList.listeners.contains(listener)) {
                throw new IllegalStateException("Observer " + listener + " is already registered.");
            } else {
                observerList.listeners.add(listener);
            }
        }
    }

    public final void insertChild(final int index, final ListItems child) {
        child.addListener(this);
        this.children.add(index, child);
        if (this.expanded) {
            // Rows before the insertion point are those of the children in front of index, plus
            // one row for firstChild. For example, inserting at index 1 after a child of 3 rows
            // reports rows starting at 4.
            int v = ViewBridge.sumSizes(this.children.subList(0, index));
            int size = child.size();
            this.observers.notifyRangeInserted(this, v + 1, size);
        }
    }

    @Override
    public final void onRangeInserted(final CompositeTreeNode sender, final int v, final int sizeCount) {
        // Changes in firstChild always pass on, while changes in other children reach observers
        // only while this node is expanded. The sender's offset turns its local position into a
        // position among this node's rows.
        boolean isSenderExpanded = this.expanded || sender == this.firstChild;
        if (isSenderExpanded) {
            int offset = this.getChildOffset(sender);
            this.observers.notifyRangeInserted(this, offset + v, sizeCount);
        }
    }

    @Override
    public final int indexOf(ListItem2 item) {
        int totalSize = 0;
        // Children are searched in row order, adding the sizes of those passed, so the first child
        // that claims the item decides its position; -1 means no child holds it.
        for (int count = this.getChildCount(), i = 0; i < count; ++i) {
            final ListItems child = this.getChild(i);
            int index = child.indexOf(item);
            if (index >= 0) {
                return totalSize + index;
            }
            totalSize += child.size();
        }
        return -1;
    }

    @Override
    public final int size() {
        int count = this.getChildCount();
        int s = 0;
        for (int i = 0; i < count; ++i) {
            s += this.getChild(i).size();
        }
        return s;
    }

    @Override
    public final void onRangeRemoved(final CompositeTreeNode sender, final int v, final int sizeCount) {
        boolean isSenderExpanded = this.expanded || sender == this.firstChild;
        if (isSenderExpanded) {
            int offset = this.getChildOffset(sender);
            this.observers.notifyRangeRemoved(this, offset + v, sizeCount);
        }
    }

    @Override
    public final void removeListener(ItemListener listener) {
        ObserverList itemListener = this.observers;
        synchronized (itemListener.listeners) {
            int v1 = itemListener.listeners.indexOf(listener);
            itemListener.listeners.remove(v1);
        }
    }

    @Override
    public final ListItem2 getItem(int i) {
        int index = 0;
        int offset = 0;
        while (index < this.getChildCount()) {
            final ListItems child = this.getChild(index);
            int end = child.size() + offset;
            // Walks the children until the running end passes i. For example, with sizes 1, 3 and
            // 2, getItem(2) skips the first child (end 1) and asks the second for its item 1.
            if (end > i) {
                return child.getItem(i - offset);
            }
            index++;
            offset = end;
        }
        throw new IndexOutOfBoundsException(StringBuilders.of(i, "Wanted item at ", " but there are only ").append(this.size())
                .append(" items").toString());
    }

    public final void addChild(final ListItems child) {
        child.addListener(this);
        if (this.expanded) {
            // The new child's rows begin at the current total size, which is read before the child
            // is added.
            int offset = this.size();
            this.children.add(child);
            int childSize = child.size();
            this.observers.notifyRangeInserted(this, offset, childSize);
        } else {
            this.children.add(child);
        }
    }

    public final ListItems getChild(int index) {
        // Index 0 is always firstChild, so indices into children are shifted by one.
        return index == 0 ? this.firstChild : (ListItems) this.children.get(index - 1);
    }

    public final int getChildCount() {
        // A collapsed node reports one child, which hides its children from every size, lookup and
        // offset walk.
        int count = this.expanded ? this.children.size() : 0;
        return count + 1;
    }

    public final int getChildOffset(ListItems child) {
        boolean isFirst = child == this.firstChild;
        int childIndex = isFirst ? 0 : this.children.indexOf(child) + 1;
        int offset = 0;
        int i = 0;
        while (i < childIndex) {
            offset += this.getChild(i).size();
            ++i;
        }
        return offset;
    }

    public final void removeChild(ListItems child) {
        if (!this.children.contains(child)) {
            return;
        }
        child.removeListener(this);
        if (this.expanded) {
            // The offset is read before removal, because getChildOffset finds the child by its
            // place in children.
            int offset = getChildOffset(child);
            this.children.remove(child);
            int childSize = child.size();
            this.observers.notifyRangeRemoved(this, offset, childSize);
        } else {
            this.children.remove(child);
        }
    }

    public final void expand() {
        boolean bold = this.expanded;
        if (!bold) {
            int oldRowCount = this.size();
            // The sizes before and after the flag flips give the rows to report. For example,
            // collapsed size 1 with children of 2 and 3 rows reports 5 rows inserted at 1. Calling
            // expand on an expanded node does nothing.
            this.expanded = !this.expanded;
            int newRowCount = this.size();
            if (oldRowCount > newRowCount) {
                this.observers.notifyRangeRemoved(this, newRowCount, oldRowCount - newRowCount);
            } else {
                this.observers.notifyRangeInserted(this, oldRowCount, newRowCount - oldRowCount);
            }

        }
    }
}
