/*
 * Routes one callback value to a method on the bound receiver, chosen by selectorId. Pairs of ids
 * share the same handling (1–2, 3–4, 5–6, 7–8, 9–10, 11–12, 14–15, 16/18, 17/19, 20–22, 23–24,
 * 25–26, 27–28), so either id gives the same effect. Every path returns VoidResult.INSTANCE.
 */
package unnamed;

import rs.lib.mp.spine.TrackEvent;

import yo.tv.TvFragment;

public final class ReceiverDispatchFunction extends ClassFunctionReference implements Callback2 {
   /**
    * Chooses the receiver type and method in invoke. An id outside 0–28, negative ones included,
    * falls to the default branch.
    */
   public final int selectorId;

   public ReceiverDispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int selectorId) {
      // The reference metadata goes to the superclass; only the selector is kept here.
      super(arity, flags, owner, receiver, name, signature);
      this.selectorId = selectorId;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.selectorId) {
         case 0:
            ((DogSkeleton)this.receiver).onLoopEvent((TrackEvent)value);
            break;
         case 1:
            ((GrandpaWellLocation)this.receiver).onStepStart(((Number)value).intValue());
            break;
         case 2:
            ((GrandpaWellLocation)this.receiver).onStepStart(((Number)value).intValue());
            break;
         case 3:
            // The chase ends only on a false value; true does nothing.
            if (!(Boolean)value) {
               ((UfoArena)((UfoCatChaseScenario)this.receiver).getActor()).onChaseEnd();
            }
            break;
         case 4:
            if (!(Boolean)value) {
               ((UfoArena)((UfoCatChaseScenario)this.receiver).getActor()).onChaseEnd();
            }
            break;
         case 5: {
            SetHomeButton button = (SetHomeButton)this.receiver;
            // The button stays visible only while the stage model is unchanged.
            button.setVisible(!button.getStageModel().changed);
            break;
         }
         case 6: {
            SetHomeButton button = (SetHomeButton)this.receiver;
            button.setVisible(!button.getStageModel().changed);
            break;
         }
         case 7: {
            Smoke smoke = (Smoke)this.receiver;
            float speed = smoke.motion.value;
            // Drift keeps the sign of speed and grows with its square: speed -2 and heightFactor
            // 0.5 give 2 × -2 × 0.5 = -2.
            smoke.windDrift = Math.abs(speed) * speed * smoke.heightFactor;
            break;
         }
         case 8: {
            Smoke smoke = (Smoke)this.receiver;
            float speed = smoke.motion.value;
            smoke.windDrift = Math.abs(speed) * speed * smoke.heightFactor;
            break;
         }
         case 9:
            ((ChicksActor)this.receiver).updateNestState();
            break;
         case 10:
            ((ChicksActor)this.receiver).updateNestState();
            break;
         case 11:
            ((StorksPart)this.receiver).tick(((Number)value).longValue());
            break;
         case 12:
            ((StorksPart)this.receiver).tick(((Number)value).longValue());
            break;
         case 13: {
            Script script = (Script)value;
            DoorScript2 doorScript = (DoorScript2)this.receiver;
            // A cancelled script or a stopped door script is ignored. Otherwise an open door is
            // closed first, then the script finishes.
            if (!script.cancelled && doorScript.running) {
               if (doorScript.door.doorParams.open) {
                  doorScript.door.doorParams.setOpen(false);
               }
               doorScript.finish();
            }
            break;
         }
         case 14:
            ((StreetLife)this.receiver).repelPedestrians((TouchEvent)value);
            break;
         case 15:
            ((StreetLife)this.receiver).repelPedestrians((TouchEvent)value);
            break;
         case 16:
            ((LeapNotificationController)this.receiver).onTvStatusChange((Boolean)value);
            break;
         case 17:
            ((LeapNotificationController)this.receiver).onLocationManagerUpdate((Event)value);
            break;
         case 18:
            ((LeapNotificationController)this.receiver).onTvStatusChange((Boolean)value);
            break;
         case 19:
            ((LeapNotificationController)this.receiver).onLocationManagerUpdate((Event)value);
            break;
         case 20:
            ((TimeBarView)this.receiver).onKey((RsKeyEventMessage)value);
            break;
         case 21:
            ((TimeBarView)this.receiver).onKey((RsKeyEventMessage)value);
            break;
         case 22:
            ((TimeBarView)this.receiver).onKey((RsKeyEventMessage)value);
            break;
         case 23: {
            SoundQueue queue = (SoundQueue)this.receiver;
            // The oldest queued action runs with false. The next event is scheduled even when the
            // queue was already empty.
            if (!queue.events.isEmpty()) {
               DelayedAction event = queue.events.remove(0);
               event.run(false);
            }

            queue.scheduleNextEvent();
            break;
         }
         case 24: {
            SoundQueue queue = (SoundQueue)this.receiver;
            if (!queue.events.isEmpty()) {
               DelayedAction event = queue.events.remove(0);
               event.run(false);
            }

            queue.scheduleNextEvent();
            break;
         }
         case 25:
            ((DoorActor)this.receiver).reset();
            ((DoorActor)this.receiver).refresh();
            break;
         case 26:
            ((DoorActor)this.receiver).reset();
            ((DoorActor)this.receiver).refresh();
            break;
         case 27:
            ((TreeSeasonController)this.receiver).updateStormSeason();
            break;
         case 28:
            ((TreeSeasonController)this.receiver).updateStormSeason();
            break;
         // Every unlisted selector registers the TV fragment's highlight listener.
         default:
            ((TvFragment)this.receiver).registerHighlightListener();
      }

      return VoidResult.INSTANCE;
   }
}
