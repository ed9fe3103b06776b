/*
 * Sets up an arena target from a DogEatingAnimal scene and picks the script that drives it. With
 * kind 1 the target is a graph node of the scene's frame, kept at the height of the scene's level.
 * Any other kind aims at a point beside the scene's actor.
 */
package unnamed;

public final class SegmentCursor extends ArenaTarget {
	public final DogEatingAnimal source;
	public final int kind;

	public SegmentCursor(DogEatingAnimal streetScene, int i) {
		super();
		kind = i;
		source = streetScene;
		switch (i) {
			case 1:
				VillageArena holder = streetScene.landscape.landscapeModel;
				ParkLevels parkLevels = holder.landscapeTracker;
				Labeled labeled = streetScene.place;
				// The scene's place must resolve to a level; otherwise the assertion stops
				// construction before any target field is set.
				if (parkLevels.findLevel(labeled) == null) {
					Assert.throwIllegalStateWithMessage(labeled, "Unexpected level, levelId=");
					throw null;
				}
				this.nodeId = streetScene.getFrameIndex();
				float z = parkLevels.requireLevel(labeled).z;
				// offsetZ is the level height minus the node's second position component, so that
				// node height plus offsetZ lands on the level; for example, level z 5 and a
				// component of 2 give 3.
				this.offsetZ = z - holder.navigation.getGraph().getNode(this.nodeId).position.components[1];
				this.direction = streetScene.variant;
				this.lockedPosition = true;
				return;
			default:
				DogPart actor = streetScene.view;
				setTargetX(actor.getWorldX());
				this.targetZ = actor.getWorldZ();
				this.direction = DirectionUtils.mapTypeCode(streetScene.variant);
				this.lockedPosition = true;
				this.enabled = true;
				int sign = DirectionUtils.directionSign(streetScene.variant);
				float centerX = streetScene.getOffsetX();
				float worldX = actor.getWorldX();
				float signValue = sign;
				// Moves the target to the side the variant faces when the actor is not already
				// beyond it. For example, sign 1, centre 100 and actor x 200 give 200 - 250 = -50,
				// whose signum -1 is not 1, so the target x becomes 1 * 200 + 100 = 300.
				if (Integer.signum((int) (worldX - (150.0f * signValue + centerX))) != sign) {
					setTargetX(signValue * 200.0f + centerX);
				}
				return;
		}
	}

	@Override
	public final Script createDefaultTarget() {
		switch (kind) {
			case 0:
				DogEatingAnimal streetScene = source;
				return new DogActionTask(streetScene);
			default:
				GrandpaActivity grandpaActivity = new GrandpaActivity(this);
				return grandpaActivity;
		}
	}
}
