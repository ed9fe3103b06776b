/*
 * Drives a horse actor between grazing and walking or running. Starting the container runs a graze
 * action and subscribes controlPointListener to the horse's onControlPoint events; finishing
 * removes that same listener. A go animation queues a mode switch and then a step script in one
 * sequence, and completion is reported through a ReferenceAdapter that names onGoFinish, while a
 * graze reports through one that names onGrazeFinish. lastX and lastY are fixed at NaN at
 * construction.
 */
package unnamed;

public final class ControlPointScripts extends ContainerBase {
   public final ClickHandler controlPointListener;
   public final float lastX;
   public final float lastY;

   public ControlPointScripts(HorseTrackController horse) {
      super(horse);
      horse.getClass();
      this.lastX = Float.NaN;
      this.lastY = Float.NaN;
      this.controlPointListener = new ClickHandler(this, 3);
   }

   public final void addGoAnimation(boolean run) {
      int steps;
      if (run) {
         // Running picks its step count from randomInt(1, 7) and walking from randomInt(2, 20), so
         // a run covers fewer steps than a walk.
         steps = ListUtils.randomInt(1, 7);
      } else {
         steps = ListUtils.randomInt(2, 20);
      }

      Script sequence = new ArenaStepTask(4);
      HorseTrackController horse = (HorseTrackController)this.getActor();
      ModeSwitchScript action = new ModeSwitchScript(horse);
      if (run) {
         action.mode = 4;
      } else {
         action.mode = 3;
      }

      sequence.submitScript(action, null);
      HorseStepScript walk = new HorseStepScript(horse);
      walk.stepCount = steps;
      sequence.submitScript(walk, null);
      this.runScript(sequence, new ReferenceAdapter(1, this, ControlPointScripts.class, "onGoFinish", "onGoFinish(Lrs/lib/mp/script/Script;)V", 0, 21));
   }

   public final void addGrazeAction() {
      GrazeController graze = new GrazeController((HorseTrackController)this.getActor());
      // The random float is cast to long, which truncates it, so a draw of 3.7 gives a delay of 3.
      graze.delayMs = (long)RandomPicks.randomFloat(2.0F, 5.0F, Float.NaN);
      // When nextFloat2 returns a value below 0.025, the usual 2 to 5 delay is replaced by a 20 to
      // 30 one.
      if (RandomGenerator.PROVIDER.nextFloat2() < 0.025F) {
         graze.delayMs = (long)RandomPicks.randomFloat(20.0F, 30.0F, Float.NaN);
      }

      this.runScript(graze, new ReferenceAdapter(1, this, ControlPointScripts.class, "onGrazeFinish", "onGrazeFinish(Lrs/lib/mp/script/Script;)V", 0, 22));
   }

   @Override
   public final void onFinishQueued() {
      // Removing the same listener instance that onStartRequest added stops control-point events
      // from reaching this container after it finishes.
      super.onFinishQueued();
      ((HorseTrackController)this.getActor()).onControlPoint.remove(this.controlPointListener);
   }

   @Override
   public final void onStartRequest() {
      // The graze action starts before the listener is attached.
      this.addGrazeAction();
      ((HorseTrackController)this.getActor()).onControlPoint.add(this.controlPointListener);
   }
}
