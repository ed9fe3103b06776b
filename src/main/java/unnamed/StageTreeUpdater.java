/*
 * Revalidates queued boxes in batches: each queued box that is live, active and on stage is
 * revalidated, then its child boxes depth-first, and every box reached leaves the set so it is not
 * revalidated again in the same batch.
 */
package unnamed;

import java.util.HashSet;

public final class StageTreeUpdater {
    public HashSet updateSet;
    public DispatchedTask validateTask;
    public final ResourceIds resources;

    public StageTreeUpdater(ResourceIds resources) {
        this.resources = resources;
    }

    /**
     * Revalidates the boxes that asked for it (ValidatingBox.scheduleValidation), each with its
     * subtree, once per frame's batch.
     */
    public final void validateAllBoxes() {
        HashSet set = this.updateSet;
        // The set is never created in this class; while it is null there is nothing to do.
        if (set == null) {
            return;
        }
        while (!set.isEmpty()) {
            // Takes any remaining box; because updateTree always removes it, the loop ends even
            // for boxes it skips.
            updateTree(set, (ValidatingBox) set.iterator().next());
        }
    }

    public static void updateTree(HashSet updateSet, ValidatingBox box) {
        updateSet.remove(box);
        System.currentTimeMillis();
        // An inactive, disposed or off-stage box is not descended into, so queued children under
        // it are reached later as separate set entries.
        if (!box.isDisposed() && box.isActive() && box.isOnStage()) {
            box.revalidate();
            boolean debugEnabled = AnalyticsAsserts.debugLogged;
            int length = box.getChildren().size();
            // Parents are revalidated before their children, so children see the parent's new
            // layout.
            for (int i = 0; i < length; i++) {
                DisplayObject item = box.getChildAt(i);
                if (item instanceof ValidatingBox) {
                    updateTree(updateSet, (ValidatingBox) item);
                }
            }
        }
    }
}
