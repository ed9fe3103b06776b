/*
 * Drives a cat's walk-and-sit cycle on each tick. In state 1 the cat walks under a WalkState child
 * while its target speed is changed at random, until the walk timer ends. The cat is then slowed,
 * and once targetSpeed reads NaN the walk is cancelled and the cat sits. State 2 waits out random
 * pauses, during which it may turn the cat round or switch its sitting pose, and then restarts the
 * walk. onStartRequest adds the control-point listener before restarting, and onDispose removes
 * it.
 */
package unnamed;

public final class SitUpBehavior extends AbstractPanel {
   /**
    * Set to 1 by restart and to 2 when the cat sits. onDispose sets it to 0, but only from state
    * 1.
    */
   public int state;
   public float extraTimer;
   public float extraDelay;
   /**
    * The timers count down by dt, and -1 means a timer is not running.
    */
   public float stateTimer;
   public float pauseTimer;
   public float changeTimer;
   public WalkState animator;
   public final EventDispatcher2 controlPointListener;
   public boolean hasStarted;
   // The walk bounds (RoadsideSpawner: one cat width past each end of the street); the control
   // point listener (EventDispatcher2 1) turns the cat round past them. NaN = no bound.
   public float minX = Float.NaN;
   public float maxX = Float.NaN;
   public static final FloatRange DOWN_RANGE;
   public static final FloatRange UP_RANGE;
   public static final FloatRange CHANGE_INTERVAL;

   static {
      // Random ranges for the walk length, the pause length and the gap between speed changes.
      UP_RANGE = new FloatRange(1000.0F, 60000.0F);
      DOWN_RANGE = new FloatRange(500.0F, 15000.0F);
      CHANGE_INTERVAL = new FloatRange(1000.0F, 15000.0F);
   }

   public SitUpBehavior(CatActor2 bystander) {
      super(bystander);
      this.contentView = bystander;
      this.stateTimer = -1.0F;
      this.pauseTimer = -1.0F;
      this.changeTimer = -1.0F;
      this.controlPointListener = new EventDispatcher2(this, 1);
   }

   public final void restart() {
      this.state = 1;
      this.hasStarted = false;
      this.animator = new WalkState(this.contentView);
      // Restores the speed that was saved when the previous walk began slowing down.
      this.contentView.targetSpeed = this.contentView.savedSpeed;
      this.stateTimer = UP_RANGE.random();
      this.changeTimer = CHANGE_INTERVAL.random();
      this.runChild(this.animator, null);
   }

   /** Turns the cat round, as the pause step does. */
   public final void reverseDirection() {
      AbstractLandscapeActor bystander = this.contentView;
      bystander.setDirection(DirectionUtils.flipDirection(bystander.getDirection()));
   }

   @Override
   public void onDispose() {
      if (this.state == 1) {
         this.state = 0;
      }

      this.contentView.onControlPoint.remove(this.controlPointListener);
   }

   @Override
   public void onStartRequest() {
      this.contentView.onControlPoint.add(this.controlPointListener);
      this.restart();
   }

   @Override
   public void onTick(long dt) {
      AbstractLandscapeActor bystander = this.contentView;
      String sitUp = "SitUp";
      FloatRange downRange = DOWN_RANGE;
      if (this.state == 1) {
         if (this.stateTimer == -1.0F) {
            if (this.hasStarted && Float.isNaN(bystander.targetSpeed)) {
               WalkState animator = this.animator;
               if (animator == null) {
                  DebugLog.report("Required value was null.");
                  return;
               }

               animator.cancel();
               this.state = 2;
               AnimationTrackController track = bystander.getBody();
               if (!"default".equals(track.trackName)) {
                  track.trackName = "default";
               }

               bystander.getBody().selectArmature(!(RandomGenerator.PROVIDER.nextFloat() < 0.5) ? "SitDown" : sitUp);
               this.pauseTimer = downRange.random();
            }
         } else {
            // When the walk timer runs out, the current speed is saved and the target is set to 2%
            // of baseSize. hasStarted then stops the random speed changes.
            this.stateTimer -= (float)dt;
            if (this.stateTimer < 0.0F) {
               this.stateTimer = -1.0F;
               this.hasStarted = true;
               bystander.savedSpeed = bystander.speed;
               bystander.targetSpeed = bystander.baseSize * 0.02F;
            }
         }

         if (!this.hasStarted) {
            this.changeTimer -= (float)dt;
            if (this.changeTimer < 0.0F) {
               FloatRange scaleRange = CatActor2.SCALE_RANGE;
               // The step is one eighth of the scale range's width. For a width of 0.8 and a
               // baseSize of 100, each change moves the target by 10.
               float step = (scaleRange.max - scaleRange.min) / (float)8;
               float margin = bystander.baseSize * 0.04F;
               boolean belowMargin = bystander.speed - margin < 0.0F;
               boolean lowRoll = RandomGenerator.PROVIDER.nextFloat() < 0.5F;
               // The sign is a coin flip whether or not the speed is below the margin. Only which
               // roll gives the minus sign changes.
               float delta = belowMargin == lowRoll ? -step : step;
               float scale = bystander.baseSize;
               float minSpeed = scaleRange.min * scale;
               // Keeps the new target between SCALE_RANGE.min and SCALE_RANGE.max, both times
               // baseSize.
               bystander.targetSpeed = Math.min(scaleRange.max * scale, Math.max(minSpeed, bystander.speed + delta * scale));
               this.changeTimer = RangeUtils.randomIn(CHANGE_INTERVAL);
            }
         }
      } else if (this.state == 2 && this.pauseTimer != -1.0F) {
         this.pauseTimer -= (float)dt;
         if (this.pauseTimer < 0.0F) {
            this.pauseTimer = -1.0F;
            RandomBase provider = RandomGenerator.PROVIDER;
            // Turns the cat round with chance 0.1, switches the pose with chance 0.9 × 0.2 = 0.18,
            // and otherwise (0.72) walks again.
            if (provider.nextFloat() < 0.1F) {
               bystander.setDirection(DirectionUtils.flipDirection(bystander.getDirection()));
               this.pauseTimer = downRange.random();
            } else if (provider.nextFloat() < 0.2F) {
               AnimationTrackController track = bystander.getBody();
               DisplayObjectGroup current = track.current;
               // Switches to SitUp when the current pose is SitDown, and to SitDown otherwise.
               track.selectArmature(!ThrowHelpers.areEqual(current != null ? current.name : null, "SitDown") ? "SitDown" : sitUp);
               this.pauseTimer = downRange.random();
            } else {
               this.restart();
            }
         }
      }

   }
}
