/*
 * Packs one of many deferred actions into a single NoArgAction: selector picks the branch of
 * invoke, and the three argument slots are cast to whatever that branch needs. Most branches
 * forward to the objects they hold and return UnitValue.INSTANCE; a few return a computed value,
 * such as shifted bounds or a combined list. The typed four-argument constructor always builds the
 * composition-replay action (selector 6). The general constructor takes any selector with its
 * arguments, so the slot types must match the casts of the chosen case.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import com.vk.id.OAuth;
import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.multibranding.OAuthListWidgetAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapScenario;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class DispatchTask implements NoArgAction {

    /**
     * Chooses the case run by invoke. Any value outside 0..17 falls to the default branch, which
     * expects a YoWindowApp, a LoadingPage and a String.
     */
    public final int selector;

    /**
     * The meaning and type of the three argument slots depend on selector, and they are fixed at
     * construction.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;


    /**
     * Builds the case 6 action, which replays a composition into buffer through cursor.
     */
    public DispatchTask(ComposeRunner runner, ChangeBuffer buffer, SlotCursor cursor, ComposeToken token) {
        this.selector = 6;

        this.firstArg = runner;
        this.secondArg = buffer;
        this.thirdArg = cursor;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object first = this.firstArg;
        Object second = this.secondArg;
        Object third = this.thirdArg;
        switch (selector) {
            case 0: {
                OutcomeCallback callback = (OutcomeCallback) first;
                WeatherPrecipitationController holder = (WeatherPrecipitationController) second;
                IntBox tag = (IntBox) third;
                // The callback runs before the counter is touched.
                callback.onSuccess();
                AtomicInteger counter = ((AtomicCounter) holder.counterState);
                int expectedTag = tag.value;

                int current;
                int currentTag;
                // Decrement only while the 4-bit tag stored in bits 27..30 still matches.
                do {
                    // Example: with tag 3 in bits 27..30 and expectedTag 3, the value drops by
                    // one. If the tag has moved on to 4, compareAndSet writes the unchanged value
                    // back, which ends the loop unless a concurrent write got in between.
                    current = counter.get();
                    currentTag = current >>> 27 & 15;
                } while (!counter.compareAndSet(current, currentTag == expectedTag ? current - 1 : current));

                return UnitValue.INSTANCE;
            }
            case 1: {
                ShadowCaster caster = (ShadowCaster) first;
                Coordinates node = (Coordinates) second;
                // computeBounds gives the rectangle to bring into view, or null when there is
                // none, in which case this action returns null.
                Rect2 bounds = ShadowCaster.computeBounds(caster, node, (ActionLambda) third);
                Object result;
                if (bounds != null) {
                    FlingAnimator2 animator = caster.sceneNode;
                    // A zero packed position means the node has not been placed yet, so there is
                    // no offset to take from it.
                    if (animator.position == 0L) {
                        Checks.throwIllegalArgument("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }

                    // Flipping both sign bits negates the two packed float components.
                    result = bounds.offset(animator.computeDecayStep(bounds, animator.position, 0L) ^ 0x8000000080000000L);
                } else {
                    result = null;
                }

                return result;
            }
            case 2: {
                CommentsViewModel viewModel = (CommentsViewModel) first;
                String text = (String) second;
                // The reply is sent first, and pendingAction is cleared only after it.
                viewModel.replyToComment((CommentItem) third, text);
                viewModel.pendingAction = null;
                return UnitValue.INSTANCE;
            }
            case 3:
                // CompositeTask.add(task, map) posts the adding to the composite's thread.
                // The body CompositeTask.add posts (there written out inline), with its thread-switch wrap.
                CompositeTask.Companion.addWithThreadSwitch((CompositeTask) first, (Task4) second, (HashMap) third);
                return UnitValue.INSTANCE;
            case 4: {
                Task4 task = (CompositeTask) first;
                Task4 failedTask = (Task4) second;
                PendingResponse response = (PendingResponse) third;
                // A fresh error event is built for the composite. The child's error is copied onto
                // the composite before the event is dispatched on onErrorSignal.
                PendingResponse errorEvent = new PendingResponse("error");
                errorEvent.target = task;
                task.setError(failedTask.getError());
                task.setErrorEvent(errorEvent);
                // The composite's error event answers for the child's: a retry decision is handed
                // on to the child's own error response, and when the event is done the child's
                // response is completed (pending state copied over).
                errorEvent.listener = new MultiRoleHolder(response, 0);
                errorEvent.onComplete = new LazyImpl(11, errorEvent, response);
                task.onErrorSignal.dispatch(errorEvent);
                return UnitValue.INSTANCE;
            }
            case 5: {
                FlingAnimator2 animator = (FlingAnimator2) first;
                ZeroAnimator target = (ZeroAnimator) second;
                Blender scrollTarget = (Blender) third;
                // Settles bring-into-view requests from the newest end of the queue. Each request
                // whose bounds are null or already settled is removed and its continuation
                // resumed; the first request still unsettled stops the loop. Example: with
                // requests A, B, C where B and C are settled and A is not, C and then B are
                // resumed, and A stays queued.
                PendingRequests history = animator.pointerHistory;

                while (true) {
                    ObjectVector requests = history.requests;
                    int size = requests.size;
                    if (size == 0) {
                        // The launched flag is cleared only when the animator's current bounds
                        // exist and are settled; null bounds leave it set.
                        if (animator.animationLaunched) {
                            Rect2 currentBounds = (Rect2) animator.boundsProvider.invoke();
                            boolean settled;
                            if (currentBounds == null) {
                                settled = false;
                            } else {
                                settled = FlingAnimator2.isSettled(animator, currentBounds, 0L, 0L, 3);
                            }

                            if (settled) {
                                animator.animationLaunched = false;
                            }
                        }

                        // Both exits end the same way: target receives the distance computed for
                        // scrollTarget.
                        target.setVelocity(animator.computeDistanceToBounds(scrollTarget, 0L));
                        Object result = UnitValue.INSTANCE;
                        return result;
                    }

                    if (size == 0) {
                        Checks.throwNoSuchElement("MutableVector is empty.");
                        return null;
                    }

                    size--;
                    Rect2 requestBounds = (Rect2) ((BringIntoViewRequest) requests.items[size]).boundsProvider.invoke();
                    boolean requestSettled;
                    if (requestBounds == null) {
                        // A request whose bounds are null counts as settled and is dropped,
                        // whereas null animator bounds count as unsettled.
                        requestSettled = true;
                    } else {
                        requestSettled = FlingAnimator2.isSettled(animator, requestBounds, 0L, 0L, 3);
                    }

                    if (!requestSettled) {
                        if (animator.animationLaunched) {
                            Rect2 currentBounds = (Rect2) animator.boundsProvider.invoke();
                            boolean settled;
                            if (currentBounds == null) {
                                settled = false;
                            } else {
                                settled = FlingAnimator2.isSettled(animator, currentBounds, 0L, 0L, 3);
                            }

                            if (settled) {
                                animator.animationLaunched = false;
                            }
                        }

                        target.setVelocity(animator.computeDistanceToBounds(scrollTarget, 0L));
                        Object result = UnitValue.INSTANCE;
                        return result;
                    }

                    ObjectVector pending = history.requests;
                    ((BringIntoViewRequest) pending.removeAt(pending.size - 1)).continuation.resumeWith(kotlin.Unit.INSTANCE);
                }
            }
            case 6: {
                ComposeRunner runner = (ComposeRunner) first;
                ChangeBuffer buffer = (ChangeBuffer) second;
                SlotCursor cursor = (SlotCursor) third;
                // Points the recorder at buffer and the runner at cursor, clears the group counts
                // and states, and switches recording off. It then runs the composition and puts
                // every saved value back.
                ChangeRecorder recorder = runner.changeRecorder;
                ChangeBuffer previousBuffer = recorder.buffer;

                try {
                    recorder.buffer = buffer;
                    SlotCursor previousCursor = runner.slotCursor;
                    int[] previousCounts = runner.groupCounts;
                    GroupStateMap previousStates = runner.groupStates;
                    // These are nulled only for the nested run; the saved values are restored
                    // afterwards.
                    runner.groupCounts = null;
                    runner.groupStates = null;

                    boolean wasRecording;
                    try {
                        runner.slotCursor = cursor;
                        wasRecording = recorder.recording;
                    } catch (Throwable error) {
                        // Each catch restores what had been changed up to that point and rethrows.
                        // The nesting makes the recorder's buffer, which was changed first, get
                        // restored last, even if an inner restore throws.
                        try {
                            runner.slotCursor = previousCursor;
                            runner.groupCounts = previousCounts;
                            runner.groupStates = previousStates;
                            throw error;
                        } catch (Throwable restoreError) {
                            recorder.buffer = previousBuffer;
                            throw restoreError;
                        }
                    }

                    try {
                        // Recording stays off while runComposition runs, and it returns to its
                        // earlier value whether the run completes or throws.
                        recorder.recording = false;
                        runner.runComposition(null, null);
                    } catch (Throwable error) {
                        try {
                            recorder.recording = wasRecording;
                            throw error;
                        } catch (Throwable recordingError) {
                            try {
                                runner.slotCursor = previousCursor;
                                runner.groupCounts = previousCounts;
                                runner.groupStates = previousStates;
                                throw recordingError;
                            } catch (Throwable restoreError) {
                                recorder.buffer = previousBuffer;
                                throw restoreError;
                            }
                        }
                    }

                    // On the normal path, values are restored in the reverse order of the changes,
                    // ending with the recorder's buffer.
                    try {
                        recorder.recording = wasRecording;
                        runner.slotCursor = previousCursor;
                        runner.groupCounts = previousCounts;
                        runner.groupStates = previousStates;
                        recorder.buffer = previousBuffer;
                        return UnitValue.INSTANCE;
                    } catch (Throwable error) {
                        recorder.buffer = previousBuffer;
                        throw error;
                    }
                } catch (Throwable error) {
                    recorder.buffer = previousBuffer;
                    throw error;
                }
            }
            case 7:
                return ((LandscapeInfo.ThreadInitTask) first).doStartWithContent((LandscapeInfo) second, (LandscapeInfo) third);
            case 8: {
                RewardedAdController controller = (RewardedAdController) first;
                MainFragment fragment = (MainFragment) second;
                LandscapeInfo info = (LandscapeInfo) third;
                // dialog must be set before this action runs; an unset dialog raises the
                // uninitialized error.
                Dialog dialog = controller.dialog;
                if (dialog == null) {
                    AppUtilsKt.throwUninitialized("dialog");
                    throw null;
                }

                // The dialog is hidden rather than dismissed, and the fragment is prepared before
                // the landscape organizer opens. ActionDispatcher5, carrying the controller, info
                // and fragment, is the callback given to the organizer.
                dialog.hide();
                MpLoggerKt.p("notifyTrialIsOver(), before native-window open");
                fragment.onBeforeNativeWindowOpen2();
                YoWindowApp.openLandscapeOrganizerWithDefaults(fragment.getWindowController(), null, null, new ActionDispatcher5(controller, 20, info, fragment), 3);
                return UnitValue.INSTANCE;
            }
            case 9: {
                // Selects the home location named by locationId and restarts weather loading for
                // it. checkThread requires this to run on the engine's thread.
                LandscapeController2 controller = (LandscapeController2) first;
                String locationId = (String) second;
                NoArgAction callback = (NoArgAction) third;
                LocationEventHandler2 infoListener = controller.onHomeChange;
                ThreadBoundObject threadController = (ThreadBoundObject) controller.threadController;
                LocationManager2 locationManager = controller.data;
                locationId.getClass();
                EngineLocator.current().checkThread();
                String normalizedId = LocationIds.normalizeId(locationId);
                // Selecting the current home again does nothing except post callback on the
                // controller's thread.
                if (Checks.areEqual(controller.getHomeNameValue(), normalizedId)) {
                    threadController.post(callback);
                    return UnitValue.INSTANCE;
                }

                // An id that is blank after normalization, such as spaces only, fails the
                // requirement.
                if (normalizedId.trim().equals("")) {
                    Checks.illegalArgument("Failed requirement.");
                    return UnitValue.INSTANCE;
                }

                controller.homeName = normalizedId;
                // The listening flag makes sure the load-change listener is added only once per
                // controller.
                if (!controller.listening) {
                    controller.listening = true;
                    locationManager.changeSignal.add(controller.onLoadChange);
                }

                String resolvedId = locationManager.resolveId(controller.getHomeNameValue());
                // If the id cannot be resolved, an error is logged and selection stops, with
                // homeName already holding the new id.
                if (resolvedId == null) {
                    Log3.error("resolvedId is null");
                    return UnitValue.INSTANCE;
                }

                LocationInfo info = LocationInfoCache.get(resolvedId);
                boolean useGeoLocation;
                // Geolocation is used only for "#home", only when it is enabled and location is
                // available, and only with permission. From API 31, fine or coarse location is
                // enough; below that, fine location is required. A result of 0 is
                // PackageManager.PERMISSION_GRANTED.
                if ("#home".equals(controller.getHomeNameValue()) && locationManager.isGeoLocationEnabled() && DeviceQuirks.isLocationAvailable()) {
                    Context context = AppContextHolder.getContext();
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0) {
                            useGeoLocation = true;
                        } else {
                            useGeoLocation = false;
                        }
                    } else if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
                        useGeoLocation = true;
                    } else {
                        useGeoLocation = false;
                    }
                } else {
                    useGeoLocation = false;
                }

                controller.useGeoLocation = useGeoLocation;
                LocationManager2.checkMainThread();
                boolean noGeoLocationInfo;
                if (locationManager.geoLocationInfo == null) {
                    noGeoLocationInfo = true;
                } else {
                    noGeoLocationInfo = false;
                }

                LocationInfo3 geoLocationMonitor = locationManager.geoLocationInfo;
                geoLocationMonitor.refresh();
                String geoLocationId = geoLocationMonitor.locationId;
                if (info != null) {
                    info.assertThread();
                    // A cached location that has no data yet is skipped with an error log instead
                    // of being selected.
                    if (info.data == null) {
                        DebugLog.logError(StringConcat.concat("Location.select(), mainInfo is incomplete, id=", resolvedId, ", skipped"));
                        return UnitValue.INSTANCE;
                    }
                }

                // The change listener moves from the previous landscape's bus to the new one, so
                // only the selected location notifies it.
                LocationInfo previousInfo = controller.getHomeLandscape();
                if (previousInfo != null) {
                    Signal previousOnChange = previousInfo.changeBus;
                    if (previousOnChange != null) {
                        previousOnChange.remove(infoListener);
                    }
                }

                controller.homeLandscape = info;
                LocationInfo currentInfo = controller.getHomeLandscape();
                if (currentInfo != null) {
                    Signal currentOnChange = currentInfo.changeBus;
                    if (currentOnChange != null) {
                        currentOnChange.add(infoListener);
                    }
                }

                String selectedId = controller.getHomeNameValue();
                if (selectedId == null) {
                    Checks.illegalState("Required value was null.");
                    return UnitValue.INSTANCE;
                }

                boolean fixed = controller.isHomeAvailable(selectedId);
                boolean isHome;
                if (info == null) {
                    isHome = false;
                } else {
                    // A location counts as home when its id is the "#home" alias or equals the
                    // manager's home id.
                    isHome = info.getId().equals("#home") || info.getId().equals(locationManager.getHomeId());
                }

                float timeZone;
                // When isHomeAvailable reports true, or there is no info, the device's current
                // offset in hours is used; otherwise the location's own time zone is used.
                if (!fixed && info != null) {
                    timeZone = info.getTimeZone();
                } else {
                    timeZone = Clock2.getTimezoneOffsetHours();
                }

                LocationInfo selectedInfo;
                // On the controller's thread the cached info itself is sealed and passed on; on
                // any other thread the result of info.copy() is used instead.
                if (threadController.isOnThread()) {
                    selectedInfo = info;
                } else {
                    if (info != null) {
                        info = info.copy();
                    }

                    selectedInfo = info;
                }

                if (selectedInfo != null) {
                    selectedInfo.seal();
                }

                // Every decision made above travels in ApplySettingsAction, which is handed to
                // threadController.cancelPost before the weather refresh begins.
                ApplySettingsAction action = new ApplySettingsAction(controller, callback, locationId, isHome, resolvedId, fixed, timeZone, selectedInfo, useGeoLocation, noGeoLocationInfo, geoLocationId);
                threadController.cancelPost(action);
                WeatherLocationLoader components = controller.sunMoonHandler;
                components.getClass();
                EngineLocator.current().checkThread();
                CurrentWeatherRepository currentWeather = components.weatherLoader;
                currentWeather.getClass();
                EngineLocator.current().checkThread();
                // The weather refresh runs in this order: a new current-weather request is
                // created, its countdown restarted and the request given to the fetcher, and then
                // the forecast is loaded.
                WeatherRequest request = currentWeather.createCurrentRecord();
                currentWeather.restartCountdown();
                currentWeather.fetcher.updateRequest(request);
                components.sourceLoader.loadForecast();
                return UnitValue.INSTANCE;
            }
            case 10: {
                LocationInfoReader holder = (LocationInfoReader) first;
                LocationInfo info = (LocationInfo) second;
                LoadTask request = (LoadTask) third;
                // The previously resolved info, if any, and the new info are both written to the
                // cache before the load task receives the new info and is marked done.
                LocationInfo previousInfo = holder.resolved;
                if (previousInfo != null) {
                    LocationInfoCache cacheInstance = LocationInfoCache.INSTANCE;
                    LocationInfoCache.update(previousInfo);
                }

                LocationInfoCache cache = LocationInfoCache.INSTANCE;
                LocationInfoCache.update(info);
                request.task = info;
                request.done();
                return UnitValue.INSTANCE;
            }
            case 11:
                return OAuthListWidgetAnalytics.e((OAuthListWidgetAnalytics) first, (OAuth) second, (String) third);
            case 12:
                return OneTapBottomSheetAnalytics.f((VKIDAuthParams.Theme) first, (OneTapScenario) second, (Context) third);
            case 13: {
                ActionSubject anchor = (ActionSubject) first;
                ActionSink sink = (ActionSink) second;
                ActionEvent event = (ActionEvent) third;
                if (anchor != null) {
                    // Moves the sink forward to the anchor's group. For example, anchor index 7
                    // with currentGroup 4 advances by 3.
                    sink.advanceBy(sink.anchorIndex(anchor) - sink.currentGroup);
                }

                List entries = AppUtilsKt.collectSlots(sink, null, sink.currentGroup, null);
                ClockSettingsItem lastEntry = (ClockSettingsItem) kotlin.collections.CollectionsKt.lastOrNull(entries);
                Integer key;
                if (lastEntry != null) {
                    key = lastEntry.key;
                } else {
                    key = null;
                }

                // Items are loaded after the key of the last existing entry. When a key exists,
                // the first loaded item is replaced by one with the same index, a null middle
                // field and that key. Example: entries [a, b with key 5] and loaded [x at index 2,
                // y] give [a, b, (2, null, 5), y].
                List loaded = event.getItems(key);
                if (key != null && !loaded.isEmpty()) {
                    ClockSettingsItem head = (ClockSettingsItem) kotlin.collections.CollectionsKt.first(loaded);
                    List rest = kotlin.collections.CollectionsKt.drop((Iterable) loaded, 1);
                    loaded = kotlin.collections.CollectionsKt.plus((Collection) ListFactory.listOf(new ClockSettingsItem(head.index, null, key)), (Iterable) rest);
                }

                return new WeatherResult(kotlin.collections.CollectionsKt.plus((Collection) entries, (Iterable) loaded), event.isEnabled());
            }
            case 14:
                ((Task4) first).progress(((ProgressSource) second).bytesRead, (int) ((ProgressResponseBody) third).delegate.contentLength());
                return UnitValue.INSTANCE;
            case 15: {
                LandscapeShotController task = (LandscapeShotController) first;
                ActionCategories host = (ActionCategories) second;
                LambdaDispatcher2 bridge = (LambdaDispatcher2) third;
                // Only the airport preset moves the sky's mode point, to 58% of the width and 200
                // times pixelRatio above the bottom. For example, width 1000, height 800 and
                // pixelRatio 2 give (580, 400).
                if (Checks.areEqual(task.presetId, "airport")) {
                    task.contextChanged = true;
                    ActionCategories landscape = task.context.getGlView().getLandscapeNest().landscape;
                    SkyModel sky = landscape.getView().getSkyRenderState();
                    sky.modeProperty.setValue(SkyModel.PROPERTIES[9], new Vector2(sky.width * 0.58F, sky.height - 200.0F * landscape.getView().pixelRatio));
                    // After the value is set, the sky is invalidated and its onChange fires with
                    // null.
                    sky.invalidate();
                    sky.onChange.dispatch(null);
                }

                // Every preset redraws and posts the follow-up DispatchingTask on the host's
                // thread.
                host.getRenderer().requestRedraw();
                host.getThreadController().post(new DispatchingTask(4, host, bridge));
                return UnitValue.INSTANCE;
            }
            case 16: {
                WallpaperPreloadTask preloadTask = (WallpaperPreloadTask) first;
                LoadingPage page = (LoadingPage) second;
                String message = (String) third;
                // The icon is loaded only while the wallpaper engine has not been destroyed.
                if (!preloadTask.engine.destroyed) {
                    page.loadIcon(message);
                }

                return UnitValue.INSTANCE;
            }
            case 17: {
                WallpaperPreloadTask preloadTask = (WallpaperPreloadTask) first;
                CompositeTask glPreloadTask = (CompositeTask) second;
                ThreadBoundObject threadController = (ThreadBoundObject) third;
                MpLoggerKt.p("Before main/add(glPreloadTask)");
                // The thread-switch wrapper is added only to a preload task that has not finished,
                // while the CompositeTaskAction is posted in every case.
                if (!preloadTask.isFinished()) {
                    preloadTask.add(new ThreadSwitchTask(glPreloadTask, "glPreload-thread-switch"));
                }

                threadController.post(new CompositeTaskAction(glPreloadTask, 3));
                return UnitValue.INSTANCE;
            }
            default: {
                YoWindowApp app = (YoWindowApp) first;
                LoadingPage page = (LoadingPage) second;
                String message = (String) third;
                // Same guard as case 16, but based on the app's disposed flag.
                if (!app.disposed) {
                    page.loadIcon(message);
                }

                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * General constructor. Note that selector is the second parameter, after firstArg.
     */
    public DispatchTask(Object firstArg, int selector, Object secondArg, Object thirdArg) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
