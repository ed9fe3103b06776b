/*
 * Drives a sled ride in winter. onStartRequest puts the rider on the given level, facing the given
 * direction or a random one. It then decides whether the ride is low-energy, a push, or a cheer or
 * regular ride, sets the animation and target speed, and submits the first step. onThink plays the
 * chosen animation. onTick moves the rider along x each frame, slows it by friction while sliding,
 * and finishes once the rider passes the edge. Sled bounds replace the skin bounds for the ride
 * and are restored on dispose.
 */
package unnamed;

public final class SledRideScript extends ControllerScript {
   /**
    * Target speeds for ordinary rides; a low-energy ride takes the minimum, 0.5.
    */
   public static final FloatRange SPEED_RANGE = new FloatRange(0.5F, 1.5F);
   public final int direction;
   public final PlaceType location;
   /**
    * Speed lost per unit of tick delta while sliding; at 0.0002, a speed of 1 reaches zero after a
    * total delta of 5000.
    */
   public final float friction;
   public String animationName;
   public boolean lowEnergy;
   public boolean pushRequested;
   public float speed;
   public float speedScale;
   /**
    * onTick applies friction only while this is set, and clears it when the speed reaches zero.
    */
   public boolean sliding;
   public float targetSpeed;

   public SledRideScript(PlaceType location, int direction) {
      super("ScriptGrandpaGrandmaSledRide");
      this.location = location;
      this.direction = direction;
      this.animationName = "sled_ride/cheer";
      this.speedScale = 1.0F;
      this.friction = 0.00020000001F;
   }

   @Override
   public final boolean isAvailable() {
      return AppUtilsKt.equalsNullSafe(this.getSeasonId(), "winter");
   }

   @Override
   public final void onEnabledChanged(boolean enabled) {
   }

   @Override
   public final void onDispose() {
      ((Player)this.getActor()).getBounds().assignFrom(((Player)this.getActor()).getSkinBounds());
      ((Player)this.getActor()).resetAnimation();
   }

   /**
    * Plays the name on the HUD layer and submits a CrouchIdleAnimation whose mix duration is
    * speedScale: 1.0 by default, or 0.8 to 1.0 on push rides.
    */
   public final void playAnimation(String name) {
      SpineGaitActor.playAnimationDefault(this.getHudLayer(), name, false, 30);
      SpineAnimationAction action = new CrouchIdleAnimation(name, 6);
      action.mixDuration = this.speedScale;
      this.submitAction(action, null);
   }

   @Override
   public final void onStartRequest() {
      this.initCharacters();
      ((Player)this.getActor()).setAnimationFrame(0, 0, "sled_ride/push");
      ((Player)this.getActor()).getBounds().assignFrom(((Player)this.getActor()).getSledBounds());
      ((Player)this.getActor()).setLevelId(this.location);
      HandTrackedArenaActor rider = (Player)this.getActor();
      int direction = this.direction;
      // Direction 0 means random, and nextBoolean2 then chooses 1 or 2.
      if (direction == 0) {
         if (RandomGenerator.PROVIDER.nextBoolean2()) {
            direction = 1;
         } else {
            direction = 2;
         }
      }

      rider.setDirection(direction);
      ((Player)this.getActor()).updateWorldXForDirection();
      RandomBase random = RandomGenerator.PROVIDER;
      boolean pushing = false;
      boolean lowEnergy;
      // The ride is low-energy when nextFloat2 is below 0.2. Low energy uses cheer at speed 0.5.
      // Otherwise a draw below 0.3 gives a push with target 0.35 × speedScale, so a speedScale of
      // 0.9 gives 0.315. Any other draw gives cheer or regular at a random speed within
      // SPEED_RANGE.
      if (random.nextFloat2() < 0.2F) {
         lowEnergy = true;
      } else {
         lowEnergy = false;
      }

      this.lowEnergy = lowEnergy;
      FloatRange range = SPEED_RANGE;
      if (lowEnergy) {
         this.animationName = "sled_ride/cheer";
         this.targetSpeed = range.min;
      } else {
         if (random.nextFloat2() < 0.3F) {
            pushing = true;
         }

         this.pushRequested = pushing;
         if (pushing) {
            this.animationName = "sled_ride/push";
            this.speedScale = Diagnostics.randomInRange(random, 0.79999995F, 1.0F);
            this.targetSpeed = 0.35F * this.speedScale;
         } else {
            String name;
            if (random.nextFloat2() < 0.5F) {
               name = "sled_ride/cheer";
            } else {
               name = "sled_ride/regular";
            }

            this.animationName = name;
            this.targetSpeed = range.randomValue();
         }
      }

      this.submitCallback(new SledRideStep(this, 1));
   }

   @Override
   public final void onThink() {
      if (this.pushRequested) {
         this.playAnimation("sled_ride/push");
      } else {
         ScriptArenaActor.runAction(this, this.animationName);
      }
   }

   @Override
   public final void onTick(long delta) {
      // While sliding, speed falls by friction × delta and is clamped at zero, which also ends the
      // slide.
      if (this.sliding) {
         this.speed -= this.friction * (float)delta;
         if (this.speed < 0.0F) {
            this.speed = 0.0F;
            this.sliding = false;
         }
      }

      PhysicsBodyActor actor = (Player)this.getActor();
      float worldX = actor.getWorldX();
      // The x step is the direction sign times speed times delta; sign 1, speed 0.5 and delta 16
      // move the rider 8.
      float offset = ((Player)this.getActor()).getDirectionSign() * this.speed * (float)delta;
      actor.setWorldX(offset * 1.0F + worldX);
      // Once the rider is beyond the edge the ride finishes and the HUD layer is no longer moved;
      // otherwise the HUD follows the rider's x, at its z plus 1.
      if (((Player)this.getActor()).isBeyondEdge()) {
         this.finish();
      } else {
         this.getHudLayer().setWorldX(((Player)this.getActor()).getWorldX());
         this.getHudLayer().setWorldZ(((Player)this.getActor()).getWorldZ() + 1.0F);
      }

   }
}
