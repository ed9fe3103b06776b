package unnamed;

import java.util.ArrayList;

/**
 * The commands waiting to run on a landscape's parts: action paths ("category/actionId",
 * LandscapeActionsPanel2) and surprise ids (the surprise menu). Each runs once the landscape is
 * attached, through its part tree's anyMatchesPath (the parts that know the path act on it, as
 * VillageArena and BalloonSpawnerScene do); a path no part takes is dropped.
 */
public final class LandscapePathQueue {
    public final ActionCategories landscape;
    public final ArrayList<String> paths = new ArrayList<>();

    public LandscapePathQueue(ActionCategories landscape) {
        this.landscape = landscape;
    }

    public final boolean contains(String path) {
        return this.paths.contains(path);
    }

    public final void enqueue(String path) {
        this.paths.add(path);
        flush();
    }

    /** Runs the waiting paths in order while the landscape is attached. */
    public final void flush() {
        ActionCategories landscape = this.landscape;
        while (landscape.attached && !this.paths.isEmpty()) {
            String path = this.paths.remove(0);
            landscape.rootPart.anyMatchesPath(path);
        }
    }
}
