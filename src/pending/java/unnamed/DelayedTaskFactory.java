package unnamed;

public final class DelayedTaskFactory extends ArenaTarget {
   public final int mode;
   public final SnowballEncounter encounter;

   public DelayedTaskFactory(SnowballEncounter encounter, int mode) {
      this.mode = mode;
      this.encounter = encounter;
      switch (mode) {
         case 1:
            // Mode 1 aims at the spot for the encounter's own side and moves toward it at 350
            // units per second in that side's direction.
            this.target = encounter.spotAt(this.targetIndex = encounter.side);
            this.speed = AngleMath.directionOf(encounter.side) * 350.0F;
            break;
         default:
            // Any other mode aims at the mirrored side's spot and stays still.
            this.target = encounter.spotAt(this.targetIndex = AngleMath.mirrorIndex(encounter.side));
            this.speed = 0.0F;
            break;
      }
      EncounterHost host = encounter.host;
      Scene scene = host.scene;
      float groundLevel = scene.groundMap.get(encounter.groundKey).level;
      Scene projectionScene = host.scene;
      // Vertical offset that puts the projected target one unit above the ground level for this
      // encounter's ground key.
      this.offsetY = groundLevel - projectionScene.camera.getProjector().project(this.target).position.values[1] + 1.0F;
      this.ready = true;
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
