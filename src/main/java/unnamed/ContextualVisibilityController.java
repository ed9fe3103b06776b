/*
 * Plays three sound layers whose volumes are derived from the landscape model's wind speed. The
 * layers start silent and unpaused. setActive pauses or resumes all three together.
 * updateContextListener subscribes to the context's change event only while both hasPendingStart
 * and enabled are true, and each weather change then recomputes the volumes through
 * updateLayerOpacity.
 */
package unnamed;

public final class ContextualVisibilityController {
   public final LandscapeContext context;
   /**
    * Combined with enabled to decide whether the change listener is attached and whether setActive
    * recomputes volumes on resume.
    */
   public boolean hasPendingStart;
   public final SoundStream firstLayer;
   public final SoundStream secondLayer;
   public final SoundStream thirdLayer;
   public boolean enabled;

   public ContextualVisibilityController(LandscapeContext context, LoadTask2 task) {
      super();
      this.context = context;
      this.enabled = true;
      // task.value must hold at least three streams; only the first three are used.
      SoundStream[] tracks = (SoundStream[])task.value;
      this.firstLayer = tracks[0];
      this.secondLayer = tracks[1];
      this.thirdLayer = tracks[2];
      // Volumes stay at 0 until updateLayerOpacity first runs.
      this.firstLayer.setVolume(0.0F);
      this.secondLayer.setVolume(0.0F);
      this.thirdLayer.setVolume(0.0F);
      this.firstLayer.setPaused(!this.enabled);
      this.secondLayer.setPaused(!this.enabled);
      this.thirdLayer.setPaused(!this.enabled);
   }

   public final void setActive(boolean active) {
      // Setting the same value again is a no-op, so pause state and listener are not churned.
      if (this.enabled != active) {
         this.enabled = active;
         this.firstLayer.setPaused(!this.enabled);
         this.secondLayer.setPaused(!this.enabled);
         this.thirdLayer.setPaused(!this.enabled);
         this.updateContextListener();
         if (active && this.hasPendingStart) {
            this.updateLayerOpacity();
         }
      }
   }

   /**
    * The listener is identified by a fresh reference built from this object and the method name on
    * each call, so hasListener, add and remove are expected to match references by those values.
    */
   public final void updateContextListener() {
      boolean listening = this.context.fogVisible
         .hasListener(
            new EventFunctionReference(
               1,
               this,
               ContextualVisibilityController.class,
               "onLandscapeContextChange",
               "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V",
               0,
               22
            )
         );
      boolean shouldListen;
      if (this.hasPendingStart && this.enabled) {
         shouldListen = true;
      } else {
         shouldListen = false;
      }

      // Only a mismatch between desired and current state adds or removes, so repeated calls never
      // add the listener twice.
      if (shouldListen != listening) {
         if (shouldListen) {
            this.context
               .fogVisible
               .add(
                  new EventFunctionReference(
                     1,
                     this,
                     ContextualVisibilityController.class,
                     "onLandscapeContextChange",
                     "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V",
                     0,
                     23
                  )
               );
         } else {
            this.context
               .fogVisible
               .remove(
                  new EventFunctionReference(
                     1,
                     this,
                     ContextualVisibilityController.class,
                     "onLandscapeContextChange",
                     "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V",
                     0,
                     24
                  )
               );
         }
      }
   }

   /**
    * The landscape-context change listener that updateContextListener adds by name: a change of
    * the weather (or of everything) re-derives the layer volumes (the
    * layers follow the weather level, as updateLayerOpacity reads it).
    */
   public final void onLandscapeContextChange(Event event) {
      WeatherChangeFlags flags = (WeatherChangeFlags) event.data;
      if (flags.allChanged || flags.weatherChanged) {
         this.updateLayerOpacity();
      }
   }

   // Derives the three layer levels from the current value of the context.
   // The value is the wind's strength (WindMath, 0 to 1), as the water layer's waves follow it.
   public final void updateLayerOpacity() {
      // An invalid reading leaves the amount at 0.
      ErrorableFloatValue level = this.context.model.weather.wind.speed;
      float amount = 0.0F;
      if (level.isValid()) {
         amount = WindMath.strength(level.value);
      }

      // Worked values: amount 0 gives volumes 0.05, 0, 0; amount about 0.63 gives curve 0.5, peak
      // 1, base 0.1 and volumes 0.01, 0.12, 0.05; amount 1 gives 0, 0, 0.5.
      float curve = (float)Math.pow((double)amount, 1.5);
      // peak rises linearly from 0 at curve 0 to 1 at curve 0.5 and falls back to 0 at curve 1;
      // base runs between 0.5 and 0.1 against it.
      float peak = 1.0F - Math.abs(curve - 0.5F) * 2.0F;
      float base = (1.0F - peak * 0.8F) * 0.5F;
      // The clamp keeps the first factor between 0.5 and 1, reaching 1 once curve is 0.1 or more.
      float firstOpacity = Math.max(Math.min(Math.max(10.0F * curve, 0.0F), 1.0F), 0.5F) * ((1.0F - curve) * base * 0.2F);
      float secondOpacity = peak * 0.5F * 0.8F * 0.3F;
      float thirdOpacity = 1.0F * (base * curve);
      this.firstLayer.setVolume(firstOpacity);
      this.secondLayer.setVolume(secondOpacity);
      this.thirdLayer.setVolume(thirdOpacity);
   }
}
