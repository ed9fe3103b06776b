/*
 * Runs one of several no-argument actions, chosen by kind, against the stored receiver, and
 * returns UnitValue.INSTANCE from every branch. Each branch casts the receiver to its own type.
 * Kind 0 works through a provider's pending controls under an iteration cap. Kind 8 purges old
 * weather cache entries at most once a day and then starts a save task. Several kinds share a
 * body: 3 and 4, 5 and 6, 10 and 11, 12 and 13, and 14, 15, 16 and every other value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.daydream.YoDreamService;

public final class ReflectiveAction extends ClassFunctionReference implements NoArgAction {

  /**
   * Selects the branch in invoke; the receiver must match the type that branch casts to, or a
   * ClassCastException is thrown.
   */
  public final int kind;

  public ReflectiveAction(int arity, Object receiver, Class owner,
                           String name, String signature, int flags, int kind) {
    // The arguments are passed in a different order from this constructor's: flags comes right
    // after arity, and owner comes before receiver.
    super(arity, flags, owner, receiver, name, signature);
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 2: {
          LazySignalOwner owner = (LazySignalOwner)this.receiver;
          owner.getClass();

          ThreadBoundObject engine = EngineLocator.main();
          // The main engine's thread check runs before the owner's state is read.
          engine.checkThread();

          // The state value must hold a Signal, which is dispatched with a null argument.
          Signal signal = (Signal) owner.state.getValue();
          signal.dispatch(null);
          return UnitValue.INSTANCE;
      }

      case 0: {
          ScaleProvider provider = (ScaleProvider)this.receiver;
          // validateAllControls()
          ArrayList pending = provider.controls;
          // A null list means nothing is pending. Otherwise the list is detached from the provider
          // before it is worked through.
          if (pending == null) return UnitValue.INSTANCE;
          provider.controls = null;

          if (pending.size() != 0) {
            boolean warned = false;
            // remaining counts down once per pass. From the 30th pass, where remaining falls from
            // 171 to 170, every pass logs a warning. The 200th pass brings it to 0 and stops the
            // loop.
            int remaining = 200;

            SizedControl control;
            while (true) {
              // Each pass takes the head of the list, so the loop only progresses when that
              // control leaves the list, either through removeRecursive or through remove(0).
              control = (SizedControl) pending.get(0);
              GroupActor actor = control;

              // For a control that is on a stage, parent links are followed for as long as they
              // are SizedControls, and the outermost one reached goes to removeRecursive with the
              // list.
              if (actor.getStage() != null) {
                  // walk up to the outermost SizedControl ancestor
                  while (true) {
                    actor = actor.parent;
                    if (!(actor instanceof SizedControl)) {
                        ScaleProvider.removeRecursive(pending, control);
                        break;
                    }

                    control = (SizedControl)actor;
                  }
              } else {
                  pending.remove(0).getClass();
              }

                  if (pending.size() == 0) {
                    break;
                  }

                  --remaining;
                  if (remaining <= 200 - 30) {
                      CrashlyticsReporter callback = Registry.sharedInstance;
                      IllegalStateException warning = new IllegalStateException("WARNING: UiManager.validateAllControls(), too many iterations, count=" + (200 - remaining));
                      CrashlyticsReporter.logException(warning);
                      warned = true;
                  }

                  if (remaining == 0) {
                      CrashlyticsReporter callback = Registry.sharedInstance;
                      DebugLog.warn("Infinite loop, terminated");
                      break;
                  }
              }

              // The completion message is logged only after at least one too-many-iterations
              // warning.
              if (warned) {
                  MpLoggerKt.p("validateAllControls done");
              }
          }

          return UnitValue.INSTANCE;
      }
      case 1: {
          UiSchemeController controller = (UiSchemeController)this.receiver;
          controller.updateScheme();

          return UnitValue.INSTANCE;
      }
      case 3: {
          VillageArena arena = (VillageArena)this.receiver;
          arena.onWeatherChange();

          return UnitValue.INSTANCE;
      }

      case 4: {
          VillageArena arena = (VillageArena)this.receiver;
          arena.onWeatherChange();

          return UnitValue.INSTANCE;
      }
      case 5: {
          HouseActor house = (HouseActor)this.receiver;
          house.updateTimeOfDay();
          house.updateSeason();

          return UnitValue.INSTANCE;
      }

      case 6: {
          HouseActor house = (HouseActor)this.receiver;
          house.updateTimeOfDay();
          house.updateSeason();

          return UnitValue.INSTANCE;
      }
      case 7: {
          WaveSheet sheet = (WaveSheet)this.receiver;
          sheet.validate();

          return UnitValue.INSTANCE;
      }
      case 8: {
          WeatherCache cache = (WeatherCache)this.receiver;
          LinkedHashMap entries = cache.entriesByKey;
          ThreadBoundObject engine = EngineLocator.main();
          engine.checkThread();

          // 86400000 ms is one day, so the purge runs only when a day or more has passed since
          // lastUpdate.
          if (System.currentTimeMillis() - cache.lastUpdate >= 86400000L) {
            int purged = 0;
            Iterator iterator = entries.entrySet().iterator();

            while (iterator.hasNext()) {
              Object value = entries.get(((Map.Entry) iterator.next()).getKey());
              value.getClass();

              WeatherCacheEntry entry = (WeatherCacheEntry) value;
              // Entries whose requestId is "forecast" are kept for five days (432000000 ms) past
              // getExpiresAt, and all others for one day.
              long maxAge = entry.requestId.equals("forecast") ? (long) 86400000 * 5L : (long) 86400000;

              if (System.currentTimeMillis() - entry.getExpiresAt() >= maxAge) {
                // Removing through the iterator keeps the iteration over the map's entry set
                // valid.
                iterator.remove();
                ++purged;
              }
            }

            // lastUpdate is reset even when nothing was purged, so the next purge waits another
            // full day.
            cache.lastUpdate = System.currentTimeMillis();
            if (purged != 0) {
              MpLoggerKt.p("WeatherCache", "purgeRecords: purged " + purged + ". Record count " + entries.size());
            }
          }

          // The save step runs on every call, whether or not a purge happened.
          MpLoggerKt.p("WeatherCache", "WeatherCache.save()");
          ThreadBoundObject saveEngine = EngineLocator.main();
          saveEngine.checkThread();

          // A non-null cacheEntry marks a save task that is still running. In that case no second
          // task starts and loaded is set to true.
          if (cache.cacheEntry != null) {
            MpLoggerKt.d("WeatherCache", "save: Attempt to save while saving");
            cache.loaded = true;
          } else {
              ArrayList validEntries = cache.getValidEntries();
              WeatherCacheTasks task = new WeatherCacheTasks(cache, validEntries);
              task.setName("myRunningSaveTask");
              // cleanupTask is added to the finish signal before the task starts.
              task.onFinishSignal.add(cache.cleanupTask);

              // cacheEntry is set before start, so any later call sees that a save is in progress.
              cache.cacheEntry = task;
              task.start();
          }

          return UnitValue.INSTANCE;
      }
      case 9: {
          WeatherRequestCache requestCache = (WeatherRequestCache)this.receiver;
          requestCache.getClass();

          // The static flag is set before the static flush is called; the receiver is used only in
          // the null check above.
          WeatherRequestCache.pendingFlush = true;
          WeatherRequestCache.flushPendingChanges();

          return UnitValue.INSTANCE;
      }
      case 10: {
          YoDreamService service = (YoDreamService)this.receiver;
          int instanceCount = YoDreamService.instanceCount;

          YoWindowApp window = service.win;
          // An unset win ends the call with throwUninitialized before any redraw is requested.
          if (window == null) {
              AppUtilsKt.throwUninitialized("win");
              throw null;
          }

          window.requestRedraw();

          return UnitValue.INSTANCE;
      }

      case 11: {
          YoDreamService service = (YoDreamService)this.receiver;
          int instanceCount = YoDreamService.instanceCount;

          YoWindowApp window = service.win;
          if (window == null) {
              AppUtilsKt.throwUninitialized("win");
              throw null;
          }

          window.requestRedraw();

          return UnitValue.INSTANCE;
      }
      case 12: {
          YoWindowApp app = (YoWindowApp)this.receiver;
          app.getClass();

          MpLoggerKt.p("onLandscapeManagerChange()");
          app.updateRandomLandscape(false);

          return UnitValue.INSTANCE;
      }
      case 13: {
          YoWindowApp app = (YoWindowApp)this.receiver;
          app.getClass();

          MpLoggerKt.p("onLandscapeManagerChange()");
          app.updateRandomLandscape(false);

          return UnitValue.INSTANCE;
      }
      // Kinds 14, 15 and 16, and any kind value not matched above, all refresh the screen's
      // layout.
      case 14: {
          LandscapeViewScreen screen = (LandscapeViewScreen)this.receiver;
          screen.refreshLayout();

          return UnitValue.INSTANCE;
      }
      case 15: {
          LandscapeViewScreen screen = (LandscapeViewScreen)this.receiver;
          screen.refreshLayout();

          return UnitValue.INSTANCE;
      }
      case 16: {
          LandscapeViewScreen screen = (LandscapeViewScreen)this.receiver;
          screen.refreshLayout();

          return UnitValue.INSTANCE;
      }
      default: {
          LandscapeViewScreen screen = (LandscapeViewScreen)this.receiver;
          screen.refreshLayout();

          return UnitValue.INSTANCE;
      }
    }
  }

}
