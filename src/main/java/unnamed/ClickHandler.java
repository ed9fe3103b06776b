/*
 * Routes many unrelated callbacks through one listener class. The constructor stores a target
 * object and an integer kind. onEvent switches on kind, casts the target (and for most kinds the
 * event value) to the type that kind expects, and runs that kind's work. Many kinds are timer or
 * ticker ticks that drive animation frames on the target; others react to signals, script finishes
 * or task finishes by updating, rebinding or detaching listeners. A handler must be built with a
 * target whose class matches its kind, or the cast in onEvent throws ClassCastException; any kind
 * not matched by a case goes to the default branch, which expects a MomentWeather.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.activity.MainActivity;
import yo.host.ui.landscape.LandscapeOrganizerActivity;
import yo.host.ui.landscape.LandscapeOrganizerFragment;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeTransform;
import yo.location.ui.mp.search.view.LocationSearchView;

public final class ClickHandler implements EventHandler5 {

   /**
    * Selects the branch of onEvent; it is fixed at construction, so one instance serves a single
    * purpose.
    */
   public final int kind;

   /**
    * Object the chosen branch acts on; it is cast to the kind-specific type on every event.
    */
   public final Object target;

   public ClickHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Called by kind 8 on each tick. The time argument is not read; the pulse comes from the wall
    * clock instead. The bulb is recoloured only while the indicator's state is 2; in any other
    * state its colour transform is left as it was.
    */
   public void animateColorTransform(long time) {
      BulbIndicator indicator = (BulbIndicator) this.target;
      DisplayObject bulbView = indicator.bulbView;
      if (indicator.state == 2) {
         int zero = Mp3Extractor.ZERO;
         // pulses between 0.2 and 0.55 over a two second cycle
         float alpha = (float) (Math.abs(System.currentTimeMillis() % 2000L / 2000.0F - 0.5) * 0.699999988079071
               + 0.20000000298023224);
         // Example: 500 ms into the cycle gives 500/2000 = 0.25, and |0.25 − 0.5| × 0.7 + 0.2 =
         // 0.375 alpha.
         Constants2.setColorRgb(bulbView.requestColorTransform(), alpha, 1406915);
         bulbView.applyColorTransform();
      }
   }

   @Override
   public final void onEvent(Object value) {
      int kind = this.kind;
      // Final progress for kind 18 when accumulated time passes 1: the value stays at 1 for that
      // last frame.
      float progress = 1.0F;
      // Stays null; it appears only in kind 20's error message when the task has no city task.
      String url = null;
      // Shared loop counter and flag for kinds 6, 14, 19 and 28, starting at 0.
      int index = 0;
      Object target = this.target;
      switch (kind) {
      case 0:
         ((BaseGuide) target).updateVisibility();
         return;
      case 1: {
         ((LabeledButton) value).getClass();
         EditorSession session = (EditorSession) target;
         DisplayObject root = ((HeaderPanel) session.counts).holder;
         root.getClass();
         ValidatingBox container = (ValidatingBox) root;
         // The holder is validated first when its valid flag is off. The upgrade action is then
         // posted to the main engine thread rather than run inline.
         if (!container.valid) {
            container.validate();
         }
         int zero = Mp3Extractor.ZERO;
         EngineLocator.main().post(new BillingUpgradeAction(session, 0));
         return;
      }
      case 2: {
         ((RsTimer) value).getClass();
         HeroLabel heroLabel = (HeroLabel) target;
         DisplayObject label = heroLabel.label;
         label.setVisible(true);
         int zero = Mp3Extractor.ZERO;
         // Progress is the time elapsed since lastUpdateTime divided by transitionFrameDuration:
         // 600 ms over 1000 ms gives 0.6. Past 1 it is clamped, the tick listener is detached, the
         // timer is stopped, the label is removed unless already disposed, and fadeIn is
         // dispatched.
         if ((heroLabel.scaleSpeed = (float) (System.currentTimeMillis() - heroLabel.lastUpdateTime) / heroLabel.transitionFrameDuration) > 1.0F) {
            heroLabel.scaleSpeed = 1.0F;
            RsTimer timer = heroLabel.timer;
            Signal tickSignal = timer.tickSignal;
            ClickHandler listener = heroLabel.timerListener;
            tickSignal.getClass();
            tickSignal.remove(listener);
            timer.stop();
            if (!label.isDisposed()) {
               heroLabel.container.removeChild(label);
            }
            heroLabel.fadeIn.dispatch(null);
         }
         float phase = heroLabel.scaleSpeed;
         float fade;
         float alpha;
         // fades in during the first 20%, stays opaque until 40%, then fades out
         if (phase < 0.2F) {
            fade = (0.2F - phase) / 0.2F;
            alpha = 1.0F - fade;
         } else if (!(phase > 0.4F)) {
            alpha = 1.0F;
         } else {
            // The dirty flag makes fadeOut dispatch only once, on the first tick past 0.4.
            if (!heroLabel.dirty) {
               heroLabel.dirty = true;
               heroLabel.fadeOut.dispatch(null);
            }
            // At phase 0.7, fade = (0.7 − 0.4)/0.6 = 0.5, so alpha is 0.5; at 1.0 alpha reaches 0.
            fade = (heroLabel.scaleSpeed - 0.4F) / 0.6F;
            alpha = 1.0F - fade;
         }
         float maxAlpha = heroLabel.alpha;
         // Alpha is clamped to [0, 1] and then scaled by the label's maximum alpha.
         label.setAlpha(Math.max(0.0F, Math.min(1.0F, alpha)) * maxAlpha);
         float x = heroLabel.targetWidth;
         float y = heroLabel.targetHeight;
         float minScale = heroLabel.minScale;
         // Scale grows linearly from minScale to maxScale with progress and is then reduced to
         // 35%. With min 1 and max 3 at progress 0.5, this gives 2 × 0.35 = 0.7.
         float scale = ((heroLabel.maxScale - minScale) * heroLabel.scaleSpeed + minScale) * 0.35F;
         label.setX(x);
         label.setY(y);
         label.setScaleX(scale);
         label.setScaleY(scale);
         return;
      }
      case 3: {
         ControlPointScripts scripts = (ControlPointScripts) target;
         float maxX = scripts.lastY;
         HorseTrackController actor = (HorseTrackController) scripts.getActor();
         float minX = scripts.lastX;
         // Turns the actor when it has passed a bound while still moving outward: left of lastX
         // with direction 1, or right of lastY with direction 2. A NaN bound disables that side.
         // The turn runs as a sub-script whose finish calls onTurnFinish.
         if (!Float.isNaN(minX) && actor.getWorldX() < minX && actor.getDirection() == 1
               || !Float.isNaN(maxX) && actor.getWorldX() > maxX && actor.getDirection() == 2) {
            scripts.runSubScript(new HorseTurnScript((HorseTrackController) scripts.getActor()),
                  new ReferenceAdapter(1, scripts, ControlPointScripts.class, "onTurnFinish",
                        "onTurnFinish(Lrs/lib/mp/script/Script;)V", 0, 23));
         }
         return;
      }
      case 4:
         ((ScriptTrackTask) target).processPendingRequests();
         return;
      case 5: {
         ((RsTimer) value).getClass();
         ((GrazeController) target).paused = true;
         return;
      }
      case 6: {
         HouseWithLantern house = (HouseWithLantern) target;
         house.updateSway();
         int size = house.children.size();
         // updateSway runs first, so each LanternScript child's stick speed is the negated,
         // freshly updated sway amount of its parent house. Other children are skipped.
         for (; index < size; index++) {
            Object child = house.children.get(index);
            child.getClass();
            BaseScene scene = (BaseScene) child;
            if (scene instanceof LanternScript) {
               LanternScript lantern = (LanternScript) scene;
               BaseScene parent = lantern.parent;
               parent.getClass();
               float speed = -((HouseWithLantern) parent).swayAmount;
               RotationAnimator stick = lantern.stick;
               // A stick that has not been set raises an uninitialized-property error instead of
               // continuing.
               if (stick == null) {
                  AppUtilsKt.throwUninitialized("stick");
                  throw null;
               }
               stick.setSpeed(speed);
            }
         }
         return;
      }
      case 7: {
         ((RealHourEvent) value).getClass();
         ((SmokeEffect) target).updateSmoke();
         return;
      }
      case 8:
         this.animateColorTransform(((Number) value).longValue());
         return;
      case 9: {
         ScrollableWidget widget = (ScrollableWidget) target;
         widget.applyStyle();
         widget.onLayoutChanged();
         return;
      }
      case 10: {
         Event event = (Event) value;
         event.getClass();
         ((LandscapeHolder2) target).bindTarget(event);
         return;
      }
      case 11: {
         LandscapeButton button = (LandscapeButton) target;
         button.getThreadController().post(new OptionsTask(button, 4));
         return;
      }
      case 12: {
         EventWrapper event = (EventWrapper) value;
         YoModel model = YoModel.INSTANCE;
         String selectedId = ((LocationManager2) model.getLocationManager()).getSelectedId();
         LocationInfoTracker tracker = (LocationInfoTracker) target;
         LocationInfo info = tracker.info;
         ChangeHandler handler = tracker.changeHandler;
         // When the selected location id differs from the tracked info's id, the change handler
         // moves from the old info's change bus to the cached info for the new id. This keeps it
         // listening only to the selected location. The event value is not read.
         if (!info.getId().equals(selectedId)) {
            Signal onChange = tracker.info.changeBus;
            onChange.getClass();
            onChange.remove(handler);
            (tracker.info = LocationInfoCache.getInfo(selectedId)).changeBus.add(handler);
         }
         return;
      }
      case 13: {
         androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) value;
         fragment.getClass();
         LandscapeOrganizerActivity activity = (LandscapeOrganizerActivity) target;
         DispatcherContext context = MainDispatcher.instance;
         ((LandscapeOrganizerViewModel) ResultUtils.createProvider(fragment, WeatherUtils.getFactory())
               .getOrCreateViewModel(ClassRefs.getOrCreateKotlinClass(LandscapeOrganizerViewModel.class))).onResult = new CallbackAdapter2(activity, 14);
         return;
      }
      case 14: {
         FlagHolder flag = (FlagHolder) value;
         LandscapeOrganizerFragment fragment = (LandscapeOrganizerFragment) target;
         if (flag != null) {
            List items = (List) ((ObservableValue2) fragment.viewModel.landscapeRepository.getItemsState()).value;
            if (items != null) {
               int size = items.size();
               // Linear search for the item whose id is create_landscape. Index becomes −1 when
               // none is found, and then nothing is updated. A null flag or a null item list also
               // ends the event with no effect.
               while (true) {
                  if (index >= size) {
                     index = -1;
                     break;
                  }
                  if ("create_landscape".equals(((ItemCategory) items.get(index)).id)) {
                     break;
                  }
                  index++;
               }
               if (index < 0) {
                  return;
               }
               // The list scrolls only when the flag is enabled; the header row at that index is
               // redrawn either way.
               if (flag.enabled) {
                  fragment.layoutManager.scrollToPositionWithOffset(index, fragment.screenWidth);
               }
               fragment.headerAdapter.notifyItemChanged(index);
               return;
            }
         }
         return;
      }
      case 15: {
         ((RsTimer) value).getClass();
         LandscapeOrganizerViewModel viewModel = (LandscapeOrganizerViewModel) target;
         viewModel.getClass();
         MpLoggerKt.printWithTag("LandscapeOrganizerViewModel", "onDisposeTimeTick");
         NoArgAction view = viewModel.onAction;
         if (view != null) {
            view.invoke();
         }
         return;
      }
      case 16: {
         ((Event) value).getClass();
         ((LandscapeListController) target).refresh();
         return;
      }
      case 17: {
         BaseGuide guide = (LandscapeTrialTask) target;
         // The finishRequested guard keeps finishGuide from running again once a finish has been
         // requested.
         if (!guide.finishRequested) {
            guide.finishGuide();
         }
         return;
      }
      case 18: {
         ((Number) value).longValue();
         LandscapeView2 view = (LandscapeView2) target;
         boolean paused = !view.animating;
         LandscapeTransform savedTransform = view.savedTransform;
         if (!paused) {
            // Adds this frame's deltaMs times animationDuration to the accumulated time; for
            // example 16 ms × 0.002 adds 0.032 per frame. Past 1 the callback fires, animating is
            // cleared and the tick listener is removed.
            long deltaMs = view.getContext().engine.ticker.deltaMs;
            float animationTime = view.animationTime;
            float time = deltaMs * view.animationDuration + animationTime;
            if (time > 1.0F) {
               NoArgAction callback = view.animationCallback;
               if (callback != null) {
                  callback.invoke();
               }
               view.animating = false;
               view.getContext().engine.ticker.onTick.removeListener(view.animationTick);
            } else {
               progress = time;
            }
            view.animationTime = progress;
            // The eased t blends scale and both pan coordinates between the source transform (the
            // target, or else the default) and savedTransform via FloatMath.scaleOffset. With
            // neither source set, an IllegalStateException is raised before anything is written.
            float t = view.edgeSampler.interpolate(progress);
            LandscapeTransform transform = view.getOrCreateUserTransform();
            LandscapeTransform from = view.targetTransform;
            if (from == null) {
               from = view.defaultTransform;
               if (from == null) {
                  ThrowHelpers.throwIllegalState("Required value was null.");
                  return;
               }
            }
            float scale = savedTransform.scale;
            transform.scale = FloatMath.scaleOffset(from.scale, scale, t, scale);
            Vector2 pan = transform.getPan();
            float panX = savedTransform.getPan().coords[0];
            float x = FloatMath.scaleOffset(from.getPan().coords[0], savedTransform.getPan().coords[0], t, panX);
            pan.coords[0] = x;
            Vector2 pan1 = transform.getPan();
            float panY = savedTransform.getPan().coords[1];
            float y = FloatMath.scaleOffset(from.getPan().coords[1], savedTransform.getPan().coords[1], t, panY);
            pan1.coords[1] = y;
            view.applyLayoutTransform();
         }
         return;
      }
      case 19: {
         ButtonGuideEvent event = (ButtonGuideEvent) value;
         event.getClass();
         // Removes itself from the guide signal first, so a single registration reacts once.
         // Button 1 sets accepted and posts a presenter task on the main thread; any other button
         // leaves accepted false.
         event.guide.guideSignal.remove(this);
         LandscapesDiscoveryGuide guide = (LandscapesDiscoveryGuide) target;
         if (event.buttonIndex == 1) {
            index = 1;
         }
         guide.accepted = index != 0;
         if (index != 0) {
            int zero = Mp3Extractor.ZERO;
            EngineLocator.main().post(new PresenterTask(guide, 5));
         }
         return;
      }
      case 20: {
         PendingResponse response = (PendingResponse) value;
         LocationInfoLoadTask task = (LocationInfoLoadTask) target;
         response.getClass();
         Task4 finished = response.requireTarget();
         finished.getClass();
         ServerLoadTask cityTask = (ServerLoadTask) finished;
         MpLoggerKt.print("LocationInfoLoadTask.onCityTaskFinish(), success=" + cityTask.isSuccess() + ", json...\n"
               + cityTask.getJson());
         // A cancelled city task also cancels this task, unless it is already cancelled. A failed
         // task that was not cancelled is ignored here.
         if (cityTask.isCancelled()) {
            if (!task.isCancelled()) {
               task.cancel();
            }
         } else if (cityTask.isSuccess()) {
            kotlinx.serialization.json.JsonElement json = cityTask.getJson();
            kotlinx.serialization.json.JsonObject node;
            if (json != null) {
               node = JsonElements.toJsonObject(json);
            } else {
               node = null;
            }
            // On success the "l" object of the JSON becomes cityNode. If it is absent, an
            // IllegalStateException carrying the city task URL and the JSON is raised; otherwise
            // landscape downloads start.
            task.cityNode = JsonUtils.getJsonObject(node, "l");
            if (task.cityNode == null) {
               ServerLoadTask myCityTask = task.cityTask;
               CommonListener.throwIllegalState(StringMargins.trimMarginIndent("\n     locationNode is null, myCityTask.url="
                     + (myCityTask != null ? myCityTask.getUrl() : url) + ", json...\n     " + node + "\n     "));
            } else {
               task.downloadLandscapes();
            }
         }
         return;
      }
      case 21: {
         ((Event) value).getClass();
         LocationDisplayController controller = (LocationDisplayController) target;
         controller.getHost().getThreadController().post(new ProviderInvoker(controller, 1));
         return;
      }
      case 22: {
         ((LocationPickerModel) value).getClass();
         LocationSearchView view = (LocationSearchView) target;
         view.updateGeoLocationButton(view.getGeoLocationButtonModel());
         return;
      }
      case 23: {
         ((Boolean) value).getClass();
         MainActivity activity = (MainActivity) target;
         int counter = MainActivity.instanceCounter;
         // Replaces the activity's fragment container with a new MainFragment, committing even
         // after state is saved. It then tears down location onboarding: finish listeners are
         // cleared, and any pending IP or geo task is cancelled and stripped of listeners before
         // the controller reference is dropped.
         MainFragment fragment = (MainFragment) (activity.restoredFragment = new MainFragment());
         androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
         androidx.fragment.app.FragmentTransaction transaction = CommonHelpers.newTransaction(supportFragmentManager, supportFragmentManager);
         transaction.replace(activity.fragmentId, fragment, null);
         transaction.commitAllowingStateLoss();
         LocationOnboardingController controller = activity.locationOnboardingController;
         if (controller != null) {
            controller.finishSignal.removeAll();
            Task4 locationTask = controller.ipLocationTask;
            if (locationTask != null) {
               locationTask.cancel();
               locationTask.onFinishSignal.removeAll();
            }
            Task4 geoLocationTask = controller.geoTask;
            if (geoLocationTask != null) {
               MpLoggerKt.printWithTag("LocationOnboardingController", "cancelGeoLocationTask");
               geoLocationTask.cancel();
               geoLocationTask.onFinishSignal.removeAll();
               controller.geoTask = null;
            }
         }
         activity.locationOnboardingController = null;
         return;
      }
      case 24: {
         ((Event) value).getClass();
         ((LoadingPage) target).updateWeather();
         return;
      }
      case 25: {
         Event event = (Event) value;
         event.getClass();
         Object data = event.data;
         data.getClass();
         WeatherChangeFlags flags = (WeatherChangeFlags) data;
         // The wander timer is refreshed only when the flags report all values or the weather
         // changed.
         if (flags.allChanged || flags.weatherChanged) {
            ((ActorWanderAction) target).updateStateTimer();
         }
         return;
      }
      case 26: {
         Script script = (Script) value;
         script.getClass();
         Signal cancelListeners = script.cancelListeners;
         cancelListeners.getClass();
         // Unsubscribes from the script's cancel listeners. After a finish without cancellation,
         // the next segment is taken from the front of the path, entered and handed to the walker.
         // An emptied path finishes the route; otherwise walking continues.
         cancelListeners.remove(this);
         if (!script.cancelled) {
            ManRouteScript routeScript = (ManRouteScript) target;
            ArrayList path = routeScript.path;
            Object next = path.remove(0);
            next.getClass();
            RoadSegmentPlacement segment = (RoadSegmentPlacement) next;
            segment.onEnter();
            routeScript.walker.addSegment(segment);
            if (path.size() == 0) {
               MpLoggerKt.severe("ManRouteScript.onDoorwayScriptFinish(), path.length == 0, finish");
               routeScript.finish();
            } else {
               routeScript.walkNext();
            }
         }
         return;
      }
      case 27: {
         Script script = (Script) value;
         script.getClass();
         // Relocation is skipped when the finished script was cancelled.
         if (!script.cancelled) {
            ((LandscapeObjectScript) target).relocateObject();
         }
         return;
      }
      case 28: {
         ((RsTimer) value).getClass();
         SwayScript script = (SwayScript) target;
         int length = script.items.length;
         for (; index < length; index++) {
            SwingItem item = script.items[index];
            float phase = item.phase;
            float speed = item.speed;
            boolean debug = AnalyticsAsserts.debugLogged;
            // Each item's phase advances by its speed once per tick.
            float next = speed / 1.0F + phase;
            item.phase = next;
            // wraps the phase after a full turn
            if (next > 6.283185307179586) {
               item.phase = 0.0F;
               next = 0.0F;
            }
            DisplayObject view = item.view;
            double amplitude = item.amplitude;
            // Rotation swings by ±amplitude degrees converted to radians: amplitude 10 at phase
            // π/2 gives about 0.1745. The vertical bob moves ±2 around baseY.
            view.setRotation((float) (Math.sin(next) * amplitude / 180.0 * 3.141592653589793));
            double baseY = item.baseY;
            view.setY((float) (Math.sin(item.phase) * 2.0 + baseY));
         }
         return;
      }
      // Any kind not matched above resets a MomentWeather target.
      default:
         ((MomentWeather) target).reset();
         return;
      }
   }
}
