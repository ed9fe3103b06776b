package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

/**
 * The child task that a LoadTask2 runs for its landscape (its data). kind 2 is the share task's
 * step (LoadTask2 kind 5): it finds out whether the landscape is a directory (SharingInfo).
 */
public final class NestedLoadTask extends SharingInfo {
    public final LoadTask2 owner;
    public final int kind;

    public NestedLoadTask(LoadTask2 owner, int kind) {
        super((LandscapeInfo) owner.data);
        this.owner = owner;
        this.kind = kind;
    }
}
