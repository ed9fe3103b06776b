package unnamed;

public final class DelayedTaskFactory extends ArenaTarget {
   public final int mode;
   public final SnowballEncounter encounter;

   public DelayedTaskFactory(SnowballEncounter encounter, int mode) {
      this.mode = mode;
      this.encounter = encounter;
      switch (mode) {
         case 1:
            // Mode 1 aims at the spot for the encounter's own side: 350 from its navigation node
            // in that side's direction.
            // (As in SpecFactory and ScriptStateFactory, the side is the encounter's facing, the spot
            // its navigation node (offsetFor) and the 350 an x offset from that node.)
            this.nodeId = encounter.offsetFor(this.direction = encounter.distance);
            this.offsetX = DirectionUtils.directionSign(encounter.distance) * 350.0F;
            break;
         default:
            // Any other mode aims at the mirrored side's spot and stays still.
            this.nodeId = encounter.offsetFor(this.direction = DirectionUtils.flipDirection(encounter.distance));
            this.offsetX = 0.0F;
            break;
      }
      VillageArena host = encounter.landscape.landscapeModel;
      VillageArena scene = host;
      float groundLevel = scene.landscapeTracker.requireLevel(encounter.placement).z;
      VillageArena projectionScene = host;
      // Vertical offset that puts the projected target one unit above the ground level for this
      // encounter's ground key.
      // (The depth of the encounter's placement level against the node's depth, as in SpecFactory.)
      this.offsetZ = groundLevel - projectionScene.navigationProvider.getGraph().getNode(this.nodeId).position.values[1] + 1.0F;
      this.lockedPosition = true;
   }

   @Override
   public final Script createDefaultTarget() {
      int mode = this.mode;
      SnowballEncounter encounter = this.encounter;
      // Mode 0 builds a GrandpaActivity; every other mode builds a GrandpaBikerScene.
      switch (mode) {
         case 0:
            return new GrandpaActivity(encounter);
         default:
            return new GrandmaSnowballScene(encounter);
      }
   }
}
