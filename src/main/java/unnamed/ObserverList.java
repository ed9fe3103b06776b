package unnamed;

import java.util.ArrayList;

/**
 * The range listeners of a comments tree node (CompositeTreeNode.observers): the node registers and
 * unregisters ItemListeners on listeners itself (under its lock) and tells them here of the rows it
 * inserted or removed.
 */
public final class ObserverList {
    public final ArrayList<ItemListener> listeners = new ArrayList<>();
    public final int kind;
    public final boolean flag;

    public ObserverList(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Walks the listeners from the last to the first, so one that removes itself while being told
     * does not make the walk skip another.
     */
    public final void notifyRangeInserted(CompositeTreeNode section, int position, int count) {
        for (int i = this.listeners.size() - 1; i >= 0; i--) {
            this.listeners.get(i).onRangeInserted(section, position, count);
        }
    }

    public final void notifyRangeRemoved(CompositeTreeNode section, int position, int count) {
        for (int i = this.listeners.size() - 1; i >= 0; i--) {
            this.listeners.get(i).onRangeRemoved(section, position, count);
        }
    }
}
