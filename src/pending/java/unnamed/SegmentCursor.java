package unnamed;

/**
 * Walk target for a street scene: kind 1 pins to a network node, any other kind to a world x/z
 * position.
 */
public final class SegmentCursor extends ArenaTarget {
	public final StreetScene source;
	public final int kind;

	public SegmentCursor(StreetScene streetScene, int i) {
		super();
		kind = i;
		source = streetScene;
		switch (i) {
			case 1:
				ArenaModelHolder holder = streetScene.arena;
				ParkLevels parkLevels = holder.model.levels;
				Labeled labeled = streetScene.label;
				if (parkLevels.findLevel(holder.model.levels.getPlacement(labeled).levelId) == null) {
					Assert.failWithValue(holder.model.levels.getPlacement(labeled).levelId, "Unexpected level, levelId=");
					throw null;
				}
				this.nodeId = streetScene.findNodeId();
				float z = holder.model.levels.getPlacement(labeled).z;
				// offsetZ is the label's z relative to the node's height, e.g. z 12 over a node at
				// 10 gives 2.
				this.offsetZ = z - holder.model.graph.getNetwork().getNode(this.nodeId).position.values[1];
				this.direction = streetScene.direction;
				this.lockedPosition = true;
				return;
			default:
				WorldActor actor = streetScene.actor;
				setTargetX(actor.getWorldX());
				this.targetZ = actor.getWorldZ();
				this.direction = AngleMath.toDirection(streetScene.direction);
				this.lockedPosition = true;
				this.enabled = true;
				int sign = DirectionUtils.directionSign(streetScene.direction);
				float centerX = streetScene.getCenterX();
				float worldX = actor.getWorldX();
				float signValue = sign;
				// If the actor is not beyond 150 units past the center in its facing direction,
				// the target moves to 200 units past it. For example, center 0, sign 1 and actor x
				// 100 gives target 200.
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
				StreetScene streetScene = source;
				return new DogActionTask(streetScene);
			default:
				GrandpaActivity grandpaActivity = new GrandpaActivity(this);
				return grandpaActivity;
		}
	}
}
