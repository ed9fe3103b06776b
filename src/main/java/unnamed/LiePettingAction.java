/*
 * Runs a petting interaction between a lying dog and a grandpa or grandma owner. thinkingA drives
 * the dog: it queues a barrier, a landscape action, the owner's petting track, the default lie
 * idle track and a one-second wait. thinkingB drives the owner, queuing one bench petting
 * animation per remaining round. When the rounds run out, thinkingB ends the owner's task and sets
 * finished2, and the dog's next thinkingA then ends its task as well.
 */
package unnamed;

public final class LiePettingAction extends ArenaInteraction {
   public final PetOwner owner;
   public int maxRounds;
   public boolean finished2;

   public LiePettingAction(PoseInteractionTask task, ScriptArenaActor actor, PetOwner owner) {
      super(task, actor, DisplayMode.BOTH);
      actor.getClass();
      owner.getClass();

      this.owner = owner;
      // One round: the first thinkingB call plays the animation and drops this to 0, and the
      // second call ends the task.
      this.maxRounds = 1;
   }

   @Override
   public final void thinkingA(ScriptArenaActor actor) {
      if (actor instanceof DogScript) {
         if (this.finished2) {
            actor.getCommands().enqueue(new TaskBehavior(0));
            return;
         }

         actor.submitAction(new CommandBarrier(), null);
         actor.submitAction(new LandscapeActorAction((DogScript)actor, true), null);
         DogScript dog = (DogScript)actor;
         String track;
         if (this.owner == PetOwner.GRANDPA) {
            track = "lie/petting_grandpa";
         } else {
            track = "lie/petting_grandma";
         }

         actor.submitAction(new DoorTrackHandler(dog, track), null);
         actor.submitAction(new DoorTrackHandler(dog, "idle/lie_default"), null);
         actor.submitAction(new WaitAction(1000L), null);
      } else {
         // Only a DogScript can take the dog side of this interaction.
         ThrowHelpers.throwIllegalArgument("Failed requirement.");
      }

   }

   @Override
   public final void thinkingB(ScriptArenaActor actor) {
      if (this.maxRounds == 0) {
         actor.getCommands().enqueue(new TaskBehavior(0));
         this.finished2 = true;
      } else {
         --this.maxRounds;
         actor.submitAction(new CommandBarrier(), null);
         // The actor must match the owner: a GrandpaBenchScenario for GRANDPA and a
         // GrandmaBenchScript for GRANDMA.
         if (this.owner == PetOwner.GRANDPA) {
            if (actor instanceof GrandpaBenchScenario) {
               actor.submitAction(new PlayBenchAnimation((GrandpaBenchScenario)actor, "bench/pet_dog"), null);
            } else {
               ThrowHelpers.throwIllegalState("Check failed.");
            }
         } else if (this.owner == PetOwner.GRANDMA) {
            if (actor instanceof GrandmaBenchScript) {
               actor.submitAction(new DoorTrackHandler((GrandmaBenchScript)actor, "bench/pet_dog"), null);
            } else {
               ThrowHelpers.throwIllegalState("Check failed.");
            }
         }

      }
   }
}
