/*
 * Runs one deferred step chosen by kind, treating first and second as the two inputs that step
 * expects; the three fields are set once by a constructor and only read by invoke. invoke casts
 * both objects to the types the selected case needs, acts on them, and returns UnitValue.INSTANCE,
 * null on two logged failures, or the result of the delegated call in the cases that forward one.
 * Many cases first check a disposed, destroyed, cancelled or paused flag and do nothing when it is
 * set. Several cases pass further work to a thread controller, the main engine, the main thread or
 * the active scene by posting a new task. Any kind without its own case falls to the wallpaper
 * preload branch.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.view.KeyEvent;

import com.vk.id.VKID;
import com.vk.id.internal.di.VKIDDeps;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import rs.lib.mp.spine.SpineTrackEntry;

import yo.app.NativeUi;
import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.RandomLandscapeController;
import yo.lib.mp.model.landscape.showcase.ShowcaseModel;
import yo.lib.mp.window.edit.SkyEdgePage;
import yo.tv.TvFragment;

// Runs one deferred action selected by kind; the meaning of the two payload objects depends on the kind.
public final class DispatchingTask implements NoArgAction {
    /**
     * Selects the branch in invoke. Every value from 0 to 28 has its own case, and any other
     * value, such as 29 or -1, runs the default branch, which expects a WallpaperPreloadTask and a
     * CompositeTask.
     */
    public final int kind;
    /**
     * First input, whose type depends on kind. In the string-keyed cases 0, 14, 16, 25 and 26 the
     * string sits here, and the object it belongs to is in second.
     */
    public final Object first;
    /**
     * Second input, cast to whatever the selected case needs; for example, case 3 reads it as a
     * LocationDelta and case 23 as a retrofit Response.
     */
    public final Object second;

    /**
     * Each case casts first and second to the types that kind expects, so a mismatched pair throws
     * ClassCastException at the cast. Most branches return UnitValue.INSTANCE, and case 14, 17, 13 and 24
     * return their call's result.
     */
    @Override
    public final Object invoke() {
        // Shared return value for branches that finish normally, so callers get this UnitValue
        // rather than null from them.
        UnitValue result = UnitValue.INSTANCE;
        // Returned only by the two branches that log an error and stop: case 2 when the path holds
        // no slash, and case 22 when RsSystemContext has not been set. Those callers see null.
        UnitValue result1 = null;
        // Constant true, used only by case 26 as the listening value when both wallpaper settings
        // are on.
        boolean booleanResult = true;

        switch (kind) {
            case 0: {
                String key = (String) first;
                Task4 taskCopy = (Task4) second;
                MpLoggerKt.p("BitmapManager.releaseBitmap(), before taskCopy.cancel(), key=" + key + ", task.isRunning()=" + taskCopy.isRunning());
                // Only a running task is cancelled; a task that has already finished or was
                // cancelled is left as it is.
                if (taskCopy.isRunning()) {
                    taskCopy.cancel();
                }
                return result;
            }
            // Finishes the task in first with the error held in second.
            case 1:
                ((Task4) first).errorFinish((RsError) second);
                return result;
            case 7: {
                ScriptAction mEvent = (DelayedTaskSprite) first;
                RoofFallScene scene = (RoofFallScene) second;
                // Reads slot 0 of the actor's track entries; an empty slot makes the null check
                // below throw IllegalStateException.
                SpineTrackEntry trackEntry = ((ArenaActor) ((ScriptArenaActor) mEvent.getScript2()).getActor()).trackEntries[0];
                if (trackEntry != null) {
                    // Moves the cat actor to pseudo-Z 1219 once the first track's time converts to
                    // more than 20 frames; at 20 frames or fewer nothing changes.
                    if (SpineTrackEntry.Companion.secondsToFrame(trackEntry.getTrackTime()) > 20) {
                        ((CatActor) scene.getActor()).setPseudoZ(1219.0F);
                    }
                    return result;
                } else {
                    throw new IllegalStateException("Required value was null.");
                }
            }
            case 16: {
                MainActivity2 activity = (MainActivity2) second;
                String answer = (String) first;
                // Nothing is recorded once the activity is disposed.
                if (!activity.disposed) {
                    MainActivity2.markSeasonFileUsage(answer);
                }
                return result;
            }
            case 8: {
                DiggingScene diggingScene = (DiggingScene) first;
                DigTask task = (DigTask) second;
                // Set before the stage check, so every stage marks digging as started.
                diggingScene.digStarted = true;
                int stage = task.amount;
                // Stage 2 starts the dig animation and stage 3 puts the shovel in hand; any other
                // amount does nothing beyond the flag above.
                if (stage != 2) {
                    if (stage == 3) {
                        diggingScene.setShovelInHand(true);
                        // shovelPlaced makes the carry set up only on the first stage-3 call for
                        // this scene; later calls only repeat setShovelInHand(true).
                        if (true != diggingScene.shovelPlaced) {
                            diggingScene.shovelPlaced = true;
                            // The hand offset (-35, -55) is turned by 130 with Vector2.rotate, the
                            // same 130 passed as the last setCarry argument.
                            Vector2 p = new Vector2(-35.0F, -55.0F).rotate(130.0F);
                            ((HandTrackedArenaActor) (ArenaActor) diggingScene.getActor())
                                    .setCarry(2, 1, "shovel", null, 1.0F, p, new Vector2(0.0F), 0.0F, 130.0F);
                        }
                    }
                } else {
                    diggingScene.startDigAnimation();
                }
                return result;
            }
            case 14:
                // Forwards the host in second and the string in first, and returns the call's
                // result instead of UnitValue.
                return SkyEdgePage.startEditorActivity((AbstractHost) second, (String) first);
            case 15: {
                AnimatedActor animatedActor = (AnimatedActor) first;
                Renderer2 glRenderer = (Renderer2) second;
                // Replaces any earlier particle system on the actor with one built on the renderer
                // in second; the calls that follow configure it through getParticles().
                animatedActor.particles = new ParticleSystem(glRenderer);
                ParticleSystem particleSystem = animatedActor.getParticles();
                Phase phase = Phase.UPDATE;
                java.util.Set<String> options = java.util.Collections.emptySet();
                // The update phase is initialised before the render phase, each from its own
                // shader file and both with the same empty option set.
                particleSystem.init(phase, "shaders/particles/update.glsl", options);
                animatedActor.getParticles().init(Phase.RENDER, "shaders/particles/render.glsl", options);
                animatedActor.getParticles().loadSplashTexture();
                animatedActor.getParticles().reduceParticleCount();
                // The speed and alpha factors come from the actor's own speed and scale, while
                // gravity, lifetime and blend mode are fixed values.
                animatedActor.getParticles().speedFactor = animatedActor.speed;
                animatedActor.getParticles().alphaFactor = animatedActor.scale;
                animatedActor.getParticles().gravity = 1.25F;
                animatedActor.getParticles().maxLife = 0.3F;
                animatedActor.getParticles().blendMode = 2;
                return result;
            }
            case 2: {
                LandscapeShotController screenshotController = (LandscapeShotController) first;
                // The file name is the value held in second, cast to String; a holder with a
                // non-string value throws ClassCastException here.
                screenshotController.fileName = (String) ((ValueHolder3) second).value;
                YoWindowApp mActivity = screenshotController.context;
                // The wait dialog is created and stored on the controller before the shot starts,
                // so the finish callback, which receives the controller, can reach it.
                WaitDialog mWaitDialog = mActivity.getNativeUi().createWaitDialog();
                screenshotController.waitDialog = mWaitDialog;
                mWaitDialog.title = "Taking screenshot";
                mWaitDialog.text = LocaleManager.translate("Please wait...");
                mWaitDialog.show();
                String rootPath = AppContextHolder.getContext().getFilesDir().getAbsolutePath();
                // The target path is the app's files directory, a slash, and the file name, so a
                // name such as shots/a.png lands in a subfolder of the files directory.
                String path = TextUtil.join(rootPath, "/", screenshotController.fileName);
                // Looks for a slash in the joined path; -1 means none was found, and the shot is
                // abandoned below.
                int i = SerialNames.lastIndexOf(path, 6, "/");
                if (i != -1) {
                    // Everything before the found slash is the folder, which is created with
                    // File.mkdirs, including any missing parents, before the shot is saved into
                    // it.
                    String folder = path.substring(0, i);
                    MultiActionLambda folderFactory = new MultiActionLambda(folder, 4);
                    ((File) new LazyValue(folderFactory).getValue()).mkdirs();
                    // The shot is one frame of the GL view's stage read back and saved at path.
                    ScreenshotStage task = new ScreenshotStage(mActivity.getGlView().getRoot(), path, 0, null);
                    // The task is enabled and given its finish callback before start() is called.
                    task.enabled = true;
                    task.setOnFinishCallbackFun(new LandscapeDialogCallback(screenshotController, 1));
                    task.start();
                    return result;
                } else {
                    // Logs and returns null instead of UnitValue.
                    Log3.error("Unexpected path, \"/\" missing");
                    return result1;
                }
            }
            case 3: {
                LandscapeController2 landscapeController = (LandscapeController2) first;
                LocationDelta delta = (LocationDelta) second;
                // The home landscape must exist; a null one throws IllegalStateException and
                // nothing is changed.
                LocationInfo homeInfo = landscapeController.getHomeLandscape();
                if (homeInfo != null) {
                    String changeName = delta.name;
                    // A null name in the delta keeps the current name.
                    if (changeName != null) {
                        homeInfo.setName(changeName);
                    }

                    LocationManager2 data = landscapeController.data;
                    // After the optional rename, the location data is invalidated and then
                    // applied, even when the delta carried no name.
                    data.invalidate();
                    data.apply();
                } else {
                    throw new IllegalStateException("Required value was null.");
                }
                return result;
            }
            case 4: {
                DisplayObject scope = (ActionCategories) first;
                LambdaDispatcher2 widgetGroup = (LambdaDispatcher2) second;
                // Does not run the work here. It wraps the object in second in a new
                // LambdaDispatcher2 of kind 6 and posts that to the thread controller of first.
                scope.getThreadController().post(new LambdaDispatcher2(widgetGroup, 6));
                return result;
            }
            case 5: {
                ValueHolder3 timeZoneHolder = (ValueHolder3) first;
                VillageMapping locale = (VillageMapping) second;
                // Selects the temperature formatter by the string held in first.
                TemperatureFormatter.select((String) timeZoneHolder.value);
                // The pattern "H:mm:ss" is the default, and only the locale "en_us", compared
                // null-safely, switches to "h:mm:ss". A null parse result throws
                // IllegalStateException below.
                HourMinuteFormat hourMinuteFormat = ResultUtils.parseFormat("H:mm:ss");
                if (Checks.equalsNullSafe(locale.locale, "en_us")) {
                    hourMinuteFormat = ResultUtils.parseFormat("h:mm:ss");
                }

                if (hourMinuteFormat != null) {
                    // The shared override changes, and its lock dispatches, only when the parsed
                    // format differs, so setting the same format twice dispatches once.
                    if (!Checks.equalsNullSafe(FormatterProvider.overrideFormat, hourMinuteFormat)) {
                        FormatterProvider.overrideFormat = hourMinuteFormat;
                        FormatterProvider.formatLock.dispatch();
                    }

                    return result;
                } else {
                    throw new IllegalStateException("Required value was null.");
                }
            }
            case 6: {
                ScriptArenaActor treeActor = (TreeScriptActor) first;
                TreeAction event = (TreeAction) second;
                // The tree actor's offset position must be finite; otherwise this throws
                // IllegalArgumentException before any change of direction.
                if (treeActor.getOffsetPosition().isFinite()) {
                    String actionName = event.actionName;
                    // Only the "scene/tree/down" and "scene/tree/up_catch_bird" actions flip the
                    // actor's direction; any other action leaves it as it is.
                    if (AppUtilsKt.equalsNullSafe(actionName, "scene/tree/down") || AppUtilsKt.equalsNullSafe(actionName, "scene/tree/up_catch_bird")) {
                        treeActor.setArenaDirection(DirectionUtils.flipDirection(treeActor.getDirection2()));
                    }

                    return result;
                } else {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
            case 9: {
                WinterFishingAction e = (WinterFishingAction) first;
                GrandpaWinterFishingScene scene2 = (GrandpaWinterFishingScene) second;
                // Only the "fishing/winter/finish" action hands the bucket to the scene's actor;
                // other actions return without a change.
                if (AppUtilsKt.equalsNullSafe(e.actionName, "fishing/winter/finish")) {
                    HandTrackedArenaActor.setCarryDefault((HandTrackedArenaActor) (ArenaActor) scene2.getActor(), 2, 2, "bucket", null,
                            new Vector2(0.0F, -40.0F), null, 896);
                }
                return result;
            }
            case 10: {
                GiftLandscapeActor giftActor = (GiftLandscapeActor) first;
                LandscapeScreen screen = (LandscapeScreen) second;
                // An already disposed gift is skipped, so it is neither removed again nor disposed
                // twice.
                if (!giftActor.isDisposed()) {
                    ArrayList<ArenaActor> layer = screen.getWorld().actors;
                    // The actor is taken out of the world's actor list before it is disposed.
                    layer.remove(giftActor);
                    giftActor.dispose();
                }
                return result;
            }
            case 17: {
                DisplayObject container2 = (SunlightLayer) first;
                ClassicSky host2 = (ClassicSky) second;
                // Names the layer in first "SunBox" and returns a new SunView over the sky
                // environment's texture instead of UnitValue.
                container2.setName("SunBox");
                return new SunView(host2.environment.getTexture());
            }
            case 18: {
                TextureAtlasLoadTask loadTask = (TextureAtlasLoadTask) first;
                Task4 task18 = (ManualTask) second;
                // A cancelled or disposed load does nothing, so done() is not called for it.
                if (!loadTask.isCancelled() && !loadTask.isDisposed()) {
                    FbObjectLoadRequest binLoadTask = loadTask.binLoadTask;
                    Object resultData = binLoadTask.result;
                    // The binary load's result must be present; null throws NullPointerException
                    // before the texture is created.
                    Objects.requireNonNull(resultData);
                    loadTask.texture = loadTask.createTexture((ContextHolder2) resultData);
                    // The manual task in second is marked done only after the texture is assigned.
                    task18.done();
                }
                return result;
            }
            case 19: {
                Task4 switchTask = (ThreadSwitchTask) first;
                Task4 task19 = (Task4) second;
                // Copies the outcome of the task in second onto the thread-switch task, but only
                // while that switch task is still running. A cancelled task cancels it, an error
                // ends it through errorFinish with the same error, and otherwise it is done.
                if (switchTask.isRunning()) {
                    if (task19.isCancelled()) {
                        switchTask.cancel();
                    } else {
                        RsError error = task19.getError();
                        if (error != null) {
                            switchTask.errorFinish(error);
                        } else {
                            switchTask.done();
                        }
                    }
                }

                return result;
            }
            case 12: {
                AppUpdateStarter event2 = (AppUpdateStarter) first;
                YoWindowApp bannerWindow = (AdsBannerDelegate) second;
                // A cancelled event gets no label, and nothing is posted.
                if (!event2.isCancelled()) {
                    LiveMomentModel model10 = bannerWindow.getGlView().model.liveMoment;
                    LocationModel timeModel = model10.locationModel;
                    LandscapeController2 landscapeControllerGlue = model10.landscapeController;
                    // The label starts as the current landscape's full name and is prefixed or
                    // extended only when the location model is not live.
                    String label = landscapeControllerGlue.requireCurrentLandscape().getFullName();
                    if (!timeModel.live) {
                        // For today or tomorrow the name is wrapped in a forecast phrase; any
                        // other day gets a date built from the month name and the day of the
                        // month.
                        if (timeModel.isToday()) {
                            label = LocaleManager.format("Today in {0} (forecast)", label);
                        } else if (timeModel.isTomorrow()) {
                            label = LocaleManager.format("Tomorrow in {0} (forecast)", label);
                        } else {
                            long moment = timeModel.getLocalTime();
                            long momentTo = timeModel.getLocalDayStart();
                            CalendarNames.ensureLoaded();
                            ArrayList monthNames = CalendarNames.longMonthNames;
                            // The month from Clock2 indexes longMonthNames directly, while the day
                            // of week below is reduced by one first, so a day of week of 1 picks
                            // the first day name.
                            Object monthName = monthNames.get(Clock2.getMonth(moment));
                            int dayOfMonth = Clock2.getDayOfMonth(moment);
                            String specialDate = monthName + " " + dayOfMonth;
                            WeatherForecast weatherForecast = landscapeControllerGlue.sunMoonHandler.forecast;
                            // The forecast's thread check runs before its full range is read.
                            weatherForecast.threadChecker.checkThread();
                            TimeRange range = weatherForecast.fullRange;
                            // When a forecast range exists and both day differences pass, the
                            // label becomes "Weather forecast for <day name> (<month> <day>) in
                            // <name>". Otherwise it becomes "<name>, <month> <day>".
                            if (range != null && Clock2.daysBetween(momentTo, range.startTime) >= 0L && Clock2.daysBetween(momentTo, range.endTime) <= 0L) {
                                CalendarNames.ensureLoaded();
                                ArrayList dayNames = CalendarNames.longDayNames;
                                label = LocaleManager.format("Weather forecast for {0} in {1}",
                                        DebugLog.join((String) dayNames.get(Clock2.getDayOfWeek(moment) - 1), " (", specialDate, ")"), label);
                            } else {
                                label = TextUtil.join(label, ", ", specialDate);
                            }
                        }
                    }
                    WeatherInfo2 info = model10.weather;
                    // Weather text is appended only when the weather has data. Without a provided
                    // temperature the temperature part is empty, and the sky description follows
                    // it, after a comma, only when that description is provided.
                    if (info.hasData) {
                        ErrorableFloatValue spec = info.temperature;
                        String temperatureText;
                        if (spec.isProvided()) {
                            temperatureText = TemperatureFormatter.format("temperature", spec.value, true, null);
                        } else {
                            temperatureText = "";
                        }
                        label = label.concat(StringMargins.trimMarginIndent("\n\n                "
                                + (info.sky.description.isProvided() ? TextUtil.join(temperatureText, ", ", WeatherUtils.getDescriptionText(info)) : temperatureText)
                                + "\n                "));
                    }
                    // The finished label is stored on the event, and then a follow-up of kind 9
                    // for that event is posted to the main engine.
                    event2.result = label;
                    int timing = AppFlags.value;
                    EngineLocator.main().post(new Initializer(event2, 9));
                }

                return result;
            }
            case 22: {
                TvFragment fragment = (TvFragment) first;
                KeyEvent event4 = (KeyEvent) second;
                int keyCode = event4.getKeyCode();
                YoWindowApp window = fragment.window;
                // The stage is fetched up front but used only by the else branch below.
                ResourceIds stage = ((AndroidGlView) window.getGlView()).getStage();
                // Keys are handled only while pendingFlag is set; otherwise the event is ignored.
                if (fragment.pendingFlag) {
                    YoWindowApp window2 = fragment.window;
                    CarouselScrollController carousel = ((AndroidGlView) window2.getGlView()).getScreen().getHud().getSwipeController();
                    int selected = carousel.getSelectedIndex();
                    float v = carousel.velocity;
                    // Because && binds tighter than ||, this branch runs when the carousel rests
                    // on cell 1 with velocity 0, or moves with any negative velocity whatever cell
                    // is selected. For example, cell 1 at velocity 0.5 goes to the else branch.
                    if (selected == 1 && v == 0.0F || v < 0.0F) {
                        // Here the stage is never asked to handle the key; only key-down events
                        // act, and key-up events are dropped.
                        if (event4.getAction() == KeyEvent.ACTION_DOWN) {
                            // Keycodes 4, 21, 23, 66, 96 and 107 are KeyEvent BACK, DPAD_LEFT,
                            // DPAD_CENTER, ENTER, BUTTON_A and BUTTON_THUMBR.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                fragment.goLiveIfNeeded();
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                RsSystemContext systemContext = RsSystemContext.instance;
                                // Without an initialised RsSystemContext, the left key logs an
                                // error and invoke returns null.
                                if (systemContext == null) {
                                    Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                                    return result1;
                                }

                                // The left key's work is posted to the main thread rather than run
                                // here.
                                systemContext.mainThread.post(new TvFragmentAction(fragment, 2));
                            } else {
                                // Any other key-down, such as DPAD_RIGHT, scrolls the carousel
                                // back to cell 0.
                                YoWindowApp window3 = fragment.window;
                                ((AndroidGlView) window3.getGlView()).getScreen().getHud().getSwipeController().scrollToCell(0);
                            }
                        }
                    } else if (!stage.dispatchKey(new RsKeyEventMessage(event4)) && event4.getAction() == KeyEvent.ACTION_DOWN) {
                        // In this branch the stage gets the key first, and only an unconsumed
                        // key-down reaches here. Center, Enter, A and the right thumb button
                        // scroll to cell 1, Back goes live, and other keys do nothing.
                        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_BUTTON_A && keyCode != KeyEvent.KEYCODE_BUTTON_THUMBR) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                fragment.goLiveIfNeeded();
                            }
                        } else {
                            YoWindowApp window3 = fragment.window;
                            ((AndroidGlView) window3.getGlView()).getScreen().getHud().getSwipeController().scrollToCell(1);
                        }
                    }
                }
                return result;
            }
            case 11: {
                TractorScene tractorScene = (TractorScene) first;
                ArenaActor one = (ArenaActor) second;
                tractorScene.playTractorAnimation(one);
                return result;
            }
            case 25: {
                SessionHolder session = (SessionHolder) second;
                String locationId = (String) first;
                // A destroyed session starts nothing.
                if (!session.destroyed) {
                    YoModel model = YoModel.INSTANCE;
                    ActionDispatcher onChange = model.getRemoteConfig().onChange;
                    RemoteConfigListener listener = session.stateListener;
                    // The session's listener is connected to remote config changes each time this
                    // branch runs.
                    onChange.connect(listener);
                    // session.paused takes the current remote-config value for aggressive
                    // background downloads.
                    session.paused = model.getRemoteConfig().isAggressiveBackgroundDownloadAllowed();
                    boolean lastOnly = AnalyticsAsserts.debugLogged;
                    String requestId = WeatherRequestCache.debugRequestId;
                    // Requests the "current" weather for the location and starts a cache load for
                    // it with useCache on.
                    WeatherRequest req = WeatherRequestCache.requestWeather(locationId, "current");
                    WeatherCacheLoadTask cacheLoadTask = new WeatherCacheLoadTask(req);
                    cacheLoadTask.useCache = true;
                    cacheLoadTask.start();
                }
                return result;
            }
            case 20: {
                TutorialScreen tutorialScreen = (TutorialScreen) first;
                TutorialTimeSwipeController event5 = (TutorialTimeSwipeController) second;
                // hideReason 1: the tutorial timed out (TutorialTimeSwipeController.update).
                // The reminder count grows only after the reminder was shown and the swipe
                // completed or reached state 1.
                if (tutorialScreen.swipeReminderShown && (event5.finished || event5.hideReason == 1)) {
                    JsonTreeNode generalGroup = AppSettings.generalGroup;
                    int counter = AppSettings.screenSwipeGuideRemindCounter;
                    int value = counter + 1;
                    // The change notification gets the old and new counts before the static
                    // counter is updated; for example, 2 and 3 when the counter was 2.
                    generalGroup.invalidateOnChange(Integer.valueOf(counter), Integer.valueOf(value));
                    AppSettings.screenSwipeGuideRemindCounter = value;
                }

                return result;
            }
            case 13: {
                ArrayList newIds = (ArrayList) first;
                ShowcaseModel showcaseModel = (ShowcaseModel) second;

                // Returns the callback's result, passing the id list from first and the showcase
                // model from second.
                return ShowcaseModel.invokeNewLandscapesCallback(newIds, showcaseModel);
            }
            case 21: {
                InstanceHolderController fling = (InstanceHolderController) first;
                YoWindowApp win = (AndroidWindow) second;
                // A disposed controller skips the whole tutorial start.
                if (!fling.disposed) {
                    // The tutorial controller comes from the window's lazy preview and is
                    // remembered on the controller in first.
                    TutorialController tuc = (TutorialController) win.lazyPreview.getValue();
                    fling.sceneInfo = tuc;
                    int mode = fling.pendingCount;
                    // completionMode is taken from pendingCount, and it later decides both the
                    // preset lastUpdateTime and whether state 2 is forced.
                    if (tuc.completionMode != mode) {
                        tuc.completionMode = mode;
                    }

                    tuc.changeSignal.add(fling.updateTask);
                    YoWindowApp host = tuc.context;
                    // A second start is reported but not stopped: attached is set true again and
                    // the listener adds below run once more.
                    if (tuc.attached) {
                        DebugLog.reportError("TutorialHudSwipeController.start() for the second time");
                    }

                    tuc.attached = true;
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        // The start event is logged only when an analytics instance has been set.
                        analytics.logEvent2("tut_hud_swipe_start", null);
                    }

                    GlView glView = host.getGlView();
                    LandscapeViewScreen screen = glView.getScreen();
                    ScaleProvider metrics = glView.getLandscapeRenderer().getMetrics();
                    float pixelScale = metrics.getScale();
                    tuc.disposed = false;
                    (tuc.hud = screen.getHud()).openedFlag.add(tuc.hudListener);
                    SwipeDrawer hud = tuc.hud;
                    hud.closedFlag.add(tuc.hudBottomListener);
                    InspectorHudController inspectorController = screen.getInspectorFolderController();
                    tuc.indicator = inspectorController.infoWidget;
                    tuc.inspector = inspectorController.inspectorView;
                    InspectorFolder panel = inspectorController.panel;
                    // The inspector panel is required; a null panel throws IllegalStateException
                    // after the hud listeners have already been added.
                    if (panel == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    tuc.inspectorFolder = panel;
                    panel.hoverSignal.add(tuc.folderListener);
                    tuc.timeBar = screen.getTimeBarController().getTimeBar();
                    // The finger scale is 0.35, or 0.525 on large screens, and the image is drawn
                    // at that value times the pixel scale; at pixel scale 2 that gives 0.7 or
                    // 1.05.
                    tuc.fingerScale = (DeviceQuirks.isLargeScreen ? 1.5F : 1.0F) * 0.35F;
                    TickerDialogHost dialogHost = ((AndroidWindow) host).tickerHost;
                    // The window must be an AndroidWindow with a ticker host; a null ticker host
                    // throws IllegalStateException.
                    if (dialogHost == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    (tuc.fingerImage = dialogHost.requireDrawable("finger")).setPivotX(72.0F);
                    tuc.fingerImage.setPivotY(0.0F);
                    tuc.fingerImage.setScaleX(tuc.fingerScale * pixelScale);
                    tuc.fingerImage.setScaleY(tuc.fingerScale * pixelScale);
                    screen.addChild(tuc.fingerImage);
                    LabeledButton hintButton = new LabeledButton();
                    hintButton.setAlphaStyle("alpha");
                    hintButton.setColorStyle("color");
                    hintButton.setInteractive(false);
                    hintButton.fontStyle = metrics.getLandscape().getMediumFontStyle();
                    hintButton.setStyleSource(screen.getHudReadConflict());
                    tuc.descriptionLabel = hintButton;
                    screen.addChild(hintButton);
                    LabeledButton closeButton = new LabeledButton();
                    closeButton.setName("close-button");
                    closeButton.setDefaultSkin(RsSkinCatalog.createDefaultSkin());
                    // The close button is a square with sides of 50 times the pixel scale, for
                    // example 100 at pixel scale 2, and it starts hidden.
                    closeButton.width = closeButton.height = 50.0F * pixelScale;
                    tuc.closeButton = closeButton;
                    screen.addChild(closeButton);
                    closeButton.setVisible(false);
                    closeButton.pressSignal.add(tuc.closeListener);
                    // In mode 0 with the hud at its start, lastUpdateTime is preset to 2000;
                    // otherwise it keeps its value.
                    if (tuc.completionMode == 0) {
                        if (tuc.hud.isAtStart()) {
                            tuc.lastUpdateTime = 2000L;
                        }
                    }

                    host.getGlView().getScreen().getOnAfterLayout().add(tuc.stageListener);
                    tuc.state = 1;
                    // The state starts at 1 and becomes 2 when the hud is not at its start or mode
                    // 1 is requested. The error report fires only for mode 1 with the hud at its
                    // start, and state 2 is still used then.
                    if (!tuc.hud.isAtStart() || tuc.completionMode == 1) {
                        if (tuc.hud.isAtStart()) {
                            DebugLog.reportError("Hud is expanded, but SWIPE_DOWN mode requested");
                        }

                        tuc.state = 2;
                    }

                    // completionState copies the chosen state before the first update.
                    tuc.completionState = tuc.state;
                    tuc.update();
                    int timing = AppFlags.value;
                    // The start time is set before the tick listener is attached and the
                    // description is refreshed.
                    tuc.startTime = System.currentTimeMillis();
                    Stage ticker = glView.getRenderer();
                    tuc.ticker = ticker;
                    ticker.ticker.onTick.add(tuc.tickerListener);
                    tuc.refreshDescription();
                    tuc.startListening();
                }
                return result;
            }
            case 24: {
                VKID vkid = (VKID) second;
                VKIDDeps deps = (VKIDDeps) first;
                // Forwards the deps in first and the VKID in second, and returns the call's
                // result.
                return VKID.e(deps, vkid);
            }
            case 23: {
                UgcApiClient client = (UgcApiClient) first;
                Response it = (Response) second;
                MultiActionFunction authHandler = client.authHolder;
                // With no auth handler set the response is ignored; otherwise the handler receives
                // whether the response was successful.
                if (authHandler != null) {
                    authHandler.invoke(it.isSuccessful());
                }
                return result;
            }
            case 26: {
                WallpaperController wallpaperController = (WallpaperController) second;
                SessionHolder session = wallpaperController.host;
                String locationId = (String) first;
                boolean paused = wallpaperController.paused;
                LifecycleAction switchCallback = wallpaperController.switchCallback;

                // A paused wallpaper skips all of the setup below.
                if (!paused) {
                    ItemStateController observers = wallpaperController.observers;
                    // The observers listen only when both dynamic wallpaper and parallax are
                    // enabled, while their active state follows parallax alone. For example,
                    // parallax on with dynamic off gives not listening but active.
                    observers.setListening(!WallpaperSettings.dynamicEnabled || !WallpaperSettings.PARALLAX.enabled ? false : booleanResult);
                    observers.setActive(WallpaperSettings.PARALLAX.enabled);
                    wallpaperController.updateOffset();
                    wallpaperController.updateLandscape(false);
                    // A follow-up of kind 4 for this controller is posted to the active scene
                    // rather than run here.
                    session.getActiveScene().post(new LifecycleAction(wallpaperController, 4));
                    YoModel model = YoModel.INSTANCE;
                    model.getOptions().onChange.add(wallpaperController.offsetCallback);
                    LandscapeManager landscapeManager = model.getLandscapeManager();
                    String landscapeId = landscapeManager.findLandscapeIdForLocationId(locationId);
                    RandomLandscapeController randomController = landscapeManager.getRandomController();
                    // Only the "#random" landscape, and only while the engine is not released,
                    // marks the current random landscape as seen and hooks up the switch callback.
                    if (AppUtilsKt.equalsNullSafe(landscapeId, "#random") && !session.engineReleased) {
                        randomController.seeCurrent();
                        // The hasListener check keeps the switch callback from being connected
                        // twice when this branch runs again.
                        if (!randomController.onSwitch.hasListener(switchCallback)) {
                            ActionDispatcher onSwitch = randomController.onSwitch;
                            onSwitch.connect(switchCallback);
                        }
                    }
                }

                return result;
            }
            case 27: {
                WallpaperController wallpaperController = (WallpaperController) first;
                LocationManager2 locationManager = (LocationManager2) second;
                boolean paused = wallpaperController.paused;
                SessionHolder session = wallpaperController.host;
                if (!paused) {
                    // The "#home" id must resolve; null throws IllegalStateException before any
                    // listener is added.
                    String homeId = locationManager.resolveId("#home");
                    if (homeId == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    // The home location's change bus, the location manager and the GL location
                    // controller each get one of the controller's callbacks, and the home info
                    // becomes the scene holder.
                    LocationInfo homeInfo = LocationInfoCache.get(homeId);
                    homeInfo.changeBus.add(wallpaperController.stateCallback);
                    wallpaperController.sceneHolder = homeInfo;
                    locationManager.onChange.add(wallpaperController.homeCallback);
                    session.getGlModel().locationController.changeEvents.add(wallpaperController.weatherCallback);
                    LocationModel time = session.getGlModel().momentModel.locationModel;
                    AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
                    // The widget selection controller is updated with "#home" and the current
                    // location model before the kind-1 follow-up is posted.
                    AuthorLandscapeState.getWidgetSelectionController().updateMoment("#home", time);
                    session.getActiveScene().post(new LifecycleAction(wallpaperController, 1));
                }
                return result;
            }
            case 28: {
                WallpaperController wallpaperController = (WallpaperController) first;
                NamedTask namedTask = (NamedTask) second;
                SessionHolder session = wallpaperController.host;
                LiveMomentModel momentModel = session.getGlModel().momentModel;
                // The payload is assigned to the location model, and then refresh and commit run
                // on the moment model, in that order.
                momentModel.locationModel.assign(namedTask.payload);
                momentModel.refresh();
                momentModel.commit();
                LandscapeController2 landscapeController = session.getGlModel().locationController;
                String homeName = landscapeController.getHomeName();
                String label = namedTask.label;
                // A switch happens only when the label matches neither the home name nor the
                // current name; for example, a label equal to the current name changes nothing
                // more.
                if (!AppUtilsKt.equalsNullSafe(homeName, label) && !AppUtilsKt.equalsNullSafe(landscapeController.getCurrentName(), label)) {
                    Task4 pendingSwitch = wallpaperController.pendingSwitch;
                    if (pendingSwitch != null) {
                        // Any pending switch is cancelled before the new location id is stored and
                        // selected.
                        pendingSwitch.cancel();
                    }

                    wallpaperController.locationId = label;
                    wallpaperController.selectLocation(label, false);
                }
                return result;
            }
            // Any kind without its own case lands here.
            default: {
                WallpaperPreloadTask preloadTask = (WallpaperPreloadTask) first;
                CompositeTask tasks = (CompositeTask) second;

                SessionHolder session = preloadTask.engine;
                // A destroyed session starts nothing.
                if (!session.destroyed) {
                    session.showLocationPermissionNotification();
                    AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
                    LocationManager2 locations = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
                    GeoRequestTask resolveHomeTask = new GeoRequestTask(locations.tracker);
                    // The home-resolving geo request runs silent and calls the preload callback
                    // when it finishes.
                    resolveHomeTask.silent = true;

                    resolveHomeTask.onFinishSignal.add(preloadTask.preloadCallback);
                    // The request is wrapped in a thread-switch task and added to the composite,
                    // with true as the second argument.
                    tasks.add(new ThreadSwitchTask(resolveHomeTask, "Wallpaper.glPreload(), threadSwitch"), true);
                }
                return result;
            }
        }

    }

    /**
     * General constructor: kind and both inputs are stored exactly as given.
     */
    public DispatchingTask(int kind, Object component1, Object component2) {
        this.kind = kind;
        this.first = component1;
        this.second = component2;
    }

    /**
     * Fixes kind 25 and stores the location id as first and the session as second, the order in
     * which case 25 casts them.
     */
    public DispatchingTask(SessionHolder session, String locationId, WeatherLocationLoader timeUsageComputer) {
        this.kind = 25;
        this.first = locationId;
        this.second = session;
    }

    /**
     * Fixes kind 22, with the fragment as first and the key event as second.
     */
    public DispatchingTask(TvFragment fragment, KeyEvent event, long timeMs) {
        this.kind = 22;
        this.first = fragment;
        this.second = event;
    }

    /**
     * Stores the path as first and the holder as second, the reverse of the parameter order,
     * matching cases such as 14 and 16 that cast first to String.
     */
    public DispatchingTask(Object holder, String path, int kind) {
        this.kind = kind;
        this.first = path;
        this.second = holder;
    }
}
