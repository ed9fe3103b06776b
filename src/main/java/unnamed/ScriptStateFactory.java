/*
 * Configures an arena target for a PhotoPoseBehavior and creates its script. Variant 1 uses the
 * owner's phase as the direction; any other variant maps the phase and adds a 200-unit horizontal
 * offset signed by it.
 */
package unnamed;

public final class ScriptStateFactory extends ArenaTarget {
    public final int variant;
    public final PhotoPoseBehavior owner;

    public ScriptStateFactory(PhotoPoseBehavior owner, int variant) {
        this.variant = variant;
        this.owner = owner;

        switch (variant) {
            default:
                this.direction = DirectionUtils.mapTypeCode(owner.phase);
                // Place types with ordinal 2 use node 51; all others use node 0.
                this.nodeId = owner.placeType.ordinal() == 2? 51 : 0;
                offsetX = DirectionUtils.directionSign(owner.phase) * 200f;
                lockedPosition = true;
                break;
            case 1:
                String[] labels = PhotoPoseBehavior.poseAnimNames;
                this.direction = owner.phase;
                this.nodeId = owner.placeType.ordinal() == 2? 51 : 0;
                lockedPosition = true;
        }
    }

	@Override
    public final Script createDefaultTarget() {
        switch (variant) {
            // Only variant 0 gets GrandpaActivity; every other value, including 1, gets
            // GrandmaScript.
            case 0:
                return new GrandpaActivity(owner);
            default:
                return new GrandmaScript(owner);
        }
    }
}
