/*
 * Grandma script for cow milking in two roles chosen by kind, which also picks the script name
 * passed to super. Kind 0 places a hidden, idle grandma at navigation node 2, records the milking
 * timestamp and starts a bucket handler. When started, it waits until the cow's activity is
 * milking, then faces direction 2, lowers the bucket and runs a target action over grandma's
 * current task. When it finishes, it stops her actions and drops the bucket on success. The other
 * kind walks grandma toward the milking place or waits for the cow, and clears both bucket flags
 * when it finishes.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandmaMilkingScript extends ExitEvent {
   public final int kind;
   public final CowScene owner;

   public GrandmaMilkingScript(CowScene owner, int kind) {
      super(kind == 1 ? "goGrandmaMilking" : "ScriptGrandmaWaitCowOnTarget");
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public boolean isStaticTrack(String id) {
      switch (this.kind) {
      case 1:
         // Kind 1 never treats a track as static; other kinds defer to the base rule.
         return false;
      default:
         return super.isStaticTrack(id);
      }
   }

   @Override
   public final void onFinishQueued() {
       // The base finish logic runs before the kind-specific cleanup.
       super.onFinishQueued();
      switch (this.kind) {
      case 0:
         ((GrandmaCharacter) this.getActor()).stopActions();
         if (this.isSuccess()) {
            ((GrandmaCharacter) this.getActor()).dropCarried("bucket");
         }
         break;
      default:
         CowScene owner = this.owner;
         owner.setBucketDown(false);
         owner.setBucketUp(false);
      }
   }

   @Override
   public final void onPrepare2() {
      switch (this.kind) {
      case 0:
         ((GrandmaCharacter) this.getActor()).setWorldPositionXZ(this.getNavigation().getNode(2).position);
         ((GrandmaCharacter) this.getActor()).setAnimationFrame(0, 0, "idle/0");
         ((GrandmaCharacter) this.getActor()).setVisible(false);
         ((GrandmaCharacter) this.getActor()).getLandscapeInfo().setGmtTimestamp("cow_milking_timestamp");
         AppleTreeActor bucket = ((GrandmaCharacter) this.getActor()).getBucketActor();
         CowScene owner = this.owner;
         // The bucket is stored in the scene before the null check, so the scene also sees a null
         // bucket.
         owner.bucketFrame = bucket;
         if (bucket == null) {
            AppUtilsKt.throwUninitialized("bucket");
            throw null;
         }

         bucket.runAction(new BucketStateHandler(owner, 3));
         break;
      default:
         ((GrandmaCharacter) this.getActor()).clearPath();
         ((GrandmaCharacter) this.getActor()).setAnimationFrame(0, 0, "idle/0");
      }
   }

   /**
    * The cow has reached the milking place (ActionInvoker2 index 0): grandma's script takes the
    * milking scene as its AI, which starts it, as the pair steps do (ActionLambda2).
    */
   public final void onTargetReady(CowScene scene) {
      this.setAiBehavior(scene);
   }

   @Override
   public final void onStartRequest() {
      int kind = this.kind;
      CowScene owner = this.owner;
      switch (kind) {
      case 0: {
         SpineGaitActor cow = owner.script;
         // Both grandma and cow must match the milking activity, or the script finishes without
         // milking.
         if (cow.isActivityMatching("activity_milking") && ((GrandmaCharacter) this.getActor()).isActivityMatching("activity_milking")) {
            // Matching is not enough: the cow's current activity must equal "activity_milking";
            // otherwise the check repeats after delay(100L).
            if (Checks.equalsNullSafe(cow.getActivity(), "activity_milking")) {
               ((GrandmaCharacter) this.getActor()).setDirection(2);
               owner.setBucketDown(true);
               Behavior behavior = ((GrandmaCharacter) this.getActor()).currentTask;
               // Grandma's current task must be a CowScene here, or the cast throws.
               CowScene behaviorOwner = (CowScene) behavior;
               DefaultAnimation wrapper = new DefaultAnimation(behaviorOwner);
               ScriptArenaActor action = new GoTargetHumanAction(wrapper);
               // The new action takes over this script's flags.
               action.flags = flags;
               this.runScript(action, null);
            } else {
               this.delay(100L);
            }
         } else {
            this.finish();
         }
         break;
      }
      default: {
         SpineGaitActor character = (GrandmaCharacter) this.getActor();
         CowActor cow = owner.script;
         if (character.isActivityMatching("activity_milking") && cow.isActivityMatching("activity_milking")) {
            // If the cow is already heading to milking, grandma plays her idle animation and
            // checks again after the delay.
            if (Checks.equalsNullSafe(cow.getGoingActivity(), "activity_milking")) {
               String animation = ((HandTrackedArenaActor) (ArenaActor) this.getActor()).idleAnimation();
               this.runScript(new DogCommand(animation, 2), null);
               this.delay(100L);
            } else {
               ScriptArenaActor scriptActor = cow.scriptActor;
               this.runScript(new ArenaStepTask((Script) scriptActor), null);
               // Index 0 of ActionInvoker2 reacts to the cow reaching the milking place, as
               // onTargetReady describes.
               this.addAction(new ActionInvoker2(this, owner, 0));
            }
         } else {
            // If either one is not in the milking activity, grandma walks to a locked position on
            // ScriptedLevel 13 and then runs a DogCommand.
            this.addAction(new ActionInvoker2(this, owner, 1));
            ArenaTarget level = new ScriptedLevel(13, (byte) 0);
            level.lockedPosition = true;
            this.runScript(new GoTargetHumanAction(level), null);
            this.runScript(new DogCommand(), null);
         }
      }
      }
   }
}
