/*
 * Holds a skeleton name, animation names and an RsSpineManager given at construction; spineObject
 * starts null. When the base task calls onComplete, it adds a ThreadSwitchTask built from the
 * landscape's thread controller and a MultiRoleHolder made from this object and 14.
 */
package unnamed;

import rs.lib.mp.spine.RsSpineManager;
import rs.lib.mp.spine.SpineObject;

public final class SpineActorLayer extends LandscapeAppdataTask {
    public final String[] animationNames;
    public SpineObject spineObject;
    public final String skeletonName;
    public final RsSpineManager spineManager;

    public SpineActorLayer(ActionCategories actionCategories, RsSpineManager spineManager, String skeletonName, String[] animationNames, String animationLabel) {
        super(actionCategories, animationLabel, 0);
        this.spineManager = spineManager;
        this.skeletonName = skeletonName;
        this.animationNames = animationNames;
    }

    @Override
    public final void onComplete() {
        this.add(new ThreadSwitchTask(this.landscape.getThreadController(), new MultiRoleHolder(this, 14)));
    }
}
