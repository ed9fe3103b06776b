/*
 * A cat behaviour state with two modes, fixed by the constructor used. Kind 0 holds an action
 * prefix and, on each think tick, runs the instant action "<prefix>/default". Kind 1 holds a
 * GrandmaCatTask and keeps the cat playing beside that task's first actor. Only kind 1 takes
 * control of the arena actor on start and releases it on dispose.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class CatPlayState extends CatBase {
   public final int kind;
   public final Object owner;

   public CatPlayState(GrandmaCatTask task) {
      super("CatPlay");
      this.kind = 1;
      this.owner = task;
   }

   @Override
   public void onDispose() {
      if (this.kind == 1) {
         ((ArenaActor) this.getActor()).releaseControl();
      }
   }

   @Override
   public void onStartRequest() {
      if (this.kind == 1) {
         ((ArenaActor) this.getActor()).takeControl();
      }
   }

   @Override
   public final void onThink() {
      int kind = this.kind;
      Object owner = this.owner;
      if (kind == 0) {
         ScriptArenaActor.runActionInstant(this, (String) owner + "/default");
      } else {
         SpineGaitActor actor = ((GrandmaCatTask) owner).firstActor;
         // If either actor stops matching the cat_play_grandma activity, the state ends through
         // finish.
         if (actor.isActivityMatching("cat_play_grandma") && ((ArenaActor) this.getActor()).isActivityMatching("cat_play_grandma")) {
            // DogBehavior(5) is submitted only when the first actor's activity is not exactly that
            // string and flag 1 is clear.
            if (!ThrowHelpers.areEqual(actor.getActivity(), "cat_play_grandma") && !this.hasFlag(1)) {
               this.submitBehavior(new DogBehavior(5), null);
            }
         } else {
            this.finish();
         }
      }
   }

   public CatPlayState(String actionPrefix) {
      super("CatKnitIdle");
      this.kind = 0;
      this.owner = actionPrefix;
   }
}
