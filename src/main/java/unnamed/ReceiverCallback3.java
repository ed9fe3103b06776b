/*
 * A single callback class that dispatches on callbackId to one of many receiver types. Each case
 * casts receiver and argument to the types that case expects, and every case returns
 * UnitValue.INSTANCE. Most ids come in pairs or groups with identical bodies (0/2, 3/4, 6/7, 8/9,
 * 10/11, 12/13, 15/16, 17/18, 19/20, 21–23, 24/25, 26/27, 28 and default). A receiver or argument
 * that does not match its id throws ClassCastException.
 */
package unnamed;

import rs.lib.mp.spine.TrackEvent;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ReceiverCallback3 extends ClassFunctionReference implements ScopeInitializer {
    /**
     * Fixed at construction. Ids 0–28 have their own cases, and any other id falls to the
     * content-mode branch in default.
     */
    public final int callbackId;

    public ReceiverCallback3(int i, Object obj, Class owner, String name, String signature, int i2, int i3) {
        // The superclass takes the two ints first and the owner before the receiver, unlike this
        // constructor's own order.
        super(i, i2, owner, obj, name, signature);
        this.callbackId = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        final int i = this.callbackId;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            // The Boolean is only null-checked. Its value is ignored, and the pivot attachment is
            // updated either way.
            case 0:
                ((Boolean) obj).getClass();
                ((ArenaActor) this.receiver).updatePivotAttachment();
                return unitValue;
            case 1:
                Event lightEvent = (Event) obj;
                ((ArenaActor) this.receiver).onLandscapeContextChange(lightEvent);
                return unitValue;
            case 2:
                ((Boolean) obj).getClass();
                ((ArenaActor) this.receiver).updatePivotAttachment();
                return unitValue;
            case 3:
                Event baseEvent = (Event) obj;
                // The event data must be WeatherChangeFlags, and null data throws at getClass. The
                // lamp refreshes only when all flags or the light flag changed.
                LampController lampController = (LampController) this.receiver;
                lampController.getClass();
                baseEvent.getClass();
                Object obj2 = baseEvent.data;
                obj2.getClass();
                WeatherChangeFlags weatherChangeFlags = (WeatherChangeFlags) obj2;
                if (weatherChangeFlags.allChanged || weatherChangeFlags.lightChanged) {
                    lampController.refresh();
                }
                return unitValue;
            case 4:
                Event baseEvent2 = (Event) obj;
                LampController lampController2 = (LampController) this.receiver;
                lampController2.getClass();
                baseEvent2.getClass();
                Object obj3 = baseEvent2.data;
                obj3.getClass();
                WeatherChangeFlags weatherChangeFlags2 = (WeatherChangeFlags) obj3;
                if (weatherChangeFlags2.allChanged || weatherChangeFlags2.lightChanged) {
                    lampController2.refresh();
                }
                return unitValue;
            case 5:
                Script script = (Script) obj;
                script.getClass();
                final BalconySpawner balconySpawner = (BalconySpawner) this.receiver;
                balconySpawner.getClass();
                // A cancelled script skips both the spawn and the rescheduling, so no further
                // spawn is scheduled from this call.
                if (!script.cancelled) {
                    balconySpawner.spawn();
                    balconySpawner.scheduleSpawn();
                }
                return unitValue;
            case 6:
                ((BirdSpawner) this.receiver).tick(((Number) obj).longValue());
                return unitValue;
            case 7:
                ((BirdSpawner) this.receiver).tick(((Number) obj).longValue());
                return unitValue;
            case 8:
                ((TimedArenaSpawner) this.receiver).tick(((Number) obj).longValue());
                return unitValue;
            case 9:
                ((TimedArenaSpawner) this.receiver).tick(((Number) obj).longValue());
                return unitValue;
            case 10:
                ((SeasonalWeatherScript) this.receiver).tick(((Number) obj).longValue());
                return unitValue;
            case 11:
                ((SeasonalWeatherScript) this.receiver).tick(((Number) obj).longValue());
                return unitValue;
            case 12:
                ((InsectSpawner) this.receiver).tick(((Number) obj).longValue());
                return unitValue;
            case 13:
                ((InsectSpawner) this.receiver).tick(((Number) obj).longValue());
                return unitValue;
            // The beacon view starts its next run when it has no run script or that script was
            // not cancelled. The parent scene is only null-checked.
            case 14:
                ((Script) obj).getClass();
                BeaconLightView sceneAnimator = (BeaconLightView) this.receiver;
                Script script2 = sceneAnimator.runScript;
                if (script2 == null || !script2.cancelled) {
                    BaseScene baseScene = sceneAnimator.parent;
                    baseScene.getClass();
                    BaseScene landscapeScene = baseScene;
                    sceneAnimator.startRunScript();
                }
                return unitValue;
            case 15:
                TouchEvent touchEvent = (TouchEvent) obj;
                ((ClassicSky) this.receiver).onSkySheetMotion(touchEvent);
                return unitValue;
            case 16:
                TouchEvent touchEvent2 = (TouchEvent) obj;
                ((ClassicSky) this.receiver).onSkySheetMotion(touchEvent2);
                return unitValue;
            case 17:
                ((Script) obj).getClass();
                ScriptRunTask scriptRunTask = (ScriptRunTask) this.receiver;
                // The callback is optional, and finish runs after it, so the task finishes even
                // with no callback. If the callback throws, finish is skipped.
                ScopeInitializer scopeInitializer = scriptRunTask.callback;
                if (scopeInitializer != null) {
                    scopeInitializer.invoke(scriptRunTask.script);
                }
                scriptRunTask.finish();
                return unitValue;
            case 18:
                ((Script) obj).getClass();
                ScriptRunTask scriptRunTask2 = (ScriptRunTask) this.receiver;
                ScopeInitializer scopeInitializer2 = scriptRunTask2.callback;
                if (scopeInitializer2 != null) {
                    scopeInitializer2.invoke(scriptRunTask2.script);
                }
                scriptRunTask2.finish();
                return unitValue;
            case 19:
                ((Script) obj).getClass();
                WaitScriptTask waitScriptTask = (WaitScriptTask) this.receiver;
                // The script is only null-checked. The wait task finishes whatever state the
                // script is in.
                waitScriptTask.finish();
                return unitValue;
            case 20:
                ((Script) obj).getClass();
                WaitScriptTask waitScriptTask2 = (WaitScriptTask) this.receiver;
                waitScriptTask2.finish();
                return unitValue;
            // Spine track events are forwarded to the listeners of the actor's current gait. A null
            // event throws first.
            case 21:
                TrackEvent event = (TrackEvent) obj;
                event.getClass();
                WalkLoop walkLoop = (WalkLoop) this.receiver;
                walkLoop.getArena().getCurrentGait().listeners.dispatch(event);
                return unitValue;
            case 22:
                TrackEvent event2 = (TrackEvent) obj;
                event2.getClass();
                WalkLoop walkLoop2 = (WalkLoop) this.receiver;
                walkLoop2.getArena().getCurrentGait().listeners.dispatch(event2);
                return unitValue;
            case 23:
                TrackEvent event3 = (TrackEvent) obj;
                event3.getClass();
                WalkLoop walkLoop3 = (WalkLoop) this.receiver;
                walkLoop3.getArena().getCurrentGait().listeners.dispatch(event3);
                return unitValue;
            case 24:
                String str = (String) obj;
                // The text is forwarded only when the fragment has a listener. Otherwise it is
                // dropped.
                ScopeInitializer textCallback = ((CommentsFragment) this.receiver).listener;
                if (textCallback != null) {
                    textCallback.invoke(str);
                }
                return unitValue;
            case 25:
                String str2 = (String) obj;
                ScopeInitializer textCallback2 = ((CommentsFragment) this.receiver).listener;
                if (textCallback2 != null) {
                    textCallback2.invoke(str2);
                }
                return unitValue;
            case 26:
                ((Number) obj).longValue();
                ((RoadWalkerScene) this.receiver).getClass();
                return unitValue;
            case 27:
                ((Number) obj).longValue();
                ((RoadWalkerScene) this.receiver).getClass();
                return unitValue;
            case 28:
                Event baseEvent3 = (Event) obj;
                ContentModeTracker contentModeTracker = (ContentModeTracker) this.receiver;
                contentModeTracker.getClass();
                baseEvent3.getClass();
                Object obj4 = baseEvent3.data;
                obj4.getClass();
                WeatherUpdate updateFlags = (WeatherUpdate) obj4;
                // The event data must be WeatherUpdate. The mode is recomputed only on a full
                // update or when the changed flag is set.
                if (updateFlags.fullUpdate || updateFlags.changed) {
                    contentModeTracker.updateMode();
                }
                return unitValue;
            default:
                // Reached for id 29 and any id outside 0–28. It does the same as case 28.
                Event baseEvent4 = (Event) obj;
                ContentModeTracker contentModeTracker2 = (ContentModeTracker) this.receiver;
                contentModeTracker2.getClass();
                baseEvent4.getClass();
                Object obj5 = baseEvent4.data;
                obj5.getClass();
                WeatherUpdate updateFlags2 = (WeatherUpdate) obj5;
                if (updateFlags2.fullUpdate || updateFlags2.changed) {
                    contentModeTracker2.updateMode();
                }
                return unitValue;
        }
    }
}
