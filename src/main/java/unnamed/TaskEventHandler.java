/*
 * A single onEvent switch on kind turns events from many signals and tickers into calls on one
 * target object. Each branch casts the event to its own type, such as Event with
 * WeatherChangeFlags data, RsTimer ticks, tick Numbers, finished Scripts, JSON or a category list.
 * Several branches remove this same instance from the signal or ticker that fired, so the object
 * that was registered must be the one that is removed. Per-tick branches keep their state between
 * calls in the target's fields, such as star and blade phases or the flag rotation.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import rs.core.MpLoggerKt;

import yo.activity.guide.NewLandscapeFragment;

// Listener shared by many owners; kind selects the owner type and the reaction to the event.
public final class TaskEventHandler implements EventListener2 {

    /**
     * Kinds 0 to 28 each have a branch. Any other value falls into the default branch, which
     * expects a Script event and an ArenaTaskGroup target.
     */
    public final int kind;
    /**
     * The target is cast to the chosen branch's owner type on every call, so a kind paired with a
     * target of another type fails with ClassCastException when an event arrives, not at
     * construction.
     */
    public final Object target;

    public TaskEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEvent(Object event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                final Event changeEvent = (Event) event;
                LandscapeInfoHolder holder = (LandscapeInfoHolder) target;
                WeatherModel model = holder.model;
                WeatherUpdate update = (WeatherUpdate) changeEvent.data;
                // The time state is resynced only on a full or time update. When there is no
                // current landscape the method returns early, which also skips the forecast check
                // below.
                if (update.fullUpdate || update.timeChanged) {
                    TimeState timeState = holder.timeState;
                    if (model.getCurrentLandscape() == null) {
                        return;
                    }
                    timeState.paused = model.paused;
                    timeState.setTimeOffset(model.timeOffset);
                    timeState.apply();
                    holder.getInfo().update = update;
                }
                // A forecast in the update marks the info changed even when the time state was not
                // touched.
                if (update.forecast != null) {
                    holder.getInfo().changed = true;
                }
                break;
            case 1:
                ((SceneController) target).refresh();
                break;
            case 2:
                final RsTimer timer = (RsTimer) event;
                SeasideScene scene = (SeasideScene) target;
                SeasideMotorVesselScript script = new SeasideMotorVesselScript();
                scene.fill(script);
                // The script counts as a vessel only once fill gave it a boat; otherwise it is
                // added to the scene instead of launched.
                SeasideMotorVesselScript vessel = script.boat != null ? script : null;
                if (vessel == null) {
                    scene.addVessel(script);
                }
                if (vessel != null) {
                    SeasideMotorVesselScript.startFloating(vessel);
                }
                // The scene is refreshed on both paths, whether the script was added as a vessel
                // or set floating.
                scene.refresh();
                break;
            case 3:
                final RealHourEvent hourEvent = (RealHourEvent) event;
                SmokeScene smokeScene = (SmokeScene) target;
                // A visible part fades the smoke in or out at the hour change; a hidden one switches
                // at once.
                smokeScene.pendingUpdate = smokeScene.getVisible();
                smokeScene.updateSmokePlayback();
                break;
            case 4:
                final RsTimer timer1 = (RsTimer) event;
                Renderer2 renderer = (Renderer2) target;
                renderer.requestRedraw();
                break;
            case 5:
                final EventWrapper events = (EventWrapper) event;
                DisplayObject childHolder = (DisplayObject) target;
                GroupActor container = childHolder.parent;
                // Only SizedControl parents schedule validation; a null or other parent makes this a
                // no-op.
                if (container != null && (container instanceof SizedControl)) {
                    ((SizedControl) container).scheduleValidation();
                }
                break;
            case 6:
                final Event changeEvent1 = (Event) event;
                LocationNavigationFragment fragment = (LocationNavigationFragment) target;
                MpLoggerKt.p("NavigationFragment.onLocationManagerChange(), isWritingToLocationManager=" + fragment.isCommitting);
                // While isCommitting is set, the change is only logged and the adapter is not
                // rebuilt.
                if (!fragment.isCommitting) {
                    fragment.refreshAdapter();
                }
                break;
            case 7:
                List categories = (List) event;
                NewLandscapeFragment landscapeFragment = (NewLandscapeFragment) target;
                // getClass() throws NullPointerException on a null list before any view is
                // touched. Each lateinit field below throws an uninitialized error if the fragment
                // has not set it yet.
                categories.getClass();
                View view = landscapeFragment.progressBar;
                if (view == null) {
                    Intrinsics.throwUninitialized("progressBar");
                    throw null;
                }
                // Loading is finished: the progress bar is hidden and the category list shown,
                // then the adapter takes the new list by reference and redraws.
                view.setVisibility(View.GONE);
                view = landscapeFragment.categories;
                if (view == null) {
                    Intrinsics.throwUninitialized("categories");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                LandscapeCategoryAdapter2 adapter = landscapeFragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitialized("adapter");
                    throw null;
                }
                adapter.items = categories;
                adapter.notifyDataSetChanged();
                break;
            case 8:
                final Event changeEvent2 = (Event) event;
                WeatherChangeFlags flags = (WeatherChangeFlags) changeEvent2.data;
                // Decor visibility is rechecked only when everything or the day changed.
                if (flags.allChanged || flags.dayChanged) {
                    ((SeasonalDecorController) target).updateVisibility();
                }
                break;
            case 9:
                final Event changeEvent3 = (Event) event;
                WeatherChangeFlags flags1 = (WeatherChangeFlags) changeEvent3.data;
                // Lighting is updated only on a full change or a light change.
                if (flags1.allChanged || flags1.lightChanged) {
                    ((NewYearTree) target).updateLighting();
                }
                break;
            case 10:
                ((NewyearTreeActor) target).updateAttachment();
                break;
            case 11:
                final PendingResponse finishEvent = (PendingResponse) event;
                OptionsManager manager = (OptionsManager) target;
                Task4 task = manager.currentTask;
                if (task != null) {
                    // The finished task's signal drops this handler, because the same instance is
                    // added to each save task started below.
                    Signal signal = task.onFinishSignal;
                    if (signal != null) {
                        signal.removeListener(this);
                    }
                }
                manager.currentTask = null;
                // Options changed while the last save ran, so they are serialized again and a new
                // save starts. Saves chain this way until one finishes with dirty still false.
                if (manager.dirty) {
                    manager.dirty = false;
                    HashMap<String, JsonElement> map = new HashMap();
                    OptionsManager.LOG.writeJson(map);
                    JsonObject json = new JsonObject(map);
                    Task4 saveTask = new MultiModeLoadTask(manager, json);
                    // The handler is added before start, so a finish that is signalled during
                    // start still reaches it.
                    saveTask.onFinishSignal.addListener(this);
                    saveTask.start();
                    manager.currentTask = saveTask;
                    MpLoggerKt.p("Options, save finish");
                }
                break;
            case 12:
                final JsonObject json1 = (JsonObject) event;
                Signal flagState = AppInfo.flagState;
                AppInfo.getSharedInstance();
                // The loaded JSON is applied to the options before the load task is reset.
                OptionsManager.LOG.readJson(json1);
                ((LoadTask2) target).reset();
                break;
            case 13:
                final Event changeEvent4 = (Event) event;
                LocationWorker worker = (LocationWorker) target;
                WeatherChangeFlags flags2 = (WeatherChangeFlags) changeEvent4.data;
                // Refresh on any full or weather change; otherwise refresh only when the flags
                // carry a moment delta.
                if (!flags2.allChanged && !flags2.weatherChanged) {
                    if (flags2.momentDelta != null) {
                        worker.refresh();
                    }
                } else {
                    worker.refresh();
                }
                break;
            case 14:
                final EventWrapper events1 = (EventWrapper) event;
                ChildFitter fitter = (ChildFitter) target;
                // No validation is scheduled while the fitter is fitting, so changes it makes to
                // its own children do not start another pass.
                if (!fitter.isFitting) {
                    fitter.scheduleValidation();
                }
                break;
            case 15:
                final ConfigurationHolder configurationHolder = (ConfigurationHolder) event;
                HostFragment fragment1 = (HostFragment) target;
                int orientation = fragment1.lastOrientation;
                int orientation2 = configurationHolder.configuration.orientation;
                // The new orientation is stored even without a host view, so a later change is
                // measured against it; the layout is updated only when the view exists.
                if (orientation != orientation2) {
                    fragment1.lastOrientation = orientation2;
                    if (fragment1.hostView != null) {
                        fragment1.updateLayout();
                    }
                }
                break;
            case 16:
                final RsTimer timer2 = (RsTimer) event;
                StarField starField = (StarField) target;
                // Each tick, every star's phase grows by opacity*0.2 degrees in radians, and its
                // rotation is sin(phase)*scale*2 degrees in radians. Example: opacity 5 adds 1
                // degree (about 0.0175 rad) per tick, and scale 3.2 gives a peak swing of 6.4
                // degrees (about 0.112 rad). Branch 17 writes opacity and scale from the wind.
                StarSprite[] stars = (StarSprite[]) starField.stars;
                int length = stars.length;

                int count = 0;
                while (count < length) {
                    StarSprite star = stars[count];
                    star.angle += Math.PI * (starField.opacity * 0.2f) / 180.0;
                    float angle = (float) star.angle;
                    star.node.setRotation((float) (Math.sin(angle) * starField.scale * Math.PI / 180.0 * 2.0));
                    count++;
                }
                break;
            case 17:
                SceneElementView line = (SceneElementView) target;
                count = 0;
                int length2 = ((WorldActorHolder[]) line.secondary).length;
                while (count < length2) {
                    WorldActorHolder holder2 = ((WorldActorHolder[]) line.secondary)[count];
                    RotationAnimator animator = holder2.rotationAnimator;
                    WindState windState = ((WindModel) line.primary).state;
                    float speed = windState.speed.value;
                    // A NaN speed leaves the animator unchanged. Otherwise the speed becomes
                    // |speed|^1.2 times a random factor drawn with bounds 0.2 and 1.5, keeping the
                    // sign. Example: speed -4 gives 4^1.2 ≈ 5.28, so with a factor of 1 the speed
                    // is set to -5.28.
                    if (!Float.isNaN(speed)) {
                        double randomRange = Diagnostics.randomRange(RandomSource2.PROVIDER, 0.2f, 1.5f);
                        float abs = (float) (Math.pow(Math.abs(speed), 1.2) * randomRange);
                        animator.setSpeed(speed < 0.0f ? -abs : abs);
                    }
                    StarField starField1 = holder2.starField;
                    LandscapeContext weather = line.getContext2();
                    float windSpeed = weather.getWindSpeed();
                    // The star field is recomputed only when the wind speed differs from the
                    // stored opacity. The result is scale = 0.8*max(|wind|, 4): wind 2 gives 3.2,
                    // and wind 10 gives 8.
                    if (starField1.opacity != windSpeed) {
                        starField1.opacity = windSpeed;
                        float absSpeed = Math.abs(windSpeed);
                        starField1.scale = 0.8f * absSpeed;
                        if (absSpeed < 4.0f) {
                            starField1.scale = 3.2f;
                        }
                    }

                    count++;
                }
                break;
            case 18:
                final Script script1 = (Script) event;
                script1.getClass();
                Signal cancelSignal = script1.cancelListeners;
                cancelSignal.getClass();
                cancelSignal.removeListener(this);
                AnimationGroup group = (AnimationGroup) target;
                ArrayList list1 = group.children;
                // The script must be in children, because indexOf returns -1 for a missing one and
                // remove(-1) throws IndexOutOfBoundsException.
                count = list1.indexOf(script1);
                list1.remove(count);
                // The group finishes only after it has started, has no children left, is not
                // running2 and is not already finished.
                if (group.started && group.children.size() == 0 && !group.running2 && !group.isFinished()) {
                    group.finish();
                }
                break;
            case 19:
                AppPhoneScreen appPhoneScreen = (AppPhoneScreen) target;
                // A disposed screen ignores the event, so nothing is posted after disposal.
                if (appPhoneScreen.isDisposed()) {
                    break;
                }
                appPhoneScreen.updateDebugMode();
                appPhoneScreen.getThreadController().post(new ActionInvoker5(appPhoneScreen, 3));
                break;
            case 20:
                final Event changeEvent5 = (Event) event;
                ((PhotoSprite) target).dirty = true;
                break;
            case 21:
                final RsTimer timer4 = (RsTimer) event;
                SceneElementView line2 = (SceneElementView) target;
                // groups is a lateinit field and is re-read on each pass; the count is fixed
                // before the loop starts.
                ArrayList groups = (ArrayList) line2.secondary;

                if (groups == null) {
                    Intrinsics.throwUninitialized("groups");
                    throw null;
                }
                count = 0;
                int length3 = groups.size();
                while (count < length3) {
                    ArrayList list = (ArrayList) line2.secondary;
                    if (list == null) {
                        Intrinsics.throwUninitialized("groups");
                        throw null;
                    }
                    Object item = list.get(count);
                    item.getClass();
                    BlockSwayController controller = (BlockSwayController) item;
                    // delta is |lastAngle|. blockBlade.scale builds up the block phase by
                    // delta*leanScale degrees in radians, and the block rotates by
                    // swayAngle*sin(phase).
                    float delta = Math.abs(controller.lastAngle) / 1.0f;
                    boolean debugEnabled = RuntimeFlags.debug;
                    SnowBodyRefs blockBlade = controller.blockBlade;
                    blockBlade.scale += delta * controller.leanScale * Math.PI / 180.0;
                    float angle = (float) (controller.swayAngle * Math.sin(blockBlade.scale));
                    blockBlade.root.setRotation(angle);
                    float deltaAngle = (float) (delta * controller.stretchScale * Math.PI / 180.0);
                    ArrayList blades = controller.bladeList;
                    int bladeCount = 0;
                    int bladeLength = blades.size();
                    while (bladeCount < bladeLength) {
                        // Each blade's scale is its own phase, growing by delta*stretchScale
                        // degrees in radians, and the blade rotates by sin(phase)*swayStep.
                        Object bladeItem = blades.get(bladeCount);
                        bladeItem.getClass();
                        SnowBodyRefs refs = (SnowBodyRefs) bladeItem;
                        refs.scale += deltaAngle;
                        float bladeAngle = (float) (Math.sin(refs.scale) * controller.swayStep);
                        refs.root.setRotation(bladeAngle);
                        bladeCount++;
                    }

                    count++;
                }
                break;
            case 22:
                final RsTimer timer5 = (RsTimer) event;
                ParticleEmitter emitter = (ParticleEmitter) target;
                Stage stage = emitter.getStage();
                if (stage == null) {
                    DebugLog.error("getStage() is null");
                    break;
                }
                // With more than one drop, a draw of r below 0.25 is needed to spawn. With one
                // drop or none the threshold is 1, so any r below 1 spawns.
                float threshold = emitter.drops.size() > 1 ? 0.25f : 1f;
                float r = RandomSource2.PROVIDER.nextFloat2();
                if (r >= threshold) {
                    break;
                }
                // No drop is spawned until the emitter has a width.
                if (!Float.isNaN(emitter.width)) {
                    emitter.spawnDrop();
                }
                break;
            case 23:
                final Number number = (Number) event;
                PlanePart planeActor = (PlanePart) target;
                // The actor and its script advance by the ticker's deltaMs, not by wall-clock
                // time.
                long currentTimeMillis = planeActor.getContext().engine.ticker.deltaMs;
                boolean debugFlag = RuntimeFlags.debug;
                double elapsedTime = System.currentTimeMillis() / 1.0;
                GroupActor stageRendering = (GroupActor) planeActor.getActor().content;
                DisplayObject topLight;
                String name = "topLight_mc";
                if ((topLight = stageRendering.getChildByNameOrNull(name)) != null) {
                    // The top light is visible during the first 50 of every 1000 wall-clock
                    // milliseconds, a 5% blink.
                    elapsedTime %= 1000.0;
                    topLight.setVisible(elapsedTime < 50.0d);
                    planeActor.getActor().tick(currentTimeMillis);
                    Script planeScript = planeActor.script;
                    if (planeScript != null) {
                        planeScript.updateTime(currentTimeMillis);
                    }
                } else {
                    // A content tree without topLight_mc throws, and the actor is not ticked.
                    Preconditions2.throwIllegalState("Required value was null.");
                }
                break;
            case 24:
                final Number number1 = (Number) event;
                WeatherFlagActor actor = (WeatherFlagActor) target;
                long dt = actor.getContext().host.ticker.deltaMs;
                // Each tick the flag turns toward progress by tintStep*dt, with the sign taken
                // from which side the target is on.
                float delta = actor.tintStep * dt;
                float targetRotation = actor.progress;
                DisplayObject flag = actor.flag;
                if (flag == null) {
                    Intrinsics.throwUninitialized("flag");
                    throw null;
                }
                float rotation = flag.getRotation();
                float direction = targetRotation < rotation ? -delta : delta;
                float newRotation = direction > 0.0f ? 1 : 0;
                DisplayObject flag1 = actor.flag;
                if (flag1 == null) {
                    Intrinsics.throwUninitialized("flag");
                    throw null;
                }
                float nextRotation = flag1.getRotation() + direction;
                float overshoots = nextRotation > targetRotation ? 1 : 0;
                DisplayObject flag2 = actor.flag;
                // The two flags match when the next step would reach or pass the target, so the
                // flag snaps there. Example: rotation 10, target 4, step 3 moves to 7; on the next
                // tick 7-3 = 4 is not above 4, so the flag snaps to 4.
                if (newRotation == overshoots) {
                    if (flag2 == null) {
                        Intrinsics.throwUninitialized("flag");
                        throw null;
                    }

                    flag2.setRotation(targetRotation);
                    // Once the target is reached, the handler removes itself from onTick and
                    // clears wasInteractive, so it stops ticking.
                    actor.getContext().host.ticker.onTick.remove(this);
                    actor.wasInteractive = false;
                } else {
                    if (flag2 == null) {
                        Intrinsics.throwUninitialized("flag");
                        throw null;
                    }

                    flag2.setRotation(flag2.getRotation() + direction);
                }
                break;
            case 25:
                final ChangeEvent changeEvent9 = (ChangeEvent) event;
                DelayedAction action = (DelayedAction) target;
                // Every change event runs the action with false.
                action.run(false);
                break;
            case 26:
                final LabeledButton labeledButton = (LabeledButton) event;
                ScreenHolder holder3 = (ScreenHolderImpl) target;
                // The tap does nothing unless the screen is interactive and a format exists. The
                // hour format is then posted to the main engine thread rather than run here.
                if (holder3.getScreen().isInteractive()) {
                    HourMinuteFormat format = holder3.getScreen().controller.model.format;
                    if (format != null) {
                        String text = format.hourFormat;
                        EngineLocator.main().post(new MultiActionLambda(text, 7));
                    }
                }
                break;
            case 27:
                final LabeledButton labeledButton1 = (LabeledButton) event;
                ModeDelegate delegate = (ModeDelegate) target;
                // Same as branch 26, but the format comes from the host's weather link, and a null
                // hourFormat is also skipped.
                if (delegate.getPanel().isInteractive()) {
                    HourMinuteFormat format2 = delegate.getHost().infoHolder.weather.link;
                    if (format2 != null) {
                        String text2 = format2.hourFormat;
                        if (text2 != null) {
                            EngineLocator.main().post(new MultiActionLambda(text2, 8));
                        }
                    }
                }
                break;
            case 28:
                final Event changeEvent10 = (Event) event;
                SnowEffect2 effect2 = (SnowEffect2) target;
                // Visuals are not updated once the effect is disposed, and otherwise only on a
                // full or light change.
                if (!effect2.isDisposed()) {
                    WeatherChangeFlags flags3 = (WeatherChangeFlags) changeEvent10.data;
                    if (flags3.allChanged || flags3.lightChanged) {
                        effect2.updateVisuals();
                    }
                }
                break;
            default:
                final Script script2 = (Script) event;
                script2.getClass();
                Signal cancelListeners = script2.cancelListeners;
                cancelListeners.getClass();
                cancelListeners.removeListener(this);
                boolean cancelled = script2.cancelled;
                ArenaTaskGroup groupActor = (ArenaTaskGroup) target;
                // A cancelled script cancels the whole group. A finished one lets a started group
                // finish when nothing is pending and it is not already finished, or start its next
                // task otherwise.
                if (cancelled) {
                    groupActor.currentTask = null;
                    groupActor.cancel();
                } else {
                    groupActor.currentTask = null;
                    if (groupActor.started) {
                        if (groupActor.pendingTasks.isEmpty() && !groupActor.isFinished()) {
                            groupActor.finish();
                        } else {
                            groupActor.startNextTask();
                        }
                    }
                }
                break;
        }
    }
}
