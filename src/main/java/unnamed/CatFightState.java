/*
 * Fight behaviour for the two cats held in a ModelHolder3: kind 0 drives the player cat and kind 1
 * the rival, and kind 1 also gets the base name CatFight2. On start, each kind stores itself in
 * its own owner slot and interrupts its cat. Each think checks that both cats match the cat_fight
 * activity; if they do not, kind 0 queues a move toward a target and kind 1 a reversed go script.
 * On dispose, the corresponding cat is reset or released.
 */
package unnamed;

public final class CatFightState extends CatBase {
   public final int kind;
   public final ModelHolder3 owner;

   public CatFightState(ModelHolder3 owner, int kind) {
      super(kind == 1 ? "CatFight2" : "CatFight");
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onDispose() {
      switch (this.kind) {
         case 0:
            ((CatActor)this.getActor()).resetAfterFight();
            break;
         default:
            this.owner.rivalCat.releaseAfterFight();
            break;
      }

   }

   @Override
   public final void onStartRequest() {
      ModelHolder3 owner = this.owner;
      switch(this.kind) {
         case 0:
            owner.firstTask = this;
            owner.playerCat.interrupt();
            break;
         default:
            owner.secondTask = this;
            owner.rivalCat.interrupt();
            break;
      }

   }

   @Override
   public final void onThink() {
      ModelHolder3 owner = this.owner;
      switch(this.kind) {
         case 0:
            CatActor second = owner.rivalCat;
            CatActor first = owner.playerCat;
            // Both cats must match cat_fight. If the rival's exact activity differs, this
            // behaviour switches to DogBehavior(5) unless flag 1 is set.
            if(first.isActivityMatching("cat_fight") && second.isActivityMatching("cat_fight")) {
               if(!Checks.equalsNullSafe(second.getActivity(), "cat_fight")) {
                  if(!this.hasFlag(1)) {
                     this.switchTo(new DogBehavior(5));
                  }
               } else {
                  // With the rival exactly in cat_fight, its running script is asked to finish,
                  // the player cat sits, and a dispatch callback is added.
                  Script cmd = second.getScript();
                  if(cmd != null && cmd.running) {
                     cmd.requestFinishWith(null);
                  }

                  this.goTo(CatPose.SIT);
                  this.addCallback(new DispatchCallback(24, owner, this));
               }
            } else {
               // Outside the fight activity, the player cat is sent toward a target.
               this.addCommand(new GoTargetAnimalTask(new ScriptedLevel(14, (byte)0)), null);
            }
            break;
         default:
            SpineGaitActor dog = owner.rivalCat;
            CatActor cat = owner.playerCat;
            if(cat.isActivityMatching("cat_fight") && dog.isActivityMatching("cat_fight")) {
               // Kind 1 checks the player cat's exact activity instead, and switches without any
               // flag check.
               if(!Checks.equalsNullSafe(cat.getActivity(), "cat_fight")) {
                  this.switchTo(new DogBehavior(5));
               } else {
                  Script cmd = cat.getScript();
                  if(cmd != null && cmd.running) {
                     cmd.requestFinishWith(null);
                  }
               }
            } else if(dog.active) {
               // If the rival is active but the fight has not begun, this registers a callback,
               // queues a run action and submits a go script with reverse set.
               this.addCallback(new CallbackDispatcher5(owner, 24));
               this.addCommand(new ActionTask("run"), null);
               CommandGo goCommand = new CommandGo();
               goCommand.reverse = true;
               this.submitScript(goCommand, null);
            }
            break;
      }

   }
}
