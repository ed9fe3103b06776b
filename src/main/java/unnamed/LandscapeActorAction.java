/*
 * Scripted step acting on one landscape scene, with mode set by which constructor is used. Modes 0
 * to 2 apply the allowed flag to the target and finish immediately: dog head permission, spade
 * visibility or mower toggle. Mode 3 runs a dive. Its start clears the arena's pseudo-Z,
 * onFinishing starts the dive animation, and update2 runs each frame to place a splash once, hide
 * the splash loop and finish when the actor's first track completes.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class LandscapeActorAction extends BaseScript {
   public final int mode;
   public final ScriptArenaActor target;
   public boolean allowed;
   public final String label;

   public LandscapeActorAction(DogScript effect, boolean allowed) {
      super();
      this.mode = 0;
      this.target = effect;
      this.allowed = allowed;
      // The label embeds the flag, for example allowHead(true); it is what describe returns.
      this.label = "allowHead(" + allowed + ')';
   }

   public LandscapeActorAction(DiggingScene scene, boolean allowed) {
      super();
      this.mode = 1;
      this.target = scene;
      this.allowed = allowed;
      this.label = "showSpade(" + allowed + ')';
   }

   public LandscapeActorAction(GrandpaMowScene scene, boolean allowed) {
      super();
      this.mode = 2;
      this.target = scene;
      this.allowed = allowed;
      this.label = "showMower";
   }

   public LandscapeActorAction(SwimmingGrandpaScene scene) {
      super();
      this.mode = 3;
      this.target = scene;
      // In mode 3 allowed starts false and is reused by update2 as a flag that the splash has
      // already played.
      this.label = "dive";
   }

   @Override
   public final String describe() {
      String value;
      String result;
      switch(this.mode) {
         case 0:
            value = this.label;
            result = value;
            break;
         case 1:
            value = this.label;
            result = value;
            break;
         case 2:
            value = this.label;
            result = value;
            break;
         default:
            value = this.label;
            result = value;
      }

      return result;
   }

   @Override
   public final void onFinishing() {
      int mode = this.mode;
      ScriptArenaActor target = this.target;
      switch(mode) {
         case 0:
            ((DogPart)((DogScript)target).getActor()).headAllowed = this.allowed;
            this.finish();
            break;
         case 1:
            ((DiggingScene)target).setShovelVisible(this.allowed);
            this.finish();
            break;
         case 2:
            ((GrandpaMowScene)target).toggleMower(this.allowed);
            this.finish();
            break;
         default:
            SwimmingGrandpaScene scene = (SwimmingGrandpaScene)target;
            // Mode 3 does not finish here; update2 finishes once trackEntries[0] is null or
            // complete.
            scene.getLazySpineController().play(0, "swimming/dive", false, false);
      }
   }

   @Override
   public void onStart() {
      switch(this.mode) {
         case 3:
            // NaN is set at start; update2 then sets the pseudo-Z to the ground level on each
            // frame.
            this.getArena().setPseudoZ(Float.NaN);
         default:
      }
   }

   @Override
   public void update2(float delta) {
      switch(this.mode) {
         case 3:
            SwimmingGrandpaScene scene = (SwimmingGrandpaScene)this.target;
            // Triggers once, on the first frame after 600 ms of scene time, because allowed is set
            // true right after.
            if (scene.elapsedMillis > 600L && !this.allowed) {
               scene.getSplash().setWorldX(this.getArena().getWorldX());
               scene.getSplash().setWorldY(10.0F);
               // Placed at the actor's x and z, one unit lower in z, at a fixed y of 10.
               scene.getSplash().setWorldZ(this.getArena().getWorldZ() - 1.0F);
               SpineGaitActor.playAnimationDefault(scene.getSplash(), "animation2", false, 30);
               this.allowed = true;
            }

            // Written on every frame, so the looping splash stays hidden for the whole dive.
            scene.getSplashLoop().setAlpha(0.0F);
            SpineTrackEntry entry = ((ArenaActor)scene.getActor()).trackEntries[0];
            if (entry == null || entry.isComplete()) {
               this.finish();
            }

            this.getArena().setPseudoZ(this.getArena().getGroundY());
            break;
         default:
            super.update2(delta);
      }
   }
}
