/*
 * Scene that draws a smoke emitter at (posX, posY), scaled by the view, and plays it only while a
 * landscape is present and a schedule monitor reports "on". onStartShallow builds three random
 * on/off windows in real hours (once per instance), feeds them to a new SleepMonitor tied to the
 * model moment, and creates the Smoke from the atlas "Puff2" frames. Attaching adds the smoke to
 * the container and subscribes fireListener to monitor changes; detaching reverses both. Weather
 * updates refresh temperature, wind and color, while light-only updates refresh just the color.
 */
package unnamed;

import java.util.ArrayList;

public final class SmokeEffect extends BaseScene {
   public ArrayList events;
   public SleepMonitor fireMonitor;
   public final ClickHandler fireListener;
   public float posX;
   public float posY;
   public Smoke smoke;

   public SmokeEffect(float distance) {
      super("smoke", 2);
      this.setDistance(distance);
      this.fireListener = new ClickHandler(this, 7);
   }

   /**
    * Playing requires a landscape and the monitor value "on". Nothing happens when the ticker
    * already matches. Stopping recycles the puffs before setPlay(false), and starting populates
    * puffs before setPlay(true).
    */
   public final void updateSmokePlay() {
      boolean play;
      if (this.hasLandscape()) {
         SleepMonitor monitor = this.fireMonitor;
         if (monitor == null) {
            Checks.throwUninitialized("fireMonitor");
            throw null;
         }

         if (Checks.areEqual(monitor.getValue(), "on")) {
            play = true;
         } else {
            boolean debugLogged = AnalyticsAsserts.debugLogged;
            play = false;
         }
      } else {
         boolean debugLogged = AnalyticsAsserts.debugLogged;
         play = false;
      }

      if (this.getSmoke().ticker.running == play) {
         return;
      }

      if (!play) {
         this.getSmoke().recyclePuffs();
      }

      if (play) {
         this.getSmoke().populate();
      }

      this.getSmoke().setPlay(play);
   }

   @Override
   public final void onAttachShallow() {
      this.getContainer2().addChild(this.getSmoke());
      SleepMonitor monitor = this.fireMonitor;
      if (monitor == null) {
         Checks.throwUninitialized("fireMonitor");
         throw null;
      }

      // The listener is added on every attach and removed in onDetachHook, so it stays registered
      // only while the scene is attached.
      monitor.onChange.add(this.fireListener);
      this.updateSmoke();
   }

   @Override
   public final void onDetachHook() {
      this.getContainer2().removeChild(this.getSmoke());
      SleepMonitor monitor = this.fireMonitor;
      if (monitor == null) {
         Checks.throwUninitialized("fireMonitor");
         throw null;
      }

      monitor.onChange.remove(this.fireListener);
   }

   @Override
   public final void onDispose() {
      // The monitor and smoke are created in onStartShallow, so disposal is skipped when the scene
      // never started.
      if (!this.started) {
         return;
      }

      SleepMonitor monitor = this.fireMonitor;
      if (monitor == null) {
         Checks.throwUninitialized("fireMonitor");
         throw null;
      }

      monitor.dispose();
      this.getSmoke().dispose();
   }

   @Override
   public final void onLandscapeUpdate(WeatherChangeFlags flags) {
      // allChanged or weatherChanged triggers the full update, which also refreshes color. A
      // change flagged only as light updates the color transform alone.
      if (flags.allChanged || flags.weatherChanged) {
         this.updateSmoke();
      } else if (flags.lightChanged) {
         LandscapeContext.updateColorTransform(this.getContext2(), this.getSmoke().requestColorTransform(), this.getDistance2(), null, 12);
         this.getSmoke().applyColorTransform();
      }

   }

   @Override
   public final void onVisibilityChanged(boolean playing) {
      this.updateSmokePlay();
   }

   @Override
   public final void onStartShallow() {
      // The schedule is built once per instance and reused when the scene restarts. Each window's
      // off time lies between on+0.5 and a fixed limit: morning on in 7–9, off by 10; afternoon on
      // in 13–15, off by 16; evening on in 17–21, off by 23. For example, a morning on time of 8.2
      // gives an off time in 8.7–10.
      if (this.events == null) {
         ArrayList list = new ArrayList();
         float onTime = ArrayUtil.randomFloat(7.0F, 9.0F, Float.NaN);
         float offTime = ArrayUtil.randomFloat(onTime + 0.5F, 10.0F, Float.NaN);
         list.add(new RealHourEvent("on", onTime));
         list.add(new RealHourEvent("off", offTime));
         onTime = ArrayUtil.randomFloat(13.0F, 15.0F, Float.NaN);
         offTime = ArrayUtil.randomFloat(onTime + 0.5F, 16.0F, Float.NaN);
         list.add(new RealHourEvent("on", onTime));
         list.add(new RealHourEvent("off", offTime));
         onTime = ArrayUtil.randomFloat(17.0F, 21.0F, Float.NaN);
         offTime = ArrayUtil.randomFloat(0.5F + onTime, 23.0F, Float.NaN);
         list.add(new RealHourEvent("on", onTime));
         list.add(new RealHourEvent("off", offTime));
         this.events = list;
      }

      // A new monitor is created on every start and replaces the previous one.
      SleepMonitor monitor = this.fireMonitor = new SleepMonitor(null);
      ArrayList eventList = this.events;
      if (eventList == null) {
         Checks.throwUninitialized("events");
         throw null;
      }

      monitor.setEvents(eventList);
      SleepMonitor currentMonitor = this.fireMonitor;
      if (currentMonitor == null) {
         Checks.throwUninitialized("fireMonitor");
         throw null;
      }

      currentMonitor.setMoment(this.getContext2().model.moment);
      int initState = ResourceIds.counter;
      // Without an atlas the scene fails with an illegal-state error after the monitor has been
      // set up, leaving smoke unset.
      TickerDialogHost atlas = this.getStage().getAtlas();
      if (atlas != null) {
         Smoke newSmoke = new Smoke(TickerDialogHost.findByPrefix(atlas, "Puff2"), null, 0);
         newSmoke.rotates = false;
         float scale = this.getView().scale;
         // posX and posY are in unscaled units; the view scale converts them to stage coordinates.
         newSmoke.setX(this.posX * scale);
         newSmoke.setY(this.posY * scale);
         this.smoke = newSmoke;
         return;
      }

      Preconditions2.throwIllegalState("Required value was null.");
   }

   /**
    * Throws an uninitialized-property error when called before onStartShallow has created the
    * smoke.
    */
   public final Smoke getSmoke() {
      Smoke current = this.smoke;
      if (current == null) {
         Checks.throwUninitialized("smoke");
         throw null;
      }

      return current;
   }

   public final void updateSmoke() {
      float windSpeed = this.getContext2().getWindSpeed();
      // A NaN wind speed counts as calm (0) and a NaN temperature is taken as 10.
      if (Float.isNaN(windSpeed)) {
         windSpeed = 0.0F;
      }

      float temperature = this.getContext2().model.weather.temperature.value;
      float smokeTemperature = temperature;
      if (Float.isNaN(temperature)) {
         smokeTemperature = 10.0F;
      }

      this.getSmoke().setTemperature(smokeTemperature);
      LandscapeContext.updateColorTransform(this.getContext2(), this.getSmoke().requestColorTransform(), this.getDistance2(), null, 12);
      this.getSmoke().applyColorTransform();
      // Wind speed is pushed to the smoke only when it differs from the current value.
      if (this.getSmoke().windSpeed != windSpeed) {
         this.getSmoke().setWindSpeed(windSpeed);
      }

      // Play state is re-evaluated last, after temperature, color and wind are current.
      this.updateSmokePlay();
   }
}
