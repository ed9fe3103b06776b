/*
 * Runs a walk-through for an AnimalActor in a landscape. Before start it links the actor as the
 * walk target on road level, activates it if needed, and sets its starting gait. It then places
 * the actor at worldX, or at the scene edge pushed out by scale, and submits a WalkLoop that
 * checks for exit. On finishing it resets the gait to "walk", unlinks the road target and disposes
 * the actor if disposeOnExit is set.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public class WalkThroughScene extends LandscapeActor2 {
   public boolean disposeOnExit;
   public final String startPart;
   public float scale;
   public float worldX;
   /** Whether the walk starts over once the actor is through; plain flag, nothing reads it yet. */
   public boolean looping;

   public WalkThroughScene(String startPart) {
      super("walk_through");
      this.startPart = startPart;
      // scale serves both as the off-edge start offset and as the actor's edgeTolerance.
      this.scale = 200.0F;
      // NaN means no fixed start position, so onBeforeStart derives one from the scene edge.
      this.worldX = Float.NaN;
      this.looping = true;
   }

   @Override
   public final void onFinishing() {
      ((AnimalActor)this.getActor()).setGaitName("walk");
      if (((AnimalActor)this.getActor()).getLevelId() == PlaceType.ROAD) {
         // Undoes the link onBeforeStart made on road level, so the walk settings no longer point
         // at this actor.
         this.getWalkState().walkContext.settings.walkTarget = null;
      }

      super.onFinishing();
      // The actor is disposed only after the base finishing logic has run.
      if (this.disposeOnExit) {
         this.getActor().dispose();
      }

   }

   @Override
   public final void onBeforeStart() {
      super.onBeforeStart();
      if (((AnimalActor)this.getActor()).getLevelId() == PlaceType.ROAD) {
         this.getWalkState().walkContext.settings.walkTarget = (AnimalActor)this.getActor();
      }

      if (!((AnimalActor)this.getActor()).isStarted) {
         ((AnimalActor)this.getActor()).activate();
      }

      String part = this.startPart;
      if (part != null) {
         ((AnimalActor)this.getActor()).setGaitName(part);
      }

      if (!Float.isNaN(this.worldX)) {
         ((AnimalActor)this.getActor()).updateWorldX(this.worldX);
      } else {
         // Without flag 1, the actor starts a further scale back against its direction of travel.
         // Sign +1 at edge x 0 with scale 200 puts it at -200.
         float edgeX = ArenaActor.computeEdgeCoordinateDefault((AnimalActor)this.getActor(), Directions.normalizeDirection(this.getDirection2()), 2);
         ((AnimalActor)this.getActor()).updateWorldX(edgeX);
         if (!this.hasFlag(1)) {
            AnimalActor actor = (AnimalActor)this.getActor();
            actor.updateWorldX(actor.getWorldX() - DirectionUtils.directionSign(this.getDirection2()) * this.scale);
         }
      }

      ((ArenaActor)this.getActor()).edgeTolerance = this.scale;
      // The script checks for the actor's exit and stops tracking when it leaves.
      WalkLoop script = new WalkLoop();
      script.toCheckExit = true;
      script.stopTrackOnExit = true;
      this.submit(script, null);
   }
}
