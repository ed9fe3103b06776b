/*
 * Provides two callbacks for a TreeSeasonController. Kind 0 ignores the ArenaActor it receives and
 * recalculates the storm season. Any other kind takes a Boolean and shows or clears the tree's
 * swing attachments.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SwingAnimationHandler implements ScopeInitializer {
    public final int kind;
    public final TreeSeasonController owner;

    public SwingAnimationHandler(TreeSeasonController treeSeasonController, int i) {
        this.kind = i;
        this.owner = treeSeasonController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ArenaActor arenaActor = (ArenaActor) obj;
                this.owner.updateStormSeason();
                return UnitValue.INSTANCE;
            default:
                TreeSeasonController treeSeasonController = this.owner;
                boolean booleanValue = (Boolean) obj;
                // true sets attachment "swing" on slot "swing" and "swing1" on slot "swing2";
                // false passes "" for both slots.
                treeSeasonController.getTree().spineObject.setAttachment("swing", booleanValue ? "swing" : "");
                treeSeasonController.getTree().spineObject.setAttachment("swing2", booleanValue ? "swing1" : "");
                return UnitValue.INSTANCE;
        }
    }
}
