/*
 * Event handler whose onEvent branches on kind and casts the captured target to the type that kind
 * needs. Its branches resize a native banner screen to the stage and reorder a sprite's first two
 * bounds based on stage state. Others turn a wheel or body by angle times frame time, or restart
 * or end a weather cache save task. The rest redraw a weather layer, detach a widget-pinning
 * listener, switch location on a back-stack pop, finish a dream service or count down a game
 * screen. The kind given at construction must match the target's class, or the cast throws
 * ClassCastException.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.daydream.YoDreamService;

public final class EventDispatcher4 implements EventHandler5 {
    public final int kind;
    public final Object target;

    public EventDispatcher4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onEvent(Object obj) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                NativeBannerController bannerController = (NativeBannerController) owner;
                // The screen takes the stage's current width and height before refresh, so it
                // redraws at the new size.
                Stage stage = ((AndroidPixiRenderer) bannerController.view).getStage();
                bannerController.getScreen().setSize(stage.width, stage.height);
                bannerController.getScreen().refresh();
                return;
            case 1:
                Sprite sprite = (Sprite) owner;
                Stage spriteStage = sprite.getStage();
                // With no stage this is a precondition failure. On an added stage the first bound
                // must not exceed the second, and off stage it must not be below it; otherwise the
                // two are swapped. For example, bounds (3, 1, ...) on an added stage become (1, 3,
                // ...).
                if (spriteStage == null) {
                    Preconditions2.fail("Required value was null.");
                } else if (spriteStage.added) {
                    Vector4 bounds = sprite.bounds;
                    if (bounds.values[0] > bounds.values[1]) {
                        sprite.bounds = new Vector4(bounds.values[1], bounds.values[0], bounds.values[2], bounds.values[3]);
                    }
                } else {
                    Vector4 bounds = sprite.bounds;
                    if (bounds.values[0] < bounds.values[1]) {
                        sprite.bounds = new Vector4(bounds.values[1], bounds.values[0], bounds.values[2], bounds.values[3]);
                    }
                }
                return;
            case 2:
                ((Number) obj).longValue();
                WaterPumpScene wheelActor = (WaterPumpScene) owner;
                // The ticker delta in milliseconds becomes seconds, so angle acts as a rate per
                // second: angle 90 with a 16 ms frame adds 1.44 to the rotation.
                float seconds = wheelActor.getContext2().renderer.ticker.deltaMillis / 1000.0f;
                float delta = wheelActor.angle * seconds;
                DisplayObject wheel = wheelActor.wheel;
                if (wheel != null) {
                    wheel.setRotation(wheel.getRotation() + delta);
                    return;
                } else {
                    // throwUninitialized always throws; the throw null after it only ends the
                    // branch for the compiler.
                    AppUtilsKt.throwUninitialized("wheel");
                    throw null;
                }
            case 3:
                ((PendingResponse) obj).getClass();
                WeatherCache weatherCache = (WeatherCache) owner;
                // This handler is removed from the finished task's signal first, so it stays on at
                // most the task it re-adds itself to below.
                Task4 runningTask = weatherCache.cacheEntry;
                if (runningTask != null) {
                    SignalDispatcher signalDispatcher = runningTask.onFinishSignal;
                    if (signalDispatcher != null) {
                        signalDispatcher.removeListener(this);
                    }
                }
                // If loaded is set when a save ends, a new save task is started over the currently
                // valid entries, with this same handler on its finish signal. Saves repeat in this
                // way until one ends with loaded false.
                if (weatherCache.loaded) {
                    weatherCache.loaded = false;
                    MpLoggerKt.p("restarting save task ...");
                    WeatherCacheTasks saveTask = new WeatherCacheTasks(weatherCache, weatherCache.getValidEntries());
                    saveTask.setName("myRunningSaveTask");
                    saveTask.onFinishSignal.addListener(this);
                    weatherCache.cacheEntry = saveTask;
                    saveTask.start();
                    return;
                }
                // With no save running, the cache entry is cleared before the dirty check.
                weatherCache.cacheEntry = null;
                if (weatherCache.dirty) {
                    // validate may start a task and set cacheEntry. If it does, dirty stays set;
                    // if not, the per-key map is emptied.
                    weatherCache.validator.validate();
                    if (weatherCache.cacheEntry != null) {
                        weatherCache.dirty = true;
                        return;
                    } else {
                        weatherCache.entriesByKey.clear();
                        return;
                    }
                }
                return;
            case 4:
                Event changeEvent = (Event) obj;
                changeEvent.getClass();
                Object eventData = changeEvent.data;
                // getClass throws if the event carries null data, before the cast.
                eventData.getClass();
                WeatherUpdate data = (WeatherUpdate) eventData;
                WeatherUpdate changeData = data;
                // The layer is invalidated only for a dirty update, one with weather flags or a
                // full update; any other change is ignored.
                if (changeData.dirty || changeData.weatherFlags != null || changeData.fullUpdate) {
                    ((WeatherLayer) owner).invalidate();
                    return;
                }
                return;
            case 5:
                Integer widgetId = (Integer) obj;
                MultiPanelController panelController = (MultiPanelController) owner;
                // The panel's first listener is detached from the UI state's empty signal and
                // cleared, so later events only log the widget id.
                if ((EventDispatcher4) panelController.first != null) {
                    AuthorLandscapeState.getUiState().emptyListener.removeListener((EventDispatcher4) panelController.first);
                    panelController.first = null;
                }
                DebugLog.logInfoFormatted("AppWidgetPinning", "onWidgetControllerAdded: %d", widgetId);
                return;
            case 6:
                ((Number) obj).longValue();
                // The spinning wheel: WaterPumpScene is the one class with wheel and angle speed
                // (its kinds 2 and 9 do the same turn; no kind-6 creator is in the tree).
                WaterPumpScene spinnerActor = (WaterPumpScene) owner;
                float spinnerSeconds = spinnerActor.getContext2().renderer.ticker.deltaMillis / 1000.0f;
                float spinnerDelta = spinnerActor.angle * spinnerSeconds;
                DisplayObject spinnerWheel = spinnerActor.wheel;
                if (spinnerWheel != null) {
                    spinnerWheel.setRotation(spinnerWheel.getRotation() + spinnerDelta);
                    return;
                } else {
                    AppUtilsKt.throwUninitialized("wheel");
                    throw null;
                }
            case 7:
                ((SockController) owner).updateRotation();
                return;
            case 8:
                ((WindSoundController) owner).updateVolume();
                return;
            case 9:
                ((Number) obj).longValue();
                WaterPumpScene bodyActor = (WaterPumpScene) owner;
                float bodySeconds = bodyActor.getContext2().renderer.ticker.deltaMillis / 1000.0f;
                float bodyDelta = bodyActor.angle * bodySeconds;
                // Kind 9 turns the body instead of the wheel, at the same angle per second; its
                // error still names wheel.
                DisplayObject body = bodyActor.body;
                if (body != null) {
                    body.setRotation(body.getRotation() + bodyDelta);
                    return;
                } else {
                    AppUtilsKt.throwUninitialized("wheel");
                    throw null;
                }
            case 10:
                ((NightWindowsPart) owner).updateVisibility();
                return;
            case 11:
                ((Number) obj).longValue();
                ScriptHolderActor scriptHolder = (ScriptHolderActor) owner;
                // The script advances by the raw frame delta in milliseconds, and a null script
                // throws at getClass.
                long deltaMillis = scriptHolder.getContext().renderer.ticker.deltaMillis;
                Script script = scriptHolder.script;
                script.getClass();
                script.updateTime(deltaMillis);
                return;
            case 12:
                EventWrapper backStackEvent = (EventWrapper) obj;
                WeatherPrecipitationController backStackState = (WeatherPrecipitationController) owner;
                LabeledValue errorDetails = ((ErrorHolder) backStackEvent).errorDetails;
                boolean isLabeled = errorDetails instanceof LabeledValue;
                if (isLabeled || errorDetails == null) {
                    // The root location is the default, and a non-null location in the error
                    // details replaces it: details with location b switch to b.
                    String locationId = (String) backStackState.rootLocation;
                    if (errorDetails != null) {
                        String location = errorDetails.location;
                        if (location != null) {
                            locationId = location;
                        }
                    }
                    DebugLog.logInfo("YoBackStackController", "onBackStackPop: switching location to " + locationId);
                    LocationManager2 locationManager = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
                    // The id is set with true and then applied, after which the window is shown
                    // again.
                    locationManager.setLocationId(locationId, true);
                    locationManager.apply();
                    ((AndroidWindow) backStackState.counterState).setWindowVisible(true);
                    return;
                }
                return;
            case 13:
                EventWrapper dreamEvent = (EventWrapper) obj;
                dreamEvent.getClass();
                // The event is marked consumed before the dream service is finished.
                dreamEvent.consumed = true;
                ((YoDreamService) owner).finish();
                return;
            default:
                GameScreen gameScreen = (GameScreen) owner;
                // Each event lowers remaining by one. Once it reaches 0 or below the completion
                // runs, and it runs again on every later event; starting at 2, the second event
                // fires it. A null completion at that point is a precondition failure.
                int remaining = gameScreen.remaining - 1;
                gameScreen.remaining = remaining;
                if (remaining <= 0) {
                    SwitchAction onReady = gameScreen.completion;
                    if (onReady != null) {
                        onReady.invoke();
                        return;
                    } else {
                        Preconditions2.fail("Required value was null.");
                        return;
                    }
                }
                return;
        }
    }
}
