/*
 * Shows animated smoke puffs in a landscape scene that play only while a schedule of real-hour
 * events reports "on", or always when the logger's debug flag is set. onStartShallow must run
 * first: it builds the schedule monitor and the Smoke object. If either field is read before then,
 * the code throws through throwUninitialized. Attaching adds the smoke to the container,
 * subscribes fireListener to schedule changes and applies the current weather; detaching reverses
 * both. Weather updates push wind and temperature into the smoke and recolor it, light-only
 * updates just recolor it, and visibility changes start or stop playback.
 */
package unnamed;

import rs.core.MpLogger;

public final class FireSmoke extends BaseScene {
   /**
    * Read once when the class loads; when true, isFireOn reports the fire as on whatever the
    * schedule says.
    */
   public static final boolean DEBUG;
   /**
    * Kept as a field so the exact instance added to the monitor's onChange on attach can be
    * removed on detach.
    */
   public final DispatchListener fireListener;
   public SleepMonitor fireMonitor;
   public Smoke smoke;

   static {
      boolean debugLogged = AnalyticsAsserts.debugLogged;
      DEBUG = MpLogger.INSTANCE.getRd();
   }

   public FireSmoke(float distance) {
      super("smoke", 2);
      this.setDistance(distance);
      this.fireListener = new DispatchListener(this, 23);
   }

   /**
    * True when the monitor's state equals "on" or DEBUG is set; throws if onStartShallow has not
    * yet created the monitor.
    */
   public final boolean isFireOn() {
      SleepMonitor monitor = this.fireMonitor;
      if (monitor != null) {
         return KotlinHelpers.areEqual(monitor.getState(), "on") || DEBUG;
      } else {
         KotlinHelpers.throwUninitialized("fireMonitor");
         throw null;
      }
   }

   public final void updateColorTransform() {
      String layer;
      // The season id is the argument to equals, so a null id falls through to the ground layer
      // just as any season other than winter does.
      if ("winter".equals(this.getContext2().model.season.getSeasonId())) {
         layer = "snow";
      } else {
         layer = "ground";
      }

      DisplayObject smokeObject = this.smoke;
      if (smokeObject == null) {
         KotlinHelpers.throwUninitialized("smoke");
         throw null;
      }

      // The array taken from the smoke is passed to computeColorTransform together with the scene
      // distance and the chosen layer, and only afterwards is applyColorTransform called, so the
      // computation has to sit between the request and the apply.
      float[] transform = smokeObject.requestColorTransform();
      LandscapeContext.computeColorTransform(this.getContext2(), transform, this.getDistance2(), layer, 8);
      smokeObject = this.smoke;
      if (smokeObject == null) {
         KotlinHelpers.throwUninitialized("smoke");
         throw null;
      }

      smokeObject.applyColorTransform();
   }

   public final void updatePlayState() {
      boolean fireOn = this.isFireOn();
      Smoke smoke = this.smoke;
      if (smoke != null) {
         // Returns early when the ticker's running flag already matches the fire state, so
         // repeated calls with no change do not recycle the puffs.
         if (smoke.ticker.running == fireOn) {
            return;
         }
      } else {
         KotlinHelpers.throwUninitialized("smoke");
         throw null;
      }

      // On a change, the puffs are recycled, repopulated only when turning on, and then play is
      // set to the new state.
      smoke.recyclePuffs();
      Smoke current;
      if (fireOn) {
         current = this.smoke;
         if (current != null) {
            current.populate();
         } else {
            KotlinHelpers.throwUninitialized("smoke");
            throw null;
         }
      }

      current = this.smoke;
      if (current != null) {
         current.setPlay(fireOn);
         return;
      }

      KotlinHelpers.throwUninitialized("smoke");
      throw null;
   }

   public final void updateSmoke() {
      float windSpeed = this.getContext2().getWindSpeed();
      // A NaN wind speed is treated as calm (0) and a NaN temperature as 10, so the smoke always
      // gets a number.
      if (Float.isNaN(windSpeed)) {
         windSpeed = 0.0F;
      }

      float temperature = this.getContext2().model.weather.temperature.value;
      if (Float.isNaN(temperature)) {
         temperature = 10.0F;
      }

      boolean debugLogged = AnalyticsAsserts.debugLogged;
      Smoke smoke = this.smoke;
      if (smoke == null) {
         KotlinHelpers.throwUninitialized("smoke");
         throw null;
      } else {
         // Temperature and color are refreshed on every call, but wind is only written when it
         // differs.
         smoke.setTemperature(temperature);
         this.updateColorTransform();
         smoke = this.smoke;
         boolean changed = false;
         Smoke current;
         if (smoke == null) {
            KotlinHelpers.throwUninitialized("smoke");
            throw null;
         } else {
            // This is an exact float comparison; because NaN was replaced by 0 above, a missing
            // wind reading cannot make the values compare unequal on every call.
            if (smoke.windSpeed != windSpeed) {
               smoke.setWindSpeed(windSpeed);
               changed = true;
            }

            // A wind change while the fire is on rebuilds the puffs by recycling and then
            // repopulating them.
            if (this.isFireOn() && changed) {
               current = this.smoke;
               if (current != null) {
                  current.recyclePuffs();
                  current = this.smoke;
                  if (current != null) {
                     current.populate();
                  } else {
                     KotlinHelpers.throwUninitialized("smoke");
                     throw null;
                  }
               } else {
                  KotlinHelpers.throwUninitialized("smoke");
                  throw null;
               }
            }

            // Ending with updatePlayState makes playback follow the fire schedule after each
            // weather update.
            this.updatePlayState();
         }
      }
   }

   @Override
   public final void onAttachShallow() {
      GroupActor container = this.getContainer2();
      Smoke smoke = this.smoke;
      if (smoke == null) {
         KotlinHelpers.throwUninitialized("smoke");
         throw null;
      }

      container.addChild(smoke);
      SleepMonitor monitor = this.fireMonitor;
      if (monitor != null) {
         monitor.onChange.add(this.fireListener);
         this.updateSmoke();
         Smoke current = this.smoke;
         if (current != null) {
            // updateSmoke's own updatePlayState ignores visibility, so this line then sets play to
            // require both visibility and the fire being on.
            current.setPlay(this.isVisible() && this.isFireOn());
            return;
         }

         KotlinHelpers.throwUninitialized("smoke");
         throw null;
      } else {
         KotlinHelpers.throwUninitialized("fireMonitor");
         throw null;
      }
   }

   @Override
   public final void onDetachHook() {
      GroupActor container = this.getContainer2();
      Smoke smoke = this.smoke;
      if (smoke == null) {
         KotlinHelpers.throwUninitialized("smoke");
         throw null;
      }

      container.removeChild(smoke);
      SleepMonitor monitor = this.fireMonitor;
      if (monitor != null) {
         // Removes the listener instance that onAttachShallow added.
         monitor.onChange.remove(this.fireListener);
      } else {
         KotlinHelpers.throwUninitialized("fireMonitor");
         throw null;
      }
   }

   @Override
   public final void onDispose() {
      // The monitor and the smoke are only disposed when started is true; otherwise nothing is
      // released here.
      if (this.started) {
         SleepMonitor monitor = this.fireMonitor;
         if (monitor != null) {
            monitor.dispose();
         } else {
            KotlinHelpers.throwUninitialized("fireMonitor");
            throw null;
         }

         DisplayObject smokeObject = this.smoke;
         if (smokeObject != null) {
            smokeObject.dispose();
         } else {
            KotlinHelpers.throwUninitialized("smoke");
            throw null;
         }
      }
   }

   @Override
   public final void onLandscapeUpdate(WeatherChangeFlags flags) {
      // A full or weather change refreshes every smoke parameter, which also recolors. A
      // light-only change just recolors, and any other combination of flags does nothing.
      if (!flags.allChanged && !flags.weatherChanged) {
         if (flags.lightChanged) {
            this.updateColorTransform();
         }

         return;
      }

      this.updateSmoke();
   }

   @Override
   public final void onStartShallow() {
      SleepMonitor monitor = new SleepMonitor((String)null);
      this.fireMonitor = monitor;
      // The fire turns on at 7, off at 10, on at 14, off at 16.083 (about 16:05), on at 19 and off
      // at 20 in real hours.
      monitor.setEvents(java.util.Arrays.asList(new RealHourEvent[]{new RealHourEvent("on", 7.0F), new RealHourEvent("off", 10.0F), new RealHourEvent("on", 14.0F),
              new RealHourEvent("off", 16.083F), new RealHourEvent("on", 19.0F), new RealHourEvent("off", 20.0F)}));
      monitor = this.fireMonitor;
      if (monitor != null) {
         // The monitor reads its time from the scene model's moment.
         monitor.setMoment(this.getContext2().model.moment);
         int resourceId = ResourceIds.value;
         SpriteTree spriteTree = AppContainer.getInstance().resources.getTextureAtlas().spriteTree;
         spriteTree.getClass();
         // The puff textures are built from the "Puff2" sprites in the shared texture atlas, and
         // the smoke is scaled on both axes by the view's pixel scale.
         Smoke smoke = new Smoke(spriteTree.buildTextures("Puff2"), null, 0);
         float scale = this.getView().pixelScale;
         smoke.setScaleX(scale);
         smoke.setScaleY(scale);
         this.smoke = smoke;
      } else {
         KotlinHelpers.throwUninitialized("fireMonitor");
         throw null;
      }
   }

   @Override
   public final void onVisibilityChanged(boolean visible) {
      Smoke smoke = this.smoke;
      if (smoke != null) {
         // Hiding the scene always stops playback; showing it plays only while the fire is on.
         smoke.setPlay(visible && this.isFireOn());
      } else {
         KotlinHelpers.throwUninitialized("smoke");
         throw null;
      }
   }
}
