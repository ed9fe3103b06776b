/*
 * Switches a house's garland lamps on and off to follow a SeasonalDecorController context and the
 * landscape's light. setContext moves the onAttached listener to the new context, refreshes, and
 * connects onContextChange to the landscape's change signal. refresh turns the lamps on only when
 * the light rig is dark and garlands are visible, then sets each lamp's slot attachment to lamp or
 * to empty. When the lamps turn on, refresh records the time and updates every lamp. updateLamp
 * then registers onRender on the frame clock only while the lamps are active. refresh fails when
 * no context is set.
 */
package unnamed;

import java.util.List;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class LampController {
   public static final int[] LAMP_COLORS = new int[]{16777215, 16774656, 37375, 4390753, 16753698, 16725044};
   public boolean visible;
   public boolean lampOn;
   public boolean active;
   /**
    * Wall-clock milliseconds of the last switch-on; runListeners zeroes it only in modes 2 and 3.
    */
   public long lastActiveTime;
   public SeasonalDecorController landscapeContext;
   public final HouseActor landscape;
   public final String[] attachmentNames;
   public float[] alphas;
   public final float lampTemperature;
   public final float lampScale;
   public final float lampPower;
   public final float lampRadius;
   /**
    * Always 1 here, so runListeners never zeroes lastActiveTime and updateLamp's mode test passes.
    */
   public final int mode;
   /**
    * Supplies, through getValue, the SlotColorAnimator list that refresh and runListeners walk.
    */
   public final LazyValue lamps;
   /**
    * Registered on the current context's garlandEvents.
    */
   public final MqListener onAttached;
   /**
    * On the frame clock's onFrame signal only while active is true.
    */
   public final MqListener onRender;

   public LampController(HouseActor landscape, String[] attachmentNames) {
      this.landscape = landscape;
      this.attachmentNames = attachmentNames;
      this.alphas = Constants2.createColorArray(0.0F, 3);
      this.lampTemperature = 3500.0F;
      this.lampScale = 1.0F;
      this.lampPower = 1.0F;
      this.lampRadius = 0.5F;
      this.mode = 1;
      TaskInvoker lampsFactory = new TaskInvoker(this, 14);
      this.lamps = new LazyValue(lampsFactory);
      this.onAttached = new MqListener(this, 0);
      this.onRender = new MqListener(this, 1);
   }

   public final void setContext(SeasonalDecorController context) {
      // Passing the current context again changes nothing and registers no listener twice.
      if (Checks.equalsNullSafe(this.landscapeContext, context)) {
         return;
      }

      SeasonalDecorController previous = this.landscapeContext;
      MqListener onAttached = this.onAttached;
      // A previous context loses the listener before the new one is stored.
      if (previous != null) {
         previous.garlandEvents.remove(onAttached);
      }

      this.landscapeContext = context;
      // Cleared (doDispose passes null), the lamps follow no context and nothing refreshes.
      if (context == null) {
         return;
      }
      if (context != null) {
         Signal events = context.garlandEvents;
         if (events != null) {
            events.add(onAttached);
         }
      }

      // Brings the lamp state in line with the new context at once, before any change signal
      // arrives.
      this.refresh();
      SignalDispatcher dispatcher = this.landscape.getLandscape().getContext().onChange;
      // The connection is made on each call with a new non-null context.
      ReceiverCallback3 callback = new ReceiverCallback3(1, this, LampController.class, "onContextChange", "onContextChange(Lrs/core/event/Event;)V", 0, 4);
      dispatcher.connect(callback);
   }

   public final void runListeners() {
      int mode = this.mode;
      if (mode == 3 || mode == 2) {
         this.lastActiveTime = 0L;
      }

      for (SlotColorAnimator lamp : (List<SlotColorAnimator>)this.lamps.getValue()) {
         lamp.update();
      }
   }

   // Keeps the render listener registered only while the lamps are on, visible and in mode 1 or 4.
   public final void updateLamp() {
      boolean shouldBeActive;
      label30: {
         if (this.lampOn && this.visible) {
            shouldBeActive = true;
            int mode = this.mode;
            if (mode == 1 || mode == 4) {
               break label30;
            }
         }

         shouldBeActive = false;
      }

      // Adding or removing onRender happens only on a real change, so the listener is never added
      // twice.
      if (this.active == shouldBeActive) {
         return;
      }

      this.active = shouldBeActive;
      MqListener onRender = this.onRender;
      LandscapeActor actor = this.landscape;
      if (shouldBeActive) {
         actor.getLandscape().getRenderer().frameClock.onFrame.add(onRender);
         return;
      }

      actor.getLandscape().getRenderer().frameClock.onFrame.remove(onRender);
   }

   public final void refresh() {
      SeasonalDecorController context = this.landscapeContext;
      if (context != null) {
         boolean turnOn;
         // In daylight the lamps go off whether or not garlands are visible.
         if (!this.landscape.getLandscape().getContext().lightRig.isDark()) {
            boolean debugLogged = AnalyticsAsserts.debugLogged;
            turnOn = false;
         } else if (context.garlandsVisible) {
            turnOn = true;
         } else {
            turnOn = false;
         }

         boolean current = this.lampOn;
         // With no change the method returns here, so neither the time, the lamp updates nor
         // updateLamp run.
         if (current == turnOn) {
            return;
         }

         if (current != turnOn) {
            this.lampOn = turnOn;

            for (SlotColorAnimator lamp : (List<SlotColorAnimator>)this.lamps.getValue()) {
               boolean lit = this.lampOn;
               // Lamps already in the target state keep their attachment untouched.
               if (lamp.lit == lit) {
                  continue;
               }

               lamp.lit = lit;
               lamp.settings.landscape.spineObject.setAttachment(lamp.slotName, lit ? "lamp" : "");
            }
         }

         // Only switching on stamps the time and updates the lamps; switching off skips both.
         if (turnOn) {
            double now = System.currentTimeMillis();
            boolean debugLogged = AnalyticsAsserts.debugLogged;
            this.lastActiveTime = (long)(now / 1.0 - 0.0);
            this.runListeners();
         }

         this.updateLamp();
         return;
      }

      // Reached only when no context is set.
      Checks.fail("Required value was null.");
   }
}
