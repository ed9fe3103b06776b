package unnamed;

/**
 * Both variants start at direction 2 at the animation's frame count with a locked position.
 * Variant 0 creates a GrandmaScript and any other variant a GrandpaActivity.
 */
public final class StickPlayTaskFactory extends ArenaTarget {
    public final int variant;
    public final PairIceSkatingAnimation owner;

    public StickPlayTaskFactory(PairIceSkatingAnimation animation, int i) {
        this.variant = i;
        this.owner = animation;
        switch (i) {
            case 1:
                this.nodeId = animation.frameCount;
                this.direction = 2;
                this.lockedPosition = true;
                return;
            default:
                this.direction = 2;
                this.nodeId = animation.frameCount;
                this.lockedPosition = true;
                return;
        }
    }

    @Override
    public final Script createDefaultTarget() {
        switch (this.variant) {
            case 0:
                return new GrandmaScript(this.owner);
            default:
                return new GrandpaActivity(this.owner);
        }
    }
}
