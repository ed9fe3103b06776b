/*
 * Scripts grandpa's bike ride in the village arena as the behavior "grandpa_bike_ride" with
 * priority 5. onPrepare2 claims the arena's road slot (sportActor) for the getRoad() actor or
 * copies grandma's level and direction. onStartRequest queues a bicycle session script, a 5000
 * delay and a callback. onReset gives up the claim and resets the actor. Static tables give
 * weighted bike animation states and two bell sound names.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaBikeRideScene extends ActorBehavior {
   /**
    * Bounds of 200 to 5000, in the units DelayRange uses.
    */
   public static final DelayRange delayRange = new DelayRange(200L, 5000L);
   public static final GradientBuilder bikeStates;
   public static final String[] bellSounds;

   public GrandpaBikeRideScene() {
      super("grandpa_bike_ride");
      this.priority = 5;
   }

   public final VillageArena getArena() {
      VillageArena arena = ((ArenaActor)this.getActor()).landscapeHost;
      return arena;
   }

   public final Player getRoad() {
      return this.getArena().getGrandpa();
   }

   @Override
   public final void onStartRequest() {
      BicycleRideBehavior session = new BicycleRideBehavior("grandpa_bike_ride_session");
      session.trackTimer = -1L;
      session.autoStart = true;
      // The session starts placed only when flag 1 is set and direction2 equals 1. Otherwise
      // placedAtStart is false.
      session.placedAtStart = this.hasFlag(1) && this.getDirection2() == 1;
      this.submitScript(session, null);
      this.delay(5000L);
      // Submitted last, after the session script and the 5000 delay request.
      this.submitCallback(new ActionHandler(this, 21));
   }

   @Override
   public final void onReset() {
      // Clears grandpa's own road claim so the next onUpdate can take it again with a fresh random
      // direction.
      if (this.getArena().sportActor == this.getRoad()) {
         this.getArena().sportActor = null;
      }
      // Scale is zeroed before resetState runs.
      this.getRoad().baseScale = 0.0F;
      this.getRoad().resetState();
   }

   @Override
   public final void onPrepare2() {
      // Only a free slot is claimed. The direction is random: 1 or 2 with equal chance.
      if (this.getArena().sportActor == null) {
         this.getArena().sportActor = this.getRoad();
         this.getRoad().setLevelId(PlaceType.ROAD);
         this.getRoad().setDirection(RandomGenerator.PROVIDER.nextBoolean() ? 1 : 2);
      } else if (Intrinsics.areEqual(this.getArena().sportActor, this.getArena().getGrandma())) {
         this.getRoad().setLevelId(this.getArena().getGrandma().getLevelId());
         this.getRoad().setDirection(this.getArena().getGrandma().getDirection());
      }

   }

   static {
      // Weights are 0.5 for riding and 0.25 each for riding_fast and wheelie, so they add up to
      // 1.0.
      Float slowWeight = 0.5F;
      ScaledNamedItem riding = new ScaledNamedItem("bike/riding");
      riding.alpha = 400.0F;
      ObjectPair ridingPair = new ObjectPair(slowWeight, riding);
      Float fastWeight = 0.25F;
      ScaledNamedItem ridingFast = new ScaledNamedItem("bike/riding_fast");
      ridingFast.alpha = 600.0F;
      ridingFast.scale = 2.0F;
      ObjectPair ridingFastPair = new ObjectPair(fastWeight, ridingFast);
      ScaledNamedItem wheelie = new ScaledNamedItem("bike/wheelie");
      wheelie.alpha = 800.0F;
      wheelie.scale = 2.0F;
      ObjectPair wheeliePair = new ObjectPair(fastWeight, wheelie);
      bikeStates = new GradientBuilder(new ObjectPair[]{ridingPair, ridingFastPair, wheeliePair});
      String[] sounds = new String[2];

      // Numbers start at index + 1, so the two entries use 1 and 2 instead of 0 and 1.
      for (int index = 0; index < sounds.length; ++index) {
         sounds[index] = StringConcat.appendInt(index + 1, "core/bike_bell_");
      }

      bellSounds = sounds;
   }
}
