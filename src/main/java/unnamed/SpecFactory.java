/*
 * Configures an ArenaTarget for a PattyCakeClapBehavior. The constructor sets node, direction and
 * x/z offsets from the owner's phase and layer and locks the position; createDefaultTarget picks
 * the script by mode.
 */
package unnamed;

public final class SpecFactory extends ArenaTarget
{
    public final PattyCakeClapBehavior owner;
    public final int mode;

    public SpecFactory(PattyCakeClapBehavior owner, int mode) {
        this.mode = mode;
        
        // Mode 1 uses the phase as direction with no x offset. Any other mode maps the phase and
        // sets x to directionSign(phase) times 83. Layer ordinal 2 uses node 51; any other layer
        // uses node 0.
        switch (mode) {
        default: {
            this.owner = owner;
            this.direction = AngleMath.mapTypeCode(owner.phase);
            this.nodeId = owner.layer.ordinal() != 2 ? 0 : 51;
            this.offsetX = AngleMath.directionSign(owner.phase) * 83.0f;
            SeasonalLandscapeScreen screen = owner.landscape;
            // レイヤーの基準値から Z オフセットを算出
            VillageArena presetOf2 = screen.landscapeModel;
            presetOf2.getClass();
        	float positionOf = presetOf2.landscapeTracker.requireLevel(owner.layer).z;
            presetOf2 = screen.landscapeModel;
            presetOf2.getClass();
            // Z is the layer level's z minus the node's second position value, plus 1; level z 10
            // and value 4 give 7.
            this.offsetZ = positionOf - presetOf2.navigationProvider.getGraph().getNode(this.nodeId).position.values[1] + 1;
            this.lockedPosition = true;
            break;
        }
        case 1: {
            this.owner = owner;
            SeasonalLandscapeScreen screen = owner.landscape;
        	String[] clapFrames = PattyCakeClapBehavior.CLAP_FRAMES;
        	this.nodeId = owner.layer.ordinal() != 2 ? 0 : 51;
        	this.direction = owner.phase;
        	this.offsetX = 0.0f;
        	// レイヤーの基準値から Z オフセットを算出
        	VillageArena presetOf3 = screen.landscapeModel;
        	presetOf3.getClass();
        	float positionOf2 = presetOf3.landscapeTracker.requireLevel(owner.layer).z;
        	presetOf3 = screen.landscapeModel;
        	presetOf3.getClass();
        	this.offsetZ = positionOf2 - presetOf3.navigationProvider.getGraph().getNode(this.nodeId).position.values[1] + 1;
        	this.lockedPosition = true;
        	break;
        }
        }
	}

    @Override
    public final Script createDefaultTarget() {
    	// Mode 0 builds a GrandmaScript; every other mode, mode 1 included, builds a
    	// GrandpaActivity.
    	switch (mode) {
    	case 0:
    		return new GrandmaScript(owner);
    	default:
    		return new GrandpaActivity(owner);
    	}
    }
}
