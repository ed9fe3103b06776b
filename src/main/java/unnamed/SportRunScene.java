/*
 * Drives the grandpa sport-run scene on the arena: onPrepare2 positions the actor and builds its
 * sprite motion, onStartRequest runs a session and then repositions the actor, and onFinishQueued
 * restores it. The arena's sportActor field is shared state: prepare claims it when empty and
 * follows the grandma when she holds it, and finishing releases it. sportVariant is kept across
 * calls, so a variant taken from the grandma's run action or picked at random is reused.
 */
package unnamed;

import rs.core.MpLogger;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SportRunScene extends ActorBehavior {
   public static final String[] TRACK_NAMES = new String[] { "sport_run/tracks/drink", "sport_run/tracks/pour_over", "sport_run/tracks/sweat" };
   public SpriteMotion motion;
   public String sportVariant = null;

   public SportRunScene() {
      super("grandpa_sport_run");
      this.priority = 5;
   }

   public final VillageArena getArena() {
      return ((ArenaActor)super.getActor()).landscapeHost;
   }

   public final GrandmaCharacter getPlayer() {
      return this.getArena().getGrandma();
   }

   public final Player getActor() {
      return this.getArena().getGrandpa();
   }

   @Override
   public final void onFinishQueued() {
      super.onFinishQueued();
      // Releasing the claim lets the next prepare take the empty branch again; the other lines
      // undo the skin, gait, rotation and state set during the scene.
      this.getArena().sportActor = null;
      this.getActor().setRotation(0.0F);
      this.getActor().setClothSkin((String)null);
      this.getActor().setGaitName("walk");
      this.getActor().resetState();
   }

   @Override
   public final void onPrepare2() {
      // With no claim yet, this actor takes it, goes to the road level and faces direction 1 or 2
      // with equal odds.
      if (this.getArena().sportActor == null) {
         this.getArena().sportActor = this.getActor();
         this.getActor().setLevelId(PlaceType.ROAD);
         this.getActor().setDirection(RandomGenerator.PROVIDER.nextBoolean2() ? 1 : 2);
      } else if (Checks.equalsNullSafe(this.getArena().sportActor, this.getPlayer())) {
         this.getActor().setLevelId(this.getPlayer().getLevelId());
         this.getActor().setDirection(this.getPlayer().getDirection());
         Script s = this.getActor().getCurrentScript();

         GrandmaSportRunAction scriptX;
         // ищем среди родительских скриптов действие бега бабушки
         while(true) {
            // The loop climbs the parent chain of this actor's current script and stops with s on
            // the first GrandmaSportRunAction, or with s null if the chain ends without one.
            if (s == null) {
               s = null;
               break;
            }

            if (s instanceof GrandmaSportRunAction) {
               break;
            }

            s = s.parent;
         }

         scriptX = (GrandmaSportRunAction)s;
         if (scriptX != null) {
            this.sportVariant = scriptX.sportAnimation;
         }
      }

      this.getActor().setClothSkin("cloth/running");
      String name = this.sportVariant;
      // A variant is drawn only when none was inherited or kept: a draw below 0.5 gives walking
      // and anything else gives running.
      if (name == null) {
         if (RandomGenerator.PROVIDER.nextFloat2() < 0.5F) {
            name = "sport_walk";
         } else {
            name = "sport_run";
         }

         this.sportVariant = name;
      }

      // Running plays at scale 2.0 and walking at 1.05; any other name, such as one copied from
      // the run action, throws IllegalStateException.
      if (name.equals("sport_run")) {
         this.motion = new SpriteMotion(this.getActor(), name);
         this.motion.animationName = name;
         this.motion.loopName = "loop";
         this.motion.scale = 2.0F;
      } else if (name.equals("sport_walk")) {
         this.motion = new SpriteMotion(this.getActor(), name);
         this.motion.animationName = name;
         this.motion.loopName = "loop";
         this.motion.scale = 1.05F;
      } else {
         ThrowHelpers.throwIllegalState(StringConcat.concat("name=", name, " unexpected"));
      }
   }

   @Override
   public final void onStartRequest() {
      SportRunSession session = new SportRunSession(this);
      boolean isLeft;
      // The session starts as true only when flag 1 is set and the second direction equals 1.
      if (this.hasFlag(1) && this.getDirection2() == 1) {
         isLeft = true;
      } else {
         isLeft = false;
      }

      session.started = isLeft;
      this.runTask(session, null);
      // The 5000 ms delay is skipped whenever the logger's getRd returns true.
      if (!MpLogger.INSTANCE.getRd()) {
         this.delay(5000L);
      }

      // After the session, the actor again follows the grandma if she holds the claim; otherwise
      // it jumps to a random level from the tracker and turns to the opposite direction.
      if (Checks.equalsNullSafe(this.getArena().sportActor, this.getPlayer())) {
         this.getActor().setLevelId(this.getPlayer().getLevelId());
         this.getActor().setDirection(this.getPlayer().getDirection());
      } else {
         ArenaActor actor = this.getActor();
         Position[] positions = this.getArena().landscapeTracker.allLevels;
         DefaultRandom random = RandomGenerator.DEFAULT_INSTANCE;
         actor.setLevelId(((Position)ArrayUtil.pickRandom(positions)).id);
         this.getActor().setDirection(AngleMath.flipDirection(this.getActor().getDirection()));
      }
   }
}
