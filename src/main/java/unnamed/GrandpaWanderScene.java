/*
 * Runs a timed wander for an arena actor. onStartRequest picks one of two lists of route nodes at
 * random, then either teleports to one of them or queues a stretch action. Each onThink queues a
 * walk over that route plus two to four random mini-scene animations, until 90 seconds pass; it
 * then queues a walk home and finishes. onTick keeps shadeAlpha current from the scene delegate's
 * value, and getSpeedFor hands it out as the speed of the mini-scene animations.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaWanderScene extends ControllerScript implements ResultCallback3 {
   /**
    * Set in onStartRequest; onThink and the teleport branch raise an uninitialized-property error
    * while it is null.
    */
   public Integer[] points;
   // Kotlin default generator, randomly seeded (served kotlin.random).
   public final kotlin.random.Random random = kotlin.random.Random.Default;
   public float shadeAlpha = 1.0F;
   public final String[] miniSceneAnimations = new String[]{"mini_scene/forgot_something", "mini_scene/it_seemed", "reaction/look_in_the_sky", "mini_scene/scratch_beard", "mini_scene/scratch_head", "mini_scene/pluck_a_flower", "mini_scene/thinkig_like_steve", "mini_scene/sweat"};

   public GrandpaWanderScene() {
      super("grandpa_wander");
   }

   /** The arena's event bus, that the wander hears while it runs. */
   public final ArenaEventBus getTicker() {
      return getLandscape().timers;
   }

   @Override
   public final void onResumed() {
      this.getTicker().addListener(this);
   }

   @Override
   public final void onStartRequest() {
      ((ArenaActor) this.getActor()).animationSpeed = 0.65F;
      Integer[] selected;
      if (this.getRandom().nextBoolean()) {
         selected = new Integer[6];
         selected[0] = 8;
         selected[1] = 9;
         selected[2] = 34;
         selected[3] = 2;
         selected[4] = 3;
         selected[5] = 18;
         this.points = selected;
      } else {
         selected = new Integer[4];
         selected[0] = 1;
         selected[1] = 23;
         selected[2] = 0;
         selected[3] = 5;
         this.points = selected;
      }

      if (this.hasFlag(1)) {
         Integer[] points = this.points;
         if (points == null) {
            AppUtilsKt.throwUninitializedProperty("points");
            throw null;
         }
         ScriptArenaActor.teleportToNode(this, ((Number) ArrayUtil.random(points)).intValue());
         return;
      }
      this.setZone(2);
      if (this.getSceneDelegate().shouldStretch() && !((HandTrackedArenaActor) (ArenaActor) this.getActor()).isCarry()) {
         this.addScript(new ActionTask(this), null);
      }
   }

   @Override
   public final void onResult(LabelSpec value) {
   }

   @Override
   public final void onThink() {
      // Past 90 seconds the scene queues its closing scripts and finishes instead of walking
      // again.
      if (this.getElapsedSeconds() > 90.0F) {
         this.addScript(new DirectionHandler(2, null, 6), null);
         this.addScript(new TaskBehavior(4), null);
         this.addScript(this.createHomeInCommand(), null);
         this.finish();
         return;
      }
      Integer[] points = this.points;
      if (points == null) {
         AppUtilsKt.throwUninitializedProperty("points");
         throw null;
      }
      DirectionHandler walk = new DirectionHandler(-1, null, 6);
      walk.points = points;
      this.addScript(walk, null);
      if (this.getSceneDelegate().callback.getContext().weather.current.temperature.value > 27.0F && this.getRandom().nextFloat() > 0.7F) {
         this.addScript(new SpineAnimationAction("mini_scene/sweat"), null);
      }

      // nextInt(2, 5) gives 2, 3 or 4 picks, and each index from nextInt(7) lies between 0 and 6.
      int count = this.getRandom().nextInt(2, 5);
      for (int i = 0; i < count; i++) {
         int index = this.random.nextInt(7);
         String animation = this.miniSceneAnimations[index];
         this.addScript(new SpineAnimationAction(animation), null);
      }

      if (this.getSceneDelegate().callback.getContext().weather.current.temperature.value > 27.0F && this.getRandom().nextFloat() > 0.7F) {
         this.addScript(new SpineAnimationAction("mini_scene/sweat"), null);
      }
   }

   @Override
   public final String getRotationName(String animationName, boolean rotated) {
      // A mini-scene animation played rotated uses the fixed rotation/0; anything else defers to
      // the base class.
      return ArrayUtil.contains(this.miniSceneAnimations, animationName) && rotated ? "rotation/0" : super.getRotationName(animationName, rotated);
   }

   @Override
   public final float getSpeedFor(int track, String animationName) {
      return ArrayUtil.contains(this.miniSceneAnimations, animationName) ? this.shadeAlpha : super.getSpeedFor(track, animationName);
   }

   @Override
   public final void onTick(long time) {
      // Maps the value to a speed between 0.5 and 0.7: a value of 0.5 or above gives factor 0 and
      // speed 0.7, 0.25 gives factor 0.5 and speed 0.6, and 0 gives factor 1 and speed 0.5.
      float factor = Math.min(Math.max((this.getSceneDelegate().value - 0.5F) / -0.5F, 0.0F), 1.0F);
      this.shadeAlpha = factor * -0.19999999F + 0.7F;
   }
}
