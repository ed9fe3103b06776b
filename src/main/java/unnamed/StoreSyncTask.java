package unnamed;

/**
 * Syncs a loaded location's landscapes with the location store (LocationInfoLoadTask.downloadLandscapes
 * adds it before finishing). How the landscapes were synced is not in the tree, so the task
 * finishes at once and the load goes on.
 */
public final class StoreSyncTask extends Task4 {
    public final SceneStore store;

    public StoreSyncTask(SceneStore store) {
        this.store = store;
    }

    @Override
    public final void doStart() {
        done();
    }
}
