/*
 * Routes calls on one bound function object to one of many receiver methods. The fixed caseIndex,
 * set at construction, picks the branch. Each branch casts the inherited receiver, and usually the
 * argument, to the types that branch expects, then forwards the call. Most branches return
 * UnitValue.INSTANCE. Many indices share identical bodies: 3/4, 5/7, 8/9, 11/14, 12/15, 13/16,
 * 17/18, 19/20, 21–23, 24–26 and 27/28.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.TrackEvent;

public final class DelegatingFunction2 extends CallableRef implements ScopeInitializer {
   /**
    * Chosen once by the constructor and never changed, so an instance always runs the same branch
    * of invoke.
    */
   public final int caseIndex;

   /**
    * The last argument becomes caseIndex. The rest go to CallableRef in a different order from
    * this parameter list: the int name is passed second, ahead of owner.
    */
   public DelegatingFunction2(int tinyId, Object obj, Class owner, String simpleName, String signature, int name, int startY) {
      super(tinyId, name, owner, obj, simpleName, signature);
      this.caseIndex = startY;
   }

   /**
    * The argument's runtime type must match what the selected branch casts it to. A mismatch
    * throws ClassCastException before any receiver method runs.
    */
   @Override
   public final Object invoke(Object chunkIndex) {
      int index = this.caseIndex;
      UnitValue result = null;
      UnitValue unit = UnitValue.INSTANCE;
      switch (index) {
         case 0: {
            // The argument must be a ScriptArenaActor. It is passed to the arena's thinkingB.
            ScriptArenaActor what = (ScriptArenaActor)chunkIndex;
            ((ArenaInteraction)this.receiver).thinkingB(what);
            return unit;
         }
         case 1: {
            boolean play = (Boolean)chunkIndex;
            // The arena's secondActor is preferred when set. Otherwise the actor of script B is
            // used. Case 2 mirrors this with firstActor and script A.
            ArenaInteraction receiver = (ArenaInteraction)this.receiver;
            PhysicsBodyActor it = receiver.secondActor;
            if (it == null) {
               it = receiver.getScriptB().getActor();
            }

            it.setPlay(play);
            return unit;
         }
         case 2: {
            boolean o = (Boolean)chunkIndex;
            ArenaInteraction receiver = (ArenaInteraction)this.receiver;
            PhysicsBodyActor it = receiver.firstActor;
            if (it == null) {
               it = receiver.getScriptA().getActor();
            }

            it.setPlay(o);
            return unit;
         }
         case 3: {
            LandscapeView significantBoolean = (LandscapeView)this.receiver;
            // A disposed view is left alone. Otherwise a LandscapeViewAction with code 3 is posted
            // to the landscape's thread controller, so the work runs there rather than in the
            // caller.
            if (significantBoolean.disposed) {
               return unit;
            }

            significantBoolean.getLandscape().getThreadController().post(new LandscapeViewAction(significantBoolean, 3));
            return unit;
         }
         case 4: {
            LandscapeView significantBoolean = (LandscapeView)this.receiver;
            if (significantBoolean.disposed) {
               return unit;
            }

            significantBoolean.getLandscape().getThreadController().post(new LandscapeViewAction(significantBoolean, 3));
            return unit;
         }
         case 5: {
            Script what = (Script)chunkIndex;
            // The script must be an AirplaneLandingScript. Its host is disposed first, and only
            // then does the layer restart its spawn timer.
            PlaneLayer layer = (PlaneLayer)this.receiver;
            ((AirplaneLandingScript)what).host.dispose();
            layer.startSpawnTimer();
            return unit;
         }
         case 6: {
            Script plt = (Script)chunkIndex;
            // Uses only the argument, not the receiver: the data held by the script's W() result
            // is cast to ActorData and its l() is called.
            Object data = ((ActorScript)plt).W().data;
            ((ActorData)data).l();
            return unit;
         }
         case 7: {
            Script object = (Script)chunkIndex;
            PlaneLayer layer = (PlaneLayer)this.receiver;
            ((AirplaneLandingScript)object).host.dispose();
            layer.startSpawnTimer();
            return unit;
         }
         // The Boolean is unboxed and its value discarded, so a null argument throws. Any non-null
         // value just refreshes the Halloween items.
         case 8: {
            ((Boolean)chunkIndex).booleanValue();
            ((HalloweenScene)this.receiver).updateHalloweenItems();
            return unit;
         }
         case 9: {
            ((Boolean)chunkIndex).booleanValue();
            ((HalloweenScene)this.receiver).updateHalloweenItems();
            return unit;
         }
         case 10: {
            RainNotificationController controller = (RainNotificationController)this.receiver;
            // The call is always logged, but onForecastChanged runs only when the argument is an
            // Event. Any other argument is silently ignored.
            MpLoggerKt.p("RainNotificationController", "onForecastChanged");
            // The bound method (onForecastChanged) takes the change event.
            if (chunkIndex instanceof Event) {
               controller.onForecastChanged((Event) chunkIndex);
            }

            return unit;
         }
         case 11: {
            boolean enabled = (Boolean)chunkIndex;
            ((RainNotificationController)this.receiver).onTvStatusChange(enabled);
            return unit;
         }
         // The argument is ignored; the controller recomputes its state.
         case 12: {
            ((RainNotificationController)this.receiver).updateControllerState();
            return unit;
         }
         case 13: {
            Event event = (Event)chunkIndex;
            ((RainNotificationController)this.receiver).onLocationManagerChange(event);
            return unit;
         }
         case 14: {
            boolean b = (Boolean)chunkIndex;
            ((RainNotificationController)this.receiver).onTvStatusChange(b);
            return unit;
         }
         case 15: {
            ((RainNotificationController)this.receiver).updateControllerState();
            return unit;
         }
         case 16: {
            Event event = (Event)chunkIndex;
            ((RainNotificationController)this.receiver).onLocationManagerChange(event);
            return unit;
         }
         // The argument is ignored; the button recomputes its visibility.
         case 17: {
            ((ReportWeatherButton)this.receiver).updateVisibility();
            return unit;
         }
         case 18: {
            ((ReportWeatherButton)this.receiver).updateVisibility();
            return unit;
         }
         case 19: {
            RoomLightController light = (RoomLightController)this.receiver;
            // update runs only when the hour-of-day value differs from the cached time. For
            // example, a cached 14.5 and a moment still at 14.5 cause no update. A moment at 14.75
            // stores 14.75 and updates.
            float brightness = light.getLandscapeContext().moment.getHourOfDay();
            if (light.time != brightness) {
               light.time = brightness;
               light.update();
            }

            return unit;
         }
         case 20: {
            RoomLightController light = (RoomLightController)this.receiver;
            float brightness = light.getLandscapeContext().moment.getHourOfDay();
            if (light.time != brightness) {
               light.time = brightness;
               light.update();
            }

            return unit;
         }
         case 21: {
            // Key messages from all three indices go to the same dispatchKey.
            RsKeyEventMessage message = (RsKeyEventMessage)chunkIndex;
            ((SizedControl)this.receiver).dispatchKey(message);
            return unit;
         }
         case 22: {
            RsKeyEventMessage message = (RsKeyEventMessage)chunkIndex;
            ((SizedControl)this.receiver).dispatchKey(message);
            return unit;
         }
         case 23: {
            RsKeyEventMessage rsPointerEventMessage = (RsKeyEventMessage)chunkIndex;
            ((SizedControl)this.receiver).dispatchKey(rsPointerEventMessage);
            return unit;
         }
         case 24: {
            TouchEvent pointerEvent = (TouchEvent)chunkIndex;
            SizedControl receiver2 = (SizedControl)this.receiver;
            if (pointerEvent != null) {
               // onMotion's boolean is written back into the event's consumed flag, so whoever
               // emitted the event can see whether it was handled. result becomes unit only on
               // this non-null path; otherwise ThrowHelpers.p is called.
               pointerEvent.consumed = receiver2.onMotion(pointerEvent);
               result = unit;
            } else {
               ThrowHelpers.p("Required value was null.");
            }

            return result;
         }
         case 25: {
            TouchEvent rsPointerEvent = (TouchEvent)chunkIndex;
            SizedControl receiver2 = (SizedControl)this.receiver;
            if (rsPointerEvent != null) {
               rsPointerEvent.consumed = receiver2.onMotion(rsPointerEvent);
               result = unit;
            } else {
               ThrowHelpers.p("Required value was null.");
            }

            return result;
         }
         case 26: {
            TouchEvent pointerEvent = (TouchEvent)chunkIndex;
            SizedControl receiver2 = (SizedControl)this.receiver;
            if (pointerEvent != null) {
               pointerEvent.consumed = receiver2.onMotion(pointerEvent);
               result = unit;
            } else {
               ThrowHelpers.p("Required value was null.");
            }

            return result;
         }
         case 27: {
            TouchEvent pointerEvent = (TouchEvent)chunkIndex;
            ((ChickenBehavior)this.receiver).onStageMotion(pointerEvent);
            return unit;
         }
         case 28: {
            TouchEvent pe = (TouchEvent)chunkIndex;
            ((ChickenBehavior)this.receiver).onStageMotion(pe);
            return unit;
         }
         // Covers every index not listed above, including values over 28 and negatives. The
         // argument is treated as a TrackEvent for DogSkeleton.onLoopEvent.
         default: {
            TrackEvent event = (TrackEvent)chunkIndex;
            ((DogSkeleton)this.receiver).onLoopEvent(event);
            return unit;
         }
      }
   }
}
