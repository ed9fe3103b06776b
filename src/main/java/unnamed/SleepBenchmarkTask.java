/*
 * Stages a bench sleep between two arena actors. Actor A must be a GrandpaBenchScenario and actor
 * B a GrandmaBenchScript, or the requirement check throws. On its first thinking turn B plays the
 * sleep start and a run of idle tracks and sets started3. On its next turn it plays the finish and
 * sets finished3. A keeps running the sleep action until finished3 is set, then runs
 * TaskBehavior(0).
 */
package unnamed;

public final class SleepBenchmarkTask extends ArenaInteraction {
   public boolean started3;
   public boolean finished3;

   public SleepBenchmarkTask(ScriptArenaActor first, ScriptArenaActor second, DisplayMode mode) {
      super(first, second, mode);
   }

   @Override
   public final void onInit() {
      this.getScriptA().getActor().setPseudoZ(Float.NaN);
   }

   @Override
   public final void thinkingA(ScriptArenaActor actor) {
      if (actor instanceof GrandpaBenchScenario) {
         // The state listener is set again on every thinking turn, before the script is chosen.
         actor.setStateListener(new ActionLambda2(0, actor, this)::invoke);
         // finished3 is set only by B, so A switches to TaskBehavior(0) on its first turn after
         // B's finish.
         if (this.finished3) {
            actor.runScript(new TaskBehavior(0), null);
            return;
         }

         actor.runScript(new SleepBenchAction((GrandpaBenchScenario) actor), null);
      } else {
         ThrowHelpers.throwIllegalArgument("Failed requirement.");
      }
   }

   @Override
   public final void thinkingB(ScriptArenaActor actor) {
      if (actor instanceof GrandmaBenchScript) {
         // B's turns after the first all take this branch. Each one queues the finish track again,
         // followed by TaskBehavior(0).
         if (this.started3) {
            actor.runScript(new DoorTrackHandler((GrandmaBenchScript) actor, "bench/sleep_finish"), null);
            actor.runScript(new TaskBehavior(0), null);
            this.finished3 = true;
         } else {
            GrandmaBenchScript script = (GrandmaBenchScript) actor;
            actor.runScript(new DoorTrackHandler(script, "bench/sleep_start"), null);
            int idleCount = RandomGenerator.PROVIDER.nextIntRange(5, 7);
            // plays the idle animation idleCount + 1 times
            for (int i = 0; i <= idleCount; i++) {
               actor.runScript(new DoorTrackHandler(script, "bench/sleep_idle"), null);
            }

            this.started3 = true;
         }
      } else {
         ThrowHelpers.throwIllegalArgument("Failed requirement.");
      }
   }
}
