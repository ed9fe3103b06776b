package unnamed;

import java.util.ArrayList;

/**
 * A group of a vector image's tree (Compose's GroupComponent): it draws its children in order, and
 * when one of them changes (TaskLambda, case 14) it notes that its tree changed and tells its own
 * listener.
 */
public final class VectorNodeGroup extends Dispatcher {
    public final ArrayList<Dispatcher> children = new ArrayList<>();
    /**
     * Told of a change in the group's tree (Compose's invalidateListener), null when none.
     */
    public Callback2 listener;
    /**
     * Set when a node of the tree changed since it was last drawn.
     */
    public boolean treeDirty;

    /**
     * A node of the tree changed (Compose's markTreeDirty).
     */
    public final void update(Dispatcher node) {
        this.treeDirty = true;
    }

    @Override
    public void handle(PaintScope scope) {
        for (int i = 0; i < this.children.size(); i++) {
            this.children.get(i).handle(scope);
        }
        this.treeDirty = false;
    }
}
