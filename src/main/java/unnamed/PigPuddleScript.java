/*
 * Runs a pig's puddle scene. On start it activates the pig if needed, starts a random-sounds oink
 * script with a 5000 ms TimeStamp, and points the camera at the pig. Without flag 1 it queues a
 * jump in, one or two idles and a jump out; with flag 1 it shifts the pig forward and stands it
 * up. Each onThink counts a frame and, from the eighth on, ends the scene half the time by running
 * the pig out in reverse. Otherwise it queues a bath sequence, a one-time spa sequence or a random
 * puddle scene. onDispose undoes the camera target and finishes the oink script, so onStartRequest
 * must have run first.
 */
package unnamed;

public final class PigPuddleScript extends LandscapeActor2 {
   /**
    * Four paths, built from scene/puddle/ with the numbers 1 to 4.
    */
   public static final String[] scenePaths;
   public int frameCount;
   /**
    * Limits the spa sequence to once per script.
    */
   public boolean spaStarted;
   /**
    * Set when the bath sequence is queued; after that, onThink always takes the spa-or-scene
    * branch, so the bath runs at most once.
    */
   public boolean bathing;
   public boolean sitting;
   public RandomSoundsScript scriptOinking;

   static {
      String[] paths = new String[4];

      for(int index = 0; index < 4; ++index) {
         paths[index] = StringConcat.appendInt(index + 1, "scene/puddle/");
      }

      scenePaths = paths;
   }

   public PigPuddleScript() {
      super("ScriptPigPuddleFun");
      this.exclusive = true;
   }

   @Override
   public final ArenaTarget getDefaultPlan() {
      return new DefaultAnimation(this);
   }

   public final ActorModel getPig() {
      return this.getWalkState().getPig();
   }

   @Override
   public final void onDispose() {
      this.getWalkState().world.camera.target = null;
      Script script = this.scriptOinking;
      // Throws if onStartRequest never created the oink script.
      if (script == null) {
         Checks.throwUninitialized("scriptOinking");
         throw null;
      }

      script.finish();
   }

   @Override
   public final void onStartRequest() {
      if (!this.getPig().isStarted) {
         this.getPig().activate();
      }

      (this.scriptOinking = new RandomSoundsScript(this.getPig(), ActorModel.OINK_SOUNDS, new TimeStamp(5000L))).start();
      this.getWalkState().world.camera.target = this.getPig();
      if (!this.hasFlag(1)) {
         ScriptArenaActor.runAction(this, "scene/puddle/jump_in");
         this.submitCallback(new ScriptCallback(this, 13));
         // One or two idle loops.
         int idleCount = ArrayUtil.randomIntBetween(1, 2);

         for(int index = 0; index < idleCount; ++index) {
            ScriptArenaActor.runAction(this, "scene/puddle/idle");
         }

         ScriptArenaActor.runAction(this, "scene/puddle/jump_out_down");
         return;
      }

      // Already in the puddle: move the pig forward along its facing direction.
      PhysicsBodyActor pig = this.getPig();
      float worldX = pig.getWorldX();
      // The shift is the direction sign times 630.89 times scale; for example, sign -1 and scale
      // 0.5 move X by about -315.4.
      float shift = this.getPig().getDirectionSign() * 630.89F;
      pig.setWorldX(this.getPig().getScale() * shift + worldX);
      this.getPig().setPose(CatPose.STAND);
   }

   @Override
   public final void onThink() {
      // The pre-increment makes the first think count 1, so the end is possible from the eighth
      // think on, with 50% each time.
      if (++this.frameCount > 7 && RandomGenerator.PROVIDER.nextFloat() < 0.5F) {
         ScriptArenaActor.runAction(this, "scene/puddle/end");
         this.getPig().setGaitName("run");
         CommandGo command = new CommandGo();
         command.reverse = true;
         this.submitScript(command, null);
         this.runQueue();
         return;
      }

      DefaultRandom defaultRandom = RandomGenerator.DEFAULT_INSTANCE;
      RandomBase random = RandomGenerator.PROVIDER;
      // The bath branch below runs only while bathing is false and either a 10% draw hits or
      // sitting is set.
      if (!(random.nextFloat() < 0.1F) && !this.sitting || this.bathing) {
         // 20% chance of the spa while it has not run yet; otherwise one of the four puddle scenes
         // at random.
         if (random.nextFloat() < 0.2F && !this.spaStarted) {
            this.spaStarted = true;
            ScriptArenaActor.runAction(this, "scene/puddle/turn_on_back");
            ScriptArenaActor.runAction(this, "scene/puddle/spa_start");
            // Two to four spa idle loops.
            int idleCount = ArrayUtil.randomIntBetween(2, 4);

            for(int index = 0; index < idleCount; ++index) {
               ScriptArenaActor.runAction(this, "scene/puddle/spa_idle");
            }

            ScriptArenaActor.runAction(this, "scene/puddle/spa_end");
            ScriptArenaActor.runAction(this, "scene/puddle/turn_off_back");
            return;
         }

         ScriptArenaActor.runAction(this, (String)ArrayUtil.randomElement(scenePaths));
         return;
      }

      this.bathing = true;
      // With flag 1 the lay_to_sit step is skipped.
      if (!this.hasFlag(1)) {
         ScriptArenaActor.runAction(this, "scene/bath/lay_to_sit");
      }

      BathScene lieDown = new BathScene("ScriptPigPuddleFun");
      lieDown.currentState = BrushType.BRUSH_BACK;
      this.submitScript(lieDown, null);
      ScriptArenaActor.runAction(this, "scene/bath/sit_to_lay");
   }
}
