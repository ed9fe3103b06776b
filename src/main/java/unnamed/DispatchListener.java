/*
 * Routes events for many unrelated receivers through one listener class. The kind, fixed at
 * construction, picks a branch in onEvent. That branch casts the stored target and the incoming
 * event to the types it expects, then calls into the target. Branches cover landscape actors,
 * timer ticks, touch input, weather-change reactions, tutorial steps, search results and wallpaper
 * tasks. Several branches remove this same listener from the signal that fired it, so they act
 * once. A kind paired with a target of the wrong type fails with a ClassCastException at that
 * branch's first cast.
 */
package unnamed;

import android.os.Handler;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;
import yo.lib.mp.gl.landscape.arena.Arena;
import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.tv.TvFragment;
import yo.tv.TvSearchFragment;
import yo.wallpaper.WallpaperSettingsActivity;

public final class DispatchListener implements EventListener2 {
    /**
     * Selects the branch in onEvent. Values 0 to 28 have their own case, and any other value takes
     * the default wallpaper-import branch.
     */
    public final int kind;
    /**
     * The receiver the branch acts on. Its required type depends on kind; for example, kind 6
     * needs a LightningController and kind 15 a TvFragment.
     */
    public final Object target;

    public DispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(Object event) {
        int kind = this.kind;
        // Reused by two branches: case 3 turns it into the analytics switch passed to TaggedTask,
        // and case 16 uses it as the result loop index starting at 0.
        int flag = 0;
        // Starts at 1 and holds a predicate result: case 16 clears it when the query has no
        // ideographic character, and case 22 clears it when the angle was not clamped.
        int secondFlag = 1;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    DisplayEvent evt = (DisplayEvent) event;
                    // The getClass() calls on events here and below only force a
                    // NullPointerException on a null value before it is used.
                    evt.getClass();
                    PhysicsBodyActor actor = evt.actor;
                    actor.getClass();
                    // The actor carried by the display event must be a LandscapeActor, and it is
                    // removed from the StreetLife target.
                    LandscapeActor landscapeActor = (LandscapeActor) actor;
                    StreetLife streetLife = (StreetLife) target;
                    streetLife.removeActor(landscapeActor);
                    return;
                }
            case 1:
                {
                    Event changeEvent = (Event) event;
                    changeEvent.getClass();
                    LifeMeter meter = (LifeMeter) target;
                    // The event's contents are not read; any change simply makes the meter
                    // recompute.
                    meter.update();
                    return;
                }
            case 2:
                {
                    ScrollableContentContainer container = (ScrollableContentContainer) target;
                    container.updateContentX();
                    return;
                }
            case 3:
                {
                    AppTabletScreenController controller = (AppTabletScreenController) target;
                    // A disposed controller ignores the event, so nothing is posted to its thread
                    // after disposal.
                    if (!controller.isDisposed()) {
                        Analytics2.INSTANCE.getClass();
                        // flag becomes 1 only when Analytics2.enabled is true, and that boolean is
                        // handed to the TaggedTask.
                        if (!Analytics2.enabled) {
                            boolean debugLogged = AnalyticsAsserts.debugLogged;
                        } else {
                            flag = 1;
                        }
                        // Two tasks are posted to the controller's thread in this order:
                        // TaggedTask kind 5 first, then ActionRunnable kind 23.
                        controller.getThreadController().post(new TaggedTask(controller, flag != 0, 5));

                        controller.getThreadController().post(new ActionRunnable(controller, 23));

                    }
                    return;
                }
            case 4:
                {
                    TouchEvent touch = (TouchEvent) event;
                    touch.getClass();
                    MotionTracker tracker = (MotionTracker) target;
                    // The touch is marked consumed up front, and only an action-1 touch that
                    // reaches the callback clears the mark again.
                    touch.consumed = true;
                    // Past phase 1, a touch arriving while the tracker is not ready is only marked
                    // handled, whatever its action.
                    if (touch.getPhase() > 1 && !tracker.ready) {
                        touch.handled = true;
                    } else {
                        // Action 0 resets ready. Action 2 with a modifier sets ready. Action 1
                        // goes to the callback only while not ready. Any other action changes
                        // nothing.
                        int action = touch.action;
                        if (action != 0) {
                            if (action != 1) {
                                if (action == 2 && touch.hasModifier()) {
                                    tracker.ready = true;
                                }
                            } else {
                                if (tracker.ready) {
                                    return;
                                }
                                touch.consumed = false;
                                AngleMath handler = tracker.callback;
                                if (handler == null) {
                                    // The callback must be set before an action-1 touch arrives;
                                    // otherwise throwUninitialized reports it, and throw null
                                    // keeps the branch from falling through.
                                    AppUtilsKt.throwUninitialized("handler");
                                    throw null;
                                }
                                handler.handle(touch);
                            }
                        } else {
                            new Vector2(touch.x, touch.y);
                            tracker.ready = false;
                        }
                    }
                    return;
                }
            case 5:
                {
                    EventWrapper changeEvents = (EventWrapper) event;
                    changeEvents.getClass();
                    PendingResponse response = (PendingResponse) changeEvents;
                    ThreadSwitchTask task = (ThreadSwitchTask) target;
                    // Nothing is done once the task's thread controller is disposed.
                    if (((ThreadBoundObject) task.getThreadController()).isDisposed()) {
                        return;
                    }

                    task.getThreadController().cancelPost(new SignalAction(task, response, 1));

                    return;
                }
            case 6:
                {
                    RsTimer timer = (RsTimer) event;
                    timer.getClass();
                    // Every tick of this timer logs and starts thunder on the LightningController
                    // target.
                    MpLoggerKt.info("onTick()");
                    LightningController lightning = (LightningController) target;
                    lightning.startThunder();
                    return;
                }
            case 7:
                {
                    RsTimer tickTimer = (RsTimer) event;
                    tickTimer.getClass();
                    ScheduleEntry entry = (ScheduleEntry) target;
                    String tag = entry.tag;
                    RsTimer timer = entry.timer;
                    // Each tick advances the entry's state machine. State 0 becomes 2: the head is
                    // notified and the timer restarts with startTime. State 2 becomes 3: the
                    // sibling is notified, then the entry cancels when tag is null, or the timer
                    // restarts with endTime. State 3 becomes 4: the tag plays, then the entry
                    // cancels. State 1, state 4 and any other state do nothing.
                    int state = entry.state;
                    if (state != 0) {
                        if (state != 2) {
                            if (state == 3) {
                                entry.state = 4;
                                SoundEffect2 soundEffect = entry.owner;
                                // With no owner, nothing plays, but the entry is still cancelled.
                                if (soundEffect != null) {
                                    // With no sound name the entry stops at state 4 and cancel()
                                    // is skipped; only an error is logged.
                                    if (tag == null) {
                                        DebugLog.logError("Required value was null.");
                                        return;
                                    }
                                    soundEffect.play(tag, entry.minValue, entry.maxValue, 0);
                                }
                                entry.cancel();
                            }
                        } else {
                            entry.state = 3;
                            ThunderboltListener sibling = entry.sibling;
                            if (sibling != null) {
                                sibling.onBoltEvent(entry);
                            }
                            // Without a sound name there is nothing to play in state 3, so the
                            // entry ends here instead of waiting endTime.
                            if (tag == null) {
                                entry.cancel();
                            } else {
                                timer.setDelay(entry.endTime);
                                timer.start();
                            }
                        }
                    } else {
                        entry.state = 2;
                        ThunderboltListener head = entry.head;
                        if (head != null) {
                            head.onBoltEvent(entry);
                        }
                        // With a tag set, the sequence takes three ticks: one now, one after
                        // startTime and one after endTime, when the sound plays.
                        timer.setDelay(entry.startTime);
                        timer.start();
                    }
                    return;
                }
            case 8:
                ((CursorShape) target).invalidate();
                return;
            case 9:
                {
                    TutorialScreen screen = (TutorialScreen) target;
                    // Runs on the tutorial gate of the window's time-swipe controller (bound in
                    // SwipeReminderAction 0), which stop() dispatches; finished tells a completed swipe.
                    TutorialTimeSwipeController value = (TutorialTimeSwipeController) screen.host.host.timeSwipeController.getValue();
                    MpLoggerKt.info("onTimeSwipeTutorialFinish(), complete=" + value.finished);
                    // The DispatchingTask is posted first. The reminder action that follows is
                    // kind 1 for an unfinished swipe and kind 2 for a finished one.
                    EngineLocator.main().post(new DispatchingTask(20, screen, value));
                    if (!value.finished) {

                        EngineLocator.main().post(new SwipeReminderAction(screen, 1));

                    } else {

                        EngineLocator.main().post(new SwipeReminderAction(screen, 2));

                    }
                    return;
                }
            case 10:
                {
                    RsTimer timer = (RsTimer) event;
                    timer.getClass();
                    AirplaneLandingScript script = (AirplaneLandingScript) target;
                    // Only mode 0 moves the plane; any other mode leaves it as is.
                    switch (script.mode) {
                        case 0:
                            PlanePart plane = script.host;
                            float pixelRatio = plane.getView().pixelRatio;
                            PhysicsBodyActor planeActor = plane.getActor();
                            long currentTimeMillis = System.currentTimeMillis();
                            // elapsed is the time in milliseconds since the previous tick.
                            // startTime2 is then set to now, so the next tick measures from here.
                            float elapsed = currentTimeMillis - script.startTime2;
                            boolean debugLogged = AnalyticsAsserts.debugLogged;
                            float timeScale = elapsed / 1.0F;
                            script.startTime2 = currentTimeMillis;
                            // vx is in world units per second. For example, vx 300 with elapsed 16
                            // gives dx 4.8.
                            float dx = planeActor.vx * timeScale / 1000.0F;
                            planeActor.setWorldX(planeActor.getWorldX() + dx);
                            float tilt = 0.0F;
                            float volume = 1.0F;
                            // The state string advances from flyIn to landing to taxi, and the
                            // script finishes when taxiing runs past the far bound.
                            if ("flyIn".equals(script.state)) {
                                float from;
                                float to;
                                if (planeActor.vx > 0.0F) {
                                    from = script.leftBound;
                                    to = planeActor.getWorldX();
                                } else {
                                    from = planeActor.getWorldX();
                                    to = script.rightBound;
                                }
                                // distance is how far the plane still is from the near bound.
                                // Inside pitch, the volume fades in; with pitch 100 and distance
                                // 50, volume is 0.5, and at distance 10 it is 0.9. Once the bound
                                // is crossed, distance is negative and landing starts.
                                float distance = from - to;
                                float fadeDistance = script.pitch;
                                if (distance < fadeDistance) {
                                    volume = 1.0F - distance / fadeDistance;
                                }
                                if (distance < 0.0F) {
                                    script.state = "landing";
                                }
                            } else if ("landing".equals(script.state)) {
                                float dy = planeActor.vy * timeScale / 1000.0F;
                                planeActor.setWorldY(planeActor.getWorldY() + dy);
                                // Tilt is mapped from height above groundY, over the range 0 to
                                // 400 times pixelRatio, onto the range 2 to 10. It drops to 0
                                // while vertical speed is below 20 times pixelRatio.
                                tilt = AnalyticsHolder.mapRange(script.groundY - planeActor.getWorldY(), 0.0F, 400.0F * pixelRatio, 2.0F, 10.0F);
                                if (planeActor.vy < 20.0F * pixelRatio) {
                                    tilt = 0.0F;
                                }
                                // Touchdown needs downward motion (vy greater than 0) and worldY
                                // reaching groundY. Y is then clamped, the state switches to taxi
                                // and the tire screech plays through the grandparent PlaneLayer's
                                // aerialLoader.
                                if (planeActor.vy > 0.0F && planeActor.getWorldY() >= script.groundY) {
                                    planeActor.setWorldY(script.groundY);
                                    script.state = "taxi";
                                    BaseScene parent = plane.parent;
                                    if (parent == null) {
                                        DebugLog.logError("Required value was null.");
                                        // With no parent scene, the error is logged and the break
                                        // skips this tick's rotation and sound update.
                                        break;
                                    }
                                    BaseScene layer = parent.parent;
                                    layer.getClass();
                                    SoundEffect2 soundEffect = ((PlaneLayer) layer).aerialLoader;
                                    if (soundEffect != null) {
                                        soundEffect.play("airport/tire_screech", 1.0F, 0.0F, 0);
                                    }
                                }
                            } else if ("taxi".equals(script.state)) {
                                float from;
                                float to;
                                if (planeActor.vx > 0.0F) {
                                    from = script.rightBound;
                                    to = planeActor.getWorldX();
                                } else {
                                    from = planeActor.getWorldX();
                                    to = script.leftBound;
                                }
                                // While taxiing, distance runs to the far bound. The volume fades
                                // out over the last 200 times pixelRatio, and a negative distance
                                // finishes the script.
                                float distance = from - to;
                                float taxiDistance = 200.0F * pixelRatio;
                                if (distance < taxiDistance) {
                                    volume = distance / taxiDistance;
                                }
                                if (distance < 0.0F) {
                                    script.finish();
                                    break;
                                }
                                // takeoffX is NaN until the first taxi tick, which records the
                                // touchdown x. Tilt then eases from 2 to 0 over taxiDistance from
                                // that point.
                                if (Float.isNaN(script.takeoffX)) {
                                    script.takeoffX = planeActor.getWorldX();
                                    tilt = 2.0F;
                                } else {
                                    tilt = AnalyticsHolder.mapRange(Math.abs(planeActor.getWorldX() - script.takeoffX), 0.0F, taxiDistance, 2.0F, 0.0F);
                                }
                                // The factor 0.991 is applied once per tick, not per unit of time,
                                // so the braking rate follows the tick rate until speed falls to
                                // 150 times pixelRatio.
                                if (Math.abs(planeActor.vx) > pixelRatio * 150.0F) {
                                    planeActor.vx *= 0.991F;
                                }
                            } else {
                                volume = 1.0F;
                            }
                            // The tilt sign is flipped when moving right, so the nose angle
                            // follows the direction of travel.
                            if (dx > 0.0F) {
                                tilt = -tilt;
                            }
                            float rotation = tilt;
                            // Degrees are converted to radians for setRotation.
                            planeActor.setRotation((float) ((rotation * 3.141592653589793d) / 180.0d));
                            SoundEffect engineSound = (SoundEffect) script.sound;
                            if (engineSound != null) {
                                // Pan follows the plane's screen x, scaled by runwayLength, and is
                                // clamped to the range 0 to 1 before applyVolume. The volume is
                                // set on every tick.
                                float pan = MathUtils.scaleThenShift(planeActor.getScreenX(), script.runwayLength, 2.0F, 1.0F);
                                float soundVolume = 1.0F * volume;
                                if (engineSound.pan != pan) {
                                    engineSound.pan = Math.min(1.0F, Math.max(0.0F, pan));
                                    engineSound.applyVolume();
                                }
                                engineSound.setVolume(soundVolume);
                                return;
                            }
                            return;
                        default:
                            break;
                    }
                    return;
                }
            case 11:
                {
                    RsTimer timer = (RsTimer) event;
                    timer.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    MillisProgressTask task = (MillisProgressTask) target;
                    long elapsed = currentTimeMillis - task.startTime;
                    long millis = task.millis;
                    // Shows elapsed time against the expected millis in the label, then marks the
                    // task done on this single timer tick.
                    task.setLabel(Diagnostics.concat(elapsed, "debug, time=", "/").append(millis).toString());
                    task.done();
                    return;
                }
            case 12:
                {
                    Event changeEvent = (Event) event;
                    ValueTracker controller = (ValueTracker) target;
                    WindSoundController windSound = controller.processor;
                    ModelSnapshot soundContext = controller.channel;
                    LandscapeContext gameContext = controller.context;
                    changeEvent.getClass();
                    Object value = changeEvent.data;
                    value.getClass();
                    WeatherChangeFlags flags = (WeatherChangeFlags) value;
                    // A full or weather change always re-reads wind speed, invalidates the
                    // snapshot and updates the volume. A moment delta with only the weather flag
                    // does so only when the speed differs from lastValue.
                    if (!flags.allChanged && !flags.weatherChanged) {
                        ShowFlags showFlags = flags.momentDelta;
                        if (showFlags != null && showFlags.weather) {
                            float speed = gameContext.weather.current.wind.speed.value;
                            double previousSpeed = controller.lastValue;
                            double newSpeed = speed;
                            if (previousSpeed != newSpeed) {
                                controller.lastValue = newSpeed;
                                soundContext.invalidate();
                                windSound.updateVolume();
                            }
                        }
                    } else {
                        controller.lastValue = gameContext.weather.current.wind.speed.value;
                        soundContext.invalidate();
                        windSound.updateVolume();
                    }
                    return;
                }
            case 13:
                {
                    Script script = (Script) event;
                    script.getClass();
                    // Cancelled scripts and disposed actors end the branch before any arena work.
                    if (script.cancelled) {
                        return;
                    }
                    ArenaActor arenaActor = (ArenaActor) target;
                    if (arenaActor.isDisposed()) {
                        return;
                    }
                    boolean debugLogged = AnalyticsAsserts.debugLogged;
                    // With no current arena, one starts at once; otherwise ArenaAction kind 3 is
                    // queued behind the actor's running work.
                    if (arenaActor.landscapeView.landscape.arenas.current == null) {
                        arenaActor.startArena();
                    } else {

                        arenaActor.enqueue(new ArenaAction(arenaActor, 3));

                    }
                    return;
                }
            case 14:
                {
                    SwipeTutorial tutorial = (SwipeTutorial) target;
                    SwipeHint hint = tutorial.hint;
                    if (hint != null) {
                        // The listener detaches itself from hint.onFinish before posting, so the
                        // tutorial step runs once. With no hint, only an error is logged.
                        hint.onFinish.removeListener(this);

                        EngineLocator.main().post(new SwipeTutorialAction(tutorial, 1));

                        return;
                    }
                    DebugLog.logError("Required value was null.");
                    return;
                }
            case 15:
                {
                    TvFragment tv = (TvFragment) target;
                    tv.applyKeepScreenOn();
                    return;
                }
            case 16:
                {
                    PendingResponse response = (PendingResponse) event;
                    TvSearchFragment fragment = (TvSearchFragment) target;
                    ServerLoadTask loadTask = fragment.loadTask;
                    Throwable error = loadTask.getError();
                    // The adapter is cleared on both paths. On error, the response is marked
                    // failed, a retry row is shown and retrySource is kept, while the listener and
                    // loadTask stay attached.
                    fragment.resultsAdapter.clear();
                    if (error != null) {
                        DebugLog.log("onLoadFinish(), error...\n" + error.getMessage());
                        response.failed = true;
                        ControllerHolder item = new ControllerHolder(new SearchResultItem("error", new StringBuilder(Localizer.translate("Network error")).append(". ").append(Localizer.translate("Click to try again.")).toString(), null));
                        fragment.resultsAdapter.add(item);
                        fragment.retrySource = response.source;
                        return;
                    }
                    ServerLoadTask task = fragment.loadTask;
                    Signal onFinishSignal = task.onFinishSignal;
                    onFinishSignal.getClass();
                    onFinishSignal.removeListener(this);
                    // On success, the listener is removed and loadTask is cleared before the
                    // results are read, so a later load starts fresh.
                    fragment.loadTask = null;
                    if (!loadTask.isCancelled()) {
                        String query = fragment.query;
                        query.getClass();
                        char[] chars = query.toCharArray();
                        chars.getClass();
                        int length = chars.length;
                        int i = 0;
                        // secondFlag stays 1 only if the query holds an ideographic character
                        while (true) {
                            if (i >= length) {
                                secondFlag = 0;
                                break;
                            } else {
                                if (GeoUtils.isIdeographic(chars[i])) {
                                    break;
                                }
                                i++;
                            }
                        }
                        kotlinx.serialization.json.JsonArray jsonArray = loadTask.getJsonArray();
                        // An empty result shows the not-found row only for queries longer than 2
                        // characters or containing an ideographic character. For example, ab shows
                        // nothing, abc shows the row, and a single ideographic character shows the
                        // row.
                        if (jsonArray.size() == 0 && (secondFlag != 0 || fragment.query.length() > 2)) {
                            ControllerHolder item = new ControllerHolder(new SearchResultItem("info", Localizer.format("Nothing was found for \"{0}\"", fragment.query), null));
                            fragment.resultsAdapter.add(item);
                        }
                        int size = jsonArray.size();
                        // Elements that are not JSON objects are skipped. Each row takes its id
                        // from geoname_id, its title from value, and the whole object's JSON as
                        // its description.
                        for (; flag < size; flag++) {
                            kotlinx.serialization.json.JsonElement element = jsonArray.get(flag);
                            if (element instanceof kotlinx.serialization.json.JsonObject) {
                                kotlinx.serialization.json.JsonObject jsonObject = (kotlinx.serialization.json.JsonObject) element;
                                String id = JsonUtils.getJsonString(jsonObject, "geoname_id");
                                String title = JsonUtils.getJsonString(jsonObject, "value");
                                String description = JsonUtils.jsonToString(jsonObject);
                                ControllerHolder item = new ControllerHolder(new SearchResultItem(id, title, description));
                                fragment.resultsAdapter.add(item);
                            }
                        }
                        return;
                    }
                    return;
                }
            case 17:
                {
                    Script script = (Script) event;
                    script.getClass();
                    if (script.cancelled) {
                        return;
                    }
                    UfoArena arena = (UfoArena) target;
                    // A flight is scheduled only when the arena is free and the random draw is at
                    // least 0.01, about 99 percent of the time. Otherwise ActionContinuation kind
                    // 16 is queued.
                    if (!arena.isOccupied() && !(RandomSource2.DEFAULT.nextFloat() < 0.01F)) {
                        arena.scheduleFlight();
                    } else {

                        arena.enqueue(new ActionContinuation(arena, 16));

                    }
                    return;
                }
            case 18:
                {
                    Event changeEvent = (Event) event;
                    changeEvent.getClass();
                    Object value = changeEvent.data;
                    value.getClass();
                    WeatherChangeFlags flags = (WeatherChangeFlags) value;
                    // Validation is requested for every change except a moment delta that carries
                    // only the weather flag. For example, all top-level flags false and
                    // momentDelta with just weather set returns early.
                    if (!flags.allChanged && !flags.otherChanged && !flags.weatherChanged && !flags.airChanged && !flags.dayChanged && !flags.lightChanged) {
                        ShowFlags showFlags = flags.momentDelta;
                        if (showFlags != null && !showFlags.all && !showFlags.moment && !showFlags.astro && !showFlags.day && showFlags.weather) {
                            return;
                        }
                    }
                    ((UiSchemeController) target).validator.request();
                    return;
                }
            case 19:
                {
                    Script script = (Script) event;
                    script.getClass();
                    if (((DelayScript) script).cancelled) {
                        return;
                    }
                    SpringAnimController controller = (SpringAnimController) target;
                    // A delay script that was not cancelled releases the controller by dispatching
                    // its lock signal with null.
                    controller.lock.dispatch(null);
                    return;
                }
            case 20:
                {
                    Event changeEvent = (Event) event;
                    changeEvent.getClass();
                    CargoCarHolder holder = (CargoCarHolder) target;
                    float scale = holder.scale;
                    LandscapeContext landscapeContext = holder.owner;
                    // In the dark, the on and glow views show and the off view hides; in daylight
                    // it is the reverse. Each view is re-read and null-checked before each use.
                    boolean lightsOn = landscapeContext.lightRig.isDark();
                    DisplayObject onView = holder.bodyView;
                    if (onView == null) {
                        AppUtilsKt.throwUninitialized("on");
                        throw null;
                    }
                    onView.setVisible(lightsOn);
                    DisplayObject glowView = holder.labelView;
                    if (glowView == null) {
                        AppUtilsKt.throwUninitialized("glow");
                        throw null;
                    }
                    glowView.setVisible(lightsOn);
                    DisplayObject offView = holder.topView;
                    if (offView == null) {
                        AppUtilsKt.throwUninitialized("off");
                        throw null;
                    }
                    offView.setVisible(!lightsOn);
                    if (lightsOn) {
                        DisplayObject onSource = holder.bodyView;
                        if (onSource == null) {
                            AppUtilsKt.throwUninitialized("on");
                            throw null;
                        }
                        // The colour transform is requested from the on view, updated for the
                        // light layer at the holder's scale, and the same array is then applied to
                        // both the on and glow views.
                        float[] colorTransform = onSource.requestColorTransform();
                        LandscapeContext.updateColorTransform(landscapeContext, colorTransform, scale, "light", 8);
                        DisplayObject onTarget = holder.bodyView;
                        if (onTarget == null) {
                            AppUtilsKt.throwUninitialized("on");
                            throw null;
                        }
                        onTarget.setColorTransform(colorTransform);
                        onTarget = holder.bodyView;
                        if (onTarget == null) {
                            AppUtilsKt.throwUninitialized("on");
                            throw null;
                        }
                        onTarget.applyColorTransform();
                        DisplayObject glowTarget = holder.labelView;
                        if (glowTarget == null) {
                            AppUtilsKt.throwUninitialized("glow");
                            throw null;
                        }
                        glowTarget.setColorTransform(colorTransform);
                        glowTarget = holder.labelView;
                        if (glowTarget == null) {
                            AppUtilsKt.throwUninitialized("glow");
                            throw null;
                        }
                        glowTarget.applyColorTransform();
                    } else {
                        DisplayObject offSource = holder.topView;
                        if (offSource == null) {
                            AppUtilsKt.throwUninitialized("off");
                            throw null;
                        }
                        // In daylight, only the off view receives the updated transform.
                        float[] colorTransform = offSource.requestColorTransform();
                        LandscapeContext.updateColorTransform(landscapeContext, colorTransform, scale, "light", 8);
                        DisplayObject offTarget = holder.topView;
                        if (offTarget == null) {
                            AppUtilsKt.throwUninitialized("off");
                            throw null;
                        }
                        offTarget.setColorTransform(colorTransform);
                        offTarget = holder.topView;
                        if (offTarget == null) {
                            AppUtilsKt.throwUninitialized("off");
                            throw null;
                        }
                        offTarget.applyColorTransform();
                    }
                    return;
                }
            case 21:
                {
                    Event changeEvent = (Event) event;
                    changeEvent.getClass();
                    Object value = changeEvent.data;
                    value.getClass();
                    WeatherChangeFlags flags = (WeatherChangeFlags) value;
                    StreetActorController effects = (StreetActorController) target;
                    // The weather flags are passed through unchanged; the filtering happens in
                    // onWeatherChange.
                    effects.onWeatherChange(flags);
                    return;
                }
            case 22:
                {
                    RsTimer timer = (RsTimer) event;
                    timer.getClass();
                    VerticalStick animator = (VerticalStick) target;
                    if (animator.disposed) {
                        MpLoggerKt.severe("VerticalStick.tick(), the object is already disposed");

                    } else {
                        float angle = animator.angle;
                        // This is a position-based step: newAngle is damping times (angle minus
                        // previousAngle), plus (force minus angle times stiffness) times timeStep
                        // squared, plus angle. With angle 10, previous 8, stiffness 0.1, force 0,
                        // damping 0.9 and timeStep 1, this gives 1.8 minus 1 plus 10, which is
                        // 10.8.
                        float spring = -angle * animator.stiffness;
                        float force = animator.force + spring;
                        float velocity = angle - animator.previousAngle;
                        float timeStep = animator.timeStep;
                        float acceleration = force * timeStep * timeStep;
                        float newAngle = animator.damping * velocity + acceleration + angle;
                        animator.previousAngle = angle;
                        float limit = animator.maxAngle;
                        // secondFlag stays 1 only when the angle was clamped
                        if (newAngle > limit) {
                            // At a limit, previousAngle is mirrored to twice the limit minus
                            // angle, so the next implied velocity reverses and the stick bounces
                            // back.
                            animator.previousAngle = limit - angle + limit;
                            newAngle = limit;
                        } else {
                            limit = -90.0F;
                            if (!(newAngle < -90.0F)) {
                                secondFlag = 0;
                            } else {
                                animator.previousAngle = -90.0F - angle + -90.0F;
                                newAngle = limit;
                            }
                        }
                        // onChange fires only when the angle actually moved.
                        if (angle != newAngle) {
                            animator.angle = newAngle;
                            animator.onChange.dispatch(null);
                        }
                        float abs = Math.abs(velocity);
                        // The stick stops when motion plus acceleration is negligible, or when it
                        // has settled against a limit. update() still runs on the stopping tick.
                        if (Math.abs(acceleration) + abs < 0.01F || Math.abs(velocity) < 0.01F && secondFlag != 0) {
                            animator.running = false;
                            animator.onStop();
                        }
                        animator.update();
                    }
                    return;
                }
            case 23:
                {
                    RealHourEvent hourEvent = (RealHourEvent) event;
                    hourEvent.getClass();
                    FireSmoke smoke = (FireSmoke) target;
                    // Smoke is refreshed once for each real-hour event, whatever the event holds.
                    smoke.updateSmoke();
                    return;
                }
            case 24:
                {
                    Event changeEvent = (Event) event;
                    AmbientSoundManager soundManager = (AmbientSoundManager) target;
                    changeEvent.getClass();
                    Object value = changeEvent.data;
                    value.getClass();
                    WeatherChangeFlags flags = (WeatherChangeFlags) value;
                    // The sound frame updates on full or weather changes, or on a moment delta
                    // carrying the weather flag.
                    if (flags.allChanged || flags.weatherChanged) {
                        soundManager.updateFrame();
                    } else {
                        ShowFlags showFlags = flags.momentDelta;
                        if (showFlags != null && showFlags.weather) {
                            soundManager.updateFrame();
                        }
                    }
                    return;
                }
            case 25:
                {
                    DisplayEvent evt = (DisplayEvent) event;
                    evt.getClass();
                    PhysicsBodyActor actor = evt.actor;
                    actor.getClass();
                    Actor man = (Actor) actor;
                    GapLayout group = (GapLayout) target;
                    Signal onDisposed = man.onDisposed;
                    // The group's recycler is the listener that was attached to the actor's
                    // onDisposed. It is detached before the actor leaves points, so a disposed
                    // actor is removed only once.
                    DispatchListener listener = group.recycler;
                    onDisposed.getClass();
                    onDisposed.removeListener(listener);
                    group.points.remove(man);
                    return;
                }
            case 26:
                {
                    PendingResponse response = (PendingResponse) event;
                    response.getClass();
                    CompositeTask task = (CompositeTask) target;
                    Signal onFinishSignal = task.onFinishSignal;
                    onFinishSignal.getClass();
                    // The listener detaches on the first finish response and does nothing else.
                    onFinishSignal.removeListener(this);
                    return;
                }
            case 27:
                {
                    EventWrapper changeEvents = (EventWrapper) event;
                    DebugLog.log("BackgroundUpdate.onMomentModelChange()");
                    // The background model is updated before a frame is requested, so the render
                    // sees the new background.
                    Platform.getModel().getBackground().update();
                    // target is the wallpaper's moment listener host: its entries hold the WallpaperController, and
                    // the frame is requested on that controller's GL surface view.
                    Object controller = ((TickerDialogHost) target).entries;
                    ((WallpaperController) controller).host.getGlSurfaceView().requestRender();
                    return;
                }
            case 28:
                {
                    PendingResponse response = (PendingResponse) event;
                    response.getClass();
                    Task4 task = response.getTask();
                    task.getClass();
                    GeoRequestTask geoTask = (GeoRequestTask) task;
                    AuthorLandscapeState registry = AuthorLandscapeState.INSTANCE;
                    // The located result is written into the location manager and applied before
                    // the preload starts, so the preload sees the new location.
                    LocationManager2 locationManager = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
                    locationManager.update(geoTask.locationInfo);
                    locationManager.apply();
                    WallpaperPreloadTask preloadTask = (WallpaperPreloadTask) target;
                    preloadTask.start();
                    return;
                }
            default:
                {
                    PendingResponse response = (PendingResponse) event;
                    response.getClass();
                    WallpaperSettingsActivity activity = (WallpaperSettingsActivity) target;
                    LandscapeImportTask importTask = activity.landscapeLoader;
                    if (importTask != null) {
                        Signal onFinishSignal = importTask.onFinishSignal;
                        onFinishSignal.getClass();
                        // The import listener detaches on finish. A result path is handed to the
                        // main handler only when RsSystemContext exists; otherwise it is logged
                        // and dropped.
                        onFinishSignal.removeListener(this);
                        String resultPath = importTask.resultPath;
                        if (resultPath != null) {
                            RsSystemContext context = RsSystemContext.instance;
                            if (context != null) {
                                context.handler.post(new DeferredRunnable(0, activity, resultPath));
                            } else {
                                Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                            }
                        }
                    }
                    return;
                }
        }
    }
}
