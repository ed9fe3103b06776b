/*
 * Two arena targets on the swings host, chosen by kind. Both use node 8, direction 1 and a locked
 * position; kind 1 sits at z offset +1 and any other kind at -1. Kind 1 is valid only while the
 * tree season controller reports no swings owner.
 */
package unnamed;

public final class SwitchableTask extends ArenaTarget {
    public final int kind;
    public final SwingsFinishBehavior host;

    public SwitchableTask(SwingsFinishBehavior swingsFinishBehavior, int i) {
        super();
        this.kind = i;
        // The two branches set the same fields and differ only in offsetZ.
        switch (i) {
            case 1:
                this.host = swingsFinishBehavior;
                this.nodeId = 8;
                this.offsetZ = 1.0f;
                this.direction = 1;
                this.lockedPosition = true;
                return;
            default:
                this.host = swingsFinishBehavior;
                this.direction = 1;
                this.nodeId = 8;
                this.offsetZ = -1.0f;
                this.lockedPosition = true;
                return;
        }
    }

    @Override
    public boolean isValid() {
        // Kinds other than 1 keep the base class's rule.
        switch (this.kind) {
            case 1:
                VillageArena villageArena = this.host.landscape.landscapeModel;
                villageArena.getClass();
                return villageArena.treeSeasonController.getSwingsOwner() == null;
            default:
                return super.isValid();
        }
    }

    @Override
    public final Script createDefaultTarget() {
        // Kind 0 gets a GrandmaScript, and kind 1 falls to the default and gets a GrandpaActivity.
        switch (this.kind) {
            case 0:
                return new GrandmaScript(this.host);
            default:
                return new GrandpaActivity(this.host);
        }
    }
}
