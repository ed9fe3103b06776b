/*
 * Drives the grandpa actor's scripted Spine behaviour in one of two modes fixed by the
 * constructor. Mode 0 plays a single named animation; mode 1 walks to a gift and plays the unwrap
 * sequence. mode decides how target and currentTrack are read: a String and a String array in mode
 * 0, the gift actor and a sound stream in mode 1. Each override switches on mode, so the pairing
 * must stay consistent.
 */
package unnamed;

public final class GrandpaAnimationState extends ControllerScript {
   public final int mode;
   public final Object target;
   /**
    * In mode 1 this is null until onStartRequest stores the reset sound here.
    */
   public Object currentTrack;

   public GrandpaAnimationState() {
      super("grandpa_single_animation");
      this.mode = 0;
      this.target = "sleigh/idle";
      this.currentTrack = new String[]{"sleigh/idle"};
   }

   public GrandpaAnimationState(GiftLandscapeActor host) {
      super("grandpa_unwrap_gift");
      this.mode = 1;
      this.target = host;
   }

   @Override
   public float getMixDuration(String trackName) {
      switch (this.mode) {
         case 0:
            // With the no-argument constructor, target and currentTrack[0] are both "sleigh/idle",
            // so this test holds.
            if (Intrinsics.areEqual((String) this.target, ((String[]) this.currentTrack)[0])) {
               // trackPaths[1] and "head" get a random duration from lerpRandom over 7 to 14.
               // Every other track mixes in 1.0.
               return (!trackName.equals(InputStreamSource.trackPaths[1]) && !trackName.equals("head")) ? 1.0F : RandomPicks.lerpRandom(7.0F, 14.0F, Float.NaN);
            }
      }
      return super.getMixDuration(trackName);
   }

   @Override
   public boolean isStaticTrack(String partName) {
      return switch (this.mode) {
         case 1 -> false;
         default -> super.isStaticTrack(partName);
      };
   }

   @Override
   public void onDispose() {
      switch (this.mode) {
         case 0:
            ((yo.lib.mp.gl.landscape.arena.ArenaActor)this.getActor()).stopScript();
         default:
            return;
      }
   }

   /** Starts the queued track at once: the queue runs, as the gift mode ends its start with. */
   public final void resetTrack() {
      runQueue();
   }

   @Override
   public final void onStartRequest() {
      switch (this.mode) {
         case 0:
            String name = (String)this.target;
            // The named animation is submitted first. A name equal to currentTrack[0] also
            // switches the actor's head to RANDOM_FORWARD play.
            submitAction(new SpineAnimationAction(name, true), null);
            if (name.equals(((String[])this.currentTrack)[0])) {
               yo.lib.mp.gl.landscape.arena.ArenaActor actor = (yo.lib.mp.gl.landscape.arena.ArenaActor)this.getActor();
               HandTrackedArenaActor.setHeadMode((HandTrackedArenaActor) actor, PlayOrderMode.RANDOM_FORWARD, null, 6);
            }
            resetTrack();
            return;
         default:
            // The sound is reset and kept in currentTrack before any movement is submitted.
            SoundStream mWolf = ((yo.lib.mp.gl.landscape.arena.ArenaActor)this.getActor()).landscapeHost.getTicker().getOrCreateItem("village/yess");
            mWolf.reset();
            this.currentTrack = mWolf;
            GiftLandscapeActor gf = (GiftLandscapeActor) this.target;
            float dx = gf.getWorldX();
            float dz = gf.getDirectionSign() * -27.1F;
            float scale = ((Player) this.getActor()).getScale();
            // The walk target lies 27.1 scaled units from the gift along the negated direction
            // sign, and one unit further in z. For example, x 100, sign 1 and scale 0.5 give x
            // 86.45.
            float x = dx + dz * scale;
            float z = gf.getWorldZ() + 1.0F;
            Vector2 walkTarget = new Vector2(x, z);
            // The walk, callback 0, and the crouch animation with callback 1 on its events are
            // submitted in that order before runQueue.
            submitCommand(new CommandGo(walkTarget), null);
            submitCallback(new CallbackHandler(this, 0));
            CrouchIdleAnimation gf2 = new CrouchIdleAnimation("gift/open_jaw", 6);
            gf2.onEventCallback = new CallbackHandler(this, 1);
            submitAction(gf2, null);
            runQueue();
      }
   }
}
