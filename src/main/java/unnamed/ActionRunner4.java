/*
 * Runs one of 30 small actions, chosen by taskId, against target and returns that action's result.
 * taskId is fixed at construction and decides how target is cast, so pairing an id with an object
 * of another type fails with ClassCastException only when invoke runs. Cases that act only for
 * their effect return Unit.INSTANCE; the others return something they build or look up, such as a
 * label actor, a timer, a font style or an array of level ids. Any id without its own case,
 * including values above 0x1C or below 0, runs the default case, which attaches a particle splash
 * actor to a SinkingShipStage.
 */
package unnamed;

import android.app.AlertDialog;

import com.vk.id.VKID;
import com.vk.id.internal.di.VKIDDeps;

import java.util.HashMap;

import rs.core.MpLoggerKt;

import yo.host.worker.WeatherDownloadWorker;
import yo.lib.mp.model.options.DebugOptions;

public final class ActionRunner4 implements NoArgAction {
    /**
     * Selects the switch case in invoke and so also the type that target must have.
     */
    public final int taskId;
    public final Object target;

    public ActionRunner4(Object target,int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    public final Object invoke() {
        int taskId = this.taskId;
        // Stays null unless case 0x1A finds its stored value; unit$1 is the Unit result shared by
        // the other side-effect cases.
        Unit unit = null;
        Unit unit$1 = Unit.INSTANCE;
        Object target = this.target;
        // Used only as the loop index of case 0xE.
        int i = 0;
        switch (taskId) {
            // Only sets the flag; no layout work happens in this call.
            case 0: {
                ((TextField) target).layoutDirty = true;

                return unit$1;
            }
            case 1: {

                // Returns target itself, cast to TimedValue2, with no other effect.
                return (TimedValue2)target;
            }
            case 2: {
                StateModel model = (StateModel)target;

                // The listener is cleared before the model is released, detached and cleared; this
                // case returns TRUE whatever those calls do, unless one of them throws.
                model.listener = null;

                Engine.release(model);
                CrashReporter.detach(model);
                AbstractState.clear(model);

                return Boolean.TRUE;
            }
            case 3: {
                TimeState time = ((WindIndicator) target).getHost().infoHolder.moment;
                // A new ClockWidget is built on each call, over the moment held by the host's info
                // holder.
                return new ClockWidget(time);
            }
            case 4: {
                TickerDialogHost controller = (TickerDialogHost)target;
                MpLoggerKt.d("TimeTicker", "onTick");
                // While active stays true, each tick fires the host and schedules the next tick;
                // once active is false, no next tick is scheduled and the chain of ticks ends.
                if (controller.active) {
                    ((ActionDispatcher) controller.host).fireEmpty();
                    controller.scheduleNextTick();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ((TvResultRunnable) target).run();
                return unit$1;
            }
            case 6: {
                UgcApiClient client = ((UgcApiClient) target);
                MultiActionFunction authHolder = client.authHolder;

                // With no auth holder set nothing happens; otherwise it is invoked with FALSE.
                if (authHolder != null) {
                    authHolder.invoke(Boolean.FALSE);
                }
                return unit$1;
            }
            case 7: {
                // Returns whatever the scale strategy's provideState yields.
                ViewUtils2 momentModel = ((ScaleProvider) target).scaleStrategy;
                return momentModel.provideState();
            }
            case 8:
                {
                    // The unit system is set from the holder's value before the state holder is
                    // added to onChange.
                    TemperatureFormatter.setUnitSystem((String) ((ValueHolder3) target).value);
                    TemperatureFormatter.onChange.add(UnitSystemSetting.stateHolder);
                    return unit$1;
                }
            case 0x9:{
                // Builds a label from the item's text style with alignment 0; cases 0xF and 0x14
                // do the same.
                TextStyle himSettings = ((TextWidgetItem) target).getFontStyles().getTextStyle();

                HashMap cache = Stage.cache;
                SelectionHolder fontManager = Engine.getInstance().getFontManager();
                LabelActor label = new LabelActor(fontManager, himSettings);
                label.alignment = 0;
                return label;
            }
            case 0xA:{
                // Returns the host's fontStyle; cases 0x10 and 0x16 are identical.
                return ((DetailTextTile) target).getHost().fontStyle;
            }
            case 0xB: {

                // Cases 0xB and 0xC only forward to VKID's static methods and return their
                // results.
                return VKID.c((VKIDDeps) target);
            }
            case 0xC: {
                return VKID.d((VKID) target);
            }
            case 0xD:{
                ((DispatchTask) target).invoke();
                return unit$1;
            }
            case 0xE: {
                ParkLevels levels = (ParkLevels)target;

                Position[] transitions = levels.allLevels;

                // The result has the same length as allLevels, so no levels give an empty array.
                Labeled[] labels = new Labeled[transitions.length];
                // Builds an array of each level's id, in the same order.
                for (; i < transitions.length; i++) {
                    labels[i] = transitions[i].id;
                }
                return labels;
            }
            case 0xF: {
                TextStyle timeSettings = ((TextWidgetItem) target).getFontStyles().getTextStyle();
                HashMap cache = Stage.cache;
                SelectionHolder fontManager = Engine.getInstance().getFontManager();

                LabelActor label = new LabelActor(fontManager, timeSettings);
                label.alignment = 0;
                return label;
            }
            case 0x10:{
                return ((DetailTextTile) target).getHost().fontStyle;
            }
            case 0x11: {
                VisibilitySlider visibilitySlider = ((VisibilitySlider) target);

                boolean flag;

                // Visibility follows the debug option as read at this call; it is not updated
                // again until the action runs again.
                flag = DebugOptions.INSTANCE.isVisibilityVisible();

                visibilitySlider.setVisible(flag);
                return unit$1;
            }
            case 0x12: {
                TargetInfo targetInfo = (TargetInfo)target;
                FadingPanel panel = targetInfo.panel;

                // Fades only a panel that is not yet disposed and whose content has no children
                // left.
                if (!panel.isDisposed() && targetInfo.content.getChildren().size() == 0) {
                    panel.fadeOut(targetInfo.fadeTarget);
                }

                return unit$1;
            }
            case 0x13: {
                ((WallpaperViewController) target).isDisposed();
                return Unit.INSTANCE;
            }
            case 0x14: {
                TextStyle timeSettings = ((TextWidgetItem) target).getFontStyles().getTextStyle();

                HashMap cache = Stage.cache;

                SelectionHolder fontManager = Engine.getInstance().getFontManager();

                LabelActor label = new LabelActor(fontManager, timeSettings);

                label.alignment = 0;
                return label;
            }
            case 0x15: {
                PromoAction promoAction = (PromoAction)target;

                DeviceQuirks.openUrl("http://landscape.weather-app.example/l/2544");

                return unit$1;
            }
            case 0x16: {
                return ((DetailTextTile) target).getHost().fontStyle;
            }
            case 0x17: {
                Task4 loader;

                WeatherDownloadWorker worker = ((WeatherDownloadWorker) target);
                // A running loader is cancelled and an idle one is only dropped; in both cases the
                // field is cleared.
                loader = worker.loaderThread;

                if(loader != null){
                    if(loader.isRunning()){
                        loader.cancel();
                    }

                    worker.loaderThread = null;
                }
                return unit$1;
            }
            case 0x18: {
                WeatherLoadTask timerTask = (WeatherLoadTask)target;

                long updateTimeoutNearLimit = timerTask.timeoutMs;
                // The timer takes its length from the task's timeoutMs; the timer is returned to
                // the caller with the task's finish handler on its tick signal.
                RsTimer timer = new RsTimer(updateTimeoutNearLimit,1);
                timer.tickSignal.add(timerTask.onControllerFinish);

                return timer;
            }
            case 0x19: {
                ((AlertDialog) target).dismiss();
                return unit$1;
            }
            case 0x1A:{
                WidgetConfigActivity configActivity = (WidgetConfigActivity) target;

                // The stored prompt is used once: its result code is read, the field is cleared,
                // and the widget is created unless that code is 3.
                BackgroundLocationPrompt widgetStore = configActivity.widgetStore;

                if (widgetStore != null) {

                    int resultCode = widgetStore.resultCode;

                    configActivity.widgetStore = null;

                    if (resultCode != 3) {
                        configActivity.createWidget();
                    }

                    unit = unit$1;
                } else {
                    // A null prompt goes to the throwing helper; unit is still null here, so Unit
                    // is returned only from the non-null branch.
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return unit;
            }
            case 0x1B:{
                PhoneInspectorPanel spotScreen = ((WindIndicator) target).getHost();
                // Children are added in a fixed order: speed label, unit label, direction label,
                // then the arrow sprite.
                WindPanel compositeLabelActor = new WindPanel();
                // The wind font is the panel's main font, the small one its secondary font.
                TextStyle windFont = spotScreen.fontStyle;
                if (windFont != null) {

                    HashMap cache = Stage.cache;
                    SelectionHolder manager = Engine.getInstance().getFontManager();

                    // The speed label keeps the LabelActor's default alignment, while the unit and
                    // direction labels are set to 0.
                    LabelActor labelActor = new LabelActor(manager,windFont);

                    compositeLabelActor.speedText = labelActor;
                    compositeLabelActor.addChild(compositeLabelActor.speedText);
                    TextStyle timeSettings = spotScreen.secondaryFont;
                    if (timeSettings != null) {
                        SelectionHolder unitFontManager = Engine.getInstance().getFontManager();

                        LabelActor unitLabel = new LabelActor(unitFontManager, timeSettings);

                        unitLabel.alignment = 0;
                        compositeLabelActor.unitText = unitLabel;
                        compositeLabelActor.addChild(compositeLabelActor.unitText);
                        // secondaryFont is read a second time for the direction label, so unit and
                        // direction text share one style.
                        TextStyle gustFont = spotScreen.secondaryFont;

                        if (gustFont != null) {
                            SelectionHolder gustFontManager = Engine.getInstance().getFontManager();
                            LabelActor gustLabel = new LabelActor(gustFontManager, gustFont);
                            gustLabel.alignment = 0;
                            compositeLabelActor.directionText = gustLabel;
                            compositeLabelActor.addChild(compositeLabelActor.directionText);
                            ResourceIds memoryUtils = MemoryUtils.getInstance();

                            // The arrow sprite comes from the UI atlas, gets pivot mode 2, and is
                            // wrapped in a RotatingSprite that starts at a fixed angle.
                            ScalableDisplayObject activity = memoryUtils.getUiAtlas().createSprite("arrow1");

                            activity.pivotMode = 2;
                            RotatingSprite arrow = new RotatingSprite(activity);
                            compositeLabelActor.arrow = arrow;
                            arrow.rotate(0.5235988f);
                            compositeLabelActor.addChild(compositeLabelActor.arrow);
                            return compositeLabelActor;
                        } else {
                            // A missing font fails through throwUninitialized with the name given;
                            // the panel built so far is never returned.
                            Intrinsics.throwUninitialized("smallFontStyle");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitialized("smallFontStyle");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitialized("windFontStyle");
                    throw null;
                }
            }
            case 0x1C:{
                WindState windSpeedToBf = (WindState)target;

                // The wind state is stored as a custom key first, so it is in place when the
                // exception is logged.
                CrashlyticsReporter.setCustomKey("wind", windSpeedToBf.toString());

                CrashlyticsReporter.logException((Throwable)new IllegalStateException("windSpeed is NaN"));
                return unit$1;
            }
            default: {

                // Default case: the splash actor is built with speed and scale 1.0 before its
                // particle system is set up.
                SinkingShipStage sl = (SinkingShipStage) target;

                Renderer2 renderer = sl.getContext().renderer;

                // Throws NullPointerException when the context has no renderer, before any actor
                // is built.
                renderer.getClass();
                AnimatedActor actor = new AnimatedActor(sl);
                actor.speed = 1.0f;
                actor.scale = 1.0f;
                // The particle system needs both shaders loaded before the splash texture and the
                // particle count are set (as DispatchingTask case 15 does for the same splash).
                actor.particles = new ParticleSystem(renderer);
                ParticleSystem particles = actor.getParticles();
                Phase stage = Phase.UPDATE;
                java.util.Set<String> defines = java.util.Collections.emptySet();
                particles.init(stage, "shaders/particles/update.glsl", defines);
                actor.getParticles().init(Phase.RENDER, "shaders/particles/render.glsl", defines);
                actor.getParticles().loadSplashTexture();
                actor.getParticles().reduceParticleCount();

                actor.getParticles().speedFactor = 1.0f;
                actor.getParticles().alphaFactor = 1.0f;
                actor.getParticles().gravity = 1.25f;

                actor.getParticles().maxLife = 0.3f;
                actor.getParticles().blendMode = 2;

                // The actor is stored in pendingAction and added as a child; the steps below read
                // it back from that field each time.
                sl.pendingAction = actor;
                sl.addChild((DisplayObject) actor);

                // Each read of pendingAction is checked for null and fails as an uninitialized
                // "splash0"; with the assignment just above, these reads find the new actor.
                AnimatedActor splash = sl.pendingAction;
                if (splash == null) {
                    Intrinsics.throwUninitialized("splash0");
                    throw null;
                }

                // Splash speed is the actor speed times 200; with scale 1.0 that is 200.
                splash.getParticles().speedFactor = (splash.speed * 200.0f);

                AnimatedActor invoke = sl.pendingAction;
                if (invoke == null) {
                    Intrinsics.throwUninitialized("splash0");
                    throw null;
                }
                invoke.getParticles().sizeFactor = (1.0f);

                invoke = sl.pendingAction;
                if (invoke == null) {
                    Intrinsics.throwUninitialized("splash0");
                    throw null;
                }
                // Alpha follows the actor's scale, so with scale 1.0 it is 1.0.
                invoke.getParticles().alphaFactor = (invoke.scale * 1.0f);

                invoke = sl.pendingAction;
                if (invoke == null) {
                    Intrinsics.throwUninitialized("splash0");
                    throw null;
                }
                invoke.getParticles().setWindAngles(0.0f, 45.0f);

                invoke = sl.pendingAction;
                if (invoke == null) {
                    Intrinsics.throwUninitialized("splash0");
                    throw null;
                }
                invoke.getParticles().minScale = 0.7f;
                return unit$1;
            }
        }
    }
}
