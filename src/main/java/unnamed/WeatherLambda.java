/*
 * One callback class that carries fifteen unrelated one-argument handlers. The kind value fixed at
 * construction picks which switch branch invoke runs and how the four untyped slots, first to
 * fourth, are cast there. Branches cover filtering weather change events, turning disk JSON into
 * weather cache entries, finishing landscape loads, fling and scroll steps, a frame-driven
 * animation clock, summing list item sizes, building an editor session, building textures, and
 * deciding whether a worker downloads weather. Typed constructors set kind and slot order for
 * kinds 7, 8, 13 and 14. Most branches return UnitValue.INSTANCE.
 */
package unnamed;

import androidx.work.ListenableWorker;

import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetKt;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetState;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetKt;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rs.core.RsError;

import yo.host.worker.WeatherDownloadWorker;

public final class WeatherLambda implements ScopeInitializer {
    // Selects which of the callbacks in invoke() this instance runs.
    public final int kind;
    /**
     * The four slots hold branch-specific values whose types depend on kind. If a slot's value
     * does not fit the cast its kind's branch makes, invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Generic constructor for kinds without a typed constructor; the caller must order the slots
     * the way that kind's branch casts them.
     */
    public WeatherLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Constructor for kind 13. The key string goes into first and the cache into second, matching
     * the casts in that branch.
     */
    public WeatherLambda(WeatherCache w, String str, JsonDiskLoad jsonDiskLoadTask, WeatherCacheLoadTask weatherCacheLoadTask) {
        this.kind = 13;
        this.second = w;
        this.first = str;
        this.third = jsonDiskLoadTask;
        this.fourth = weatherCacheLoadTask;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared return value for the branches that produce no result.
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                String requestId = (String) this.first;
                String locationId = (String) this.second;
                String changedName = ((ChangeEvent) this.third).name;
                CurrentWeatherRepository currentWeatherRepository = (CurrentWeatherRepository) this.fourth;
                WeatherCacheEntry weatherCacheEntry = (WeatherCacheEntry) obj;
                // Restarts the countdown only for a "current" request where either the captured
                // location id or the entry's location id matches the changed name. A null entry
                // leaves only the location id to compare. For example, requestId "current",
                // locationId "a" and event name "a" restarts; requestId "forecast" never does
                // here.
                if (AppUtilsKt.equalsNullSafe(requestId, "current") && (AppUtilsKt.equalsNullSafe(locationId, changedName) || AppUtilsKt.equalsNullSafe(weatherCacheEntry != null ? weatherCacheEntry.locationId : null, changedName))) {
                    currentWeatherRepository.restartCountdown();
                }
                return unit;
            case 1:
                FloatHolder floatHolder = (FloatHolder) this.first;
                FlingAnimator flingAnimator = (FlingAnimator) this.second;
                FloatHolder targetHolder = (FloatHolder) this.third;
                ModelHolder4 modelHolder4 = (ModelHolder4) this.fourth;
                SubscriptionEntry subscriptionEntry = (SubscriptionEntry) obj;
                float floatValue = ((Number) subscriptionEntry.valueState.getValue()).floatValue();
                // delta is how far the tracked value has moved since the previous call.
                float delta = floatValue - floatHolder.value;
                float mapped = flingAnimator.map(delta);
                // Stores the current value so the next call measures only the new movement.
                floatHolder.value = ((Number) subscriptionEntry.valueState.getValue()).floatValue();
                // The target gets the result of the owner's secondary function applied to the
                // entry's queue.
                targetHolder.value = ((Number) ((ScopeInitializer) subscriptionEntry.owner.secondary).invoke(subscriptionEntry.queue)).floatValue();
                // If the mapped movement differs from the raw delta by more than half a unit, the
                // entry is deactivated and its policy runs. For example, a delta of 10 mapped to 9
                // leaves a gap of 1, so it stops.
                if (Math.abs(delta - mapped) > 0.5f) {
                    subscriptionEntry.activeState.setValue(Boolean.FALSE);
                    subscriptionEntry.policy.invoke();
                }
                // Only null-checks modelHolder4; a null value throws here after the update has
                // already run.
                modelHolder4.getClass();
                return unit;
            case 2:
                DocumentsLandscapeRepository documentsLandscapeRepository = (DocumentsLandscapeRepository) this.first;
                LandscapeViewItem landscapeViewItem = (LandscapeViewItem) this.second;
                LandscapeItemTask landscapeItemTask = (LandscapeItemTask) this.third;
                ScopeInitializer scopeInitializer = (ScopeInitializer) this.fourth;
                ((PendingResponse) obj).getClass();
                // The argument is only null-checked. The pending load for this landscape id is
                // cleared before the result is handed on, and the callback runs only when the task
                // produced an item.
                documentsLandscapeRepository.pendingLoads.remove(landscapeViewItem.landscapeId);
                LandscapeViewItem resultItem = (LandscapeViewItem) landscapeItemTask.items;
                if (resultItem != null) {
                    scopeInitializer.invoke(resultItem);
                }
                return unit;
            case 3:
                FileLandscapeRepository fileLandscapeRepository = (FileLandscapeRepository) this.first;
                LandscapeViewItem fileItem = (LandscapeViewItem) this.second;
                LandscapeItemTask fileItemTask = (LandscapeItemTask) this.third;
                ScopeInitializer fileCallback = (ScopeInitializer) this.fourth;
                ((PendingResponse) obj).getClass();
                // Same flow as the previous branch, against the file repository's loadingTasks
                // map.
                fileLandscapeRepository.loadingTasks.remove(fileItem.landscapeId);
                LandscapeViewItem fileResultItem = (LandscapeViewItem) fileItemTask.items;
                if (fileResultItem != null) {
                    fileCallback.invoke(fileResultItem);
                }
                return unit;
            case 4:
                String forecastRequestId = (String) this.first;
                String forecastLocationId = (String) this.second;
                String forecastChangedName = ((ChangeEvent) this.third).name;
                WeatherForecast weatherForecast = (WeatherForecast) this.fourth;
                WeatherCacheEntry forecastEntry = (WeatherCacheEntry) obj;
                // Same filter as kind 0 but for "forecast" requests, restarting the forecast
                // timer.
                if (AppUtilsKt.equalsNullSafe(forecastRequestId, "forecast") && (AppUtilsKt.equalsNullSafe(forecastLocationId, forecastChangedName) || AppUtilsKt.equalsNullSafe(forecastEntry != null ? forecastEntry.locationId : null, forecastChangedName))) {
                    weatherForecast.restartTimer();
                }
                return unit;
            case 5:
                // Delegates to the group subscription sheet helper with the boolean argument and
                // returns its result instead of unit.
                return GroupSubscriptionSheetKt.w((ScopeInitializer) this.first, (ScopeInitializer) this.second, (NpSource) this.third, (GroupSubscriptionSheetState) this.fourth, (Boolean) obj);
            case 6:
                MutableValue mutableValue = (MutableValue) this.first;
                ComposeEffectHolder transition = (ComposeEffectHolder) this.second;
                FloatHolder scaleHolder = (FloatHolder) this.third;
                NpSource npSource = (NpSource) this.fourth;
                // The argument is this frame's time.
                long longValue = ((Long) obj).longValue();
                ValueHolder7 valueHolder7 = (ValueHolder7) mutableValue.getValue();
                // When mutableValue holds a ValueHolder7, its number overrides the frame time used
                // for play time.
                long frameTime = valueHolder7 != null ? ((Number) valueHolder7.getValue()).longValue() : longValue;
                long startTime = transition.lastFrameTime;
                ObjectArrayList2 animations = transition.effects;
                // On the first frame, while lastFrameTime is still Long.MIN_VALUE, or after the
                // scale from npSource changes, the clock re-bases on this frame. Every animation
                // is then flagged so that its next run resets its start time.
                if (startTime == Long.MIN_VALUE || scaleHolder.value != ResultUtils.getScale(npSource.getNp())) {
                    transition.lastFrameTime = longValue;
                    Object[] resetElements = animations.elements;
                    int resetCount = animations.size;
                    for (int index = 0; index < resetCount; index++) {
                        FloatAnimationState floatAnimationState = (FloatAnimationState) resetElements[index];
                        floatAnimationState.isReversed = true;
                    }
                    scaleHolder.value = ResultUtils.getScale(npSource.getNp());
                }
                float scale = scaleHolder.value;
                // A zero scale snaps every animation to its target value. It also avoids the
                // division by scale in the other branch.
                if (scale == 0.0f) {
                    Object[] finishElements = animations.elements;
                    int finishCount = animations.size;
                    for (int index = 0; index < finishCount; index++) {
                        FloatAnimationState finishedState = (FloatAnimationState) finishElements[index];
                        Object targetValue = finishedState.animation.targetValue;
                        finishedState.state.setValue(targetValue);
                        finishedState.isReversed = true;
                    }
                } else {
                    // Play time is the time elapsed since lastFrameTime divided by scale; for
                    // example, 200 elapsed at scale 2 gives 100.
                    long playTime = (long) ((frameTime - transition.lastFrameTime) / scale);
                    Object[] runElements = animations.elements;
                    int runCount = animations.size;
                    boolean allFinished = true;
                    for (int index = 0; index < runCount; index++) {
                        FloatAnimationState animationState = (FloatAnimationState) runElements[index];
                        // isRunning is assigned the finished result below, so true means this
                        // animation already completed and is skipped.
                        boolean finished = animationState.isRunning;
                        if (!finished) {
                            animationState.parent.isActive.setValue(false);
                            if (animationState.isReversed) {
                                animationState.isReversed = false;
                                // A flagged animation starts at the current play time, so its
                                // elapsed time begins at zero on this frame.
                                animationState.startTimeNanos = playTime;
                            }
                            long elapsed = playTime - animationState.startTimeNanos;
                            Object animatedValue = animationState.animation.getValueFromNanos(elapsed);
                            animationState.state.setValue(animatedValue);
                            // The elapsed time is measured from the animation's own start, so
                            // animations re-based at different frames advance independently.
                            finished = animationState.animation.isFinishedFromNanos(elapsed);
                            animationState.isRunning = finished;
                        }
                        if (!finished) {
                            allFinished = false;
                        }
                    }
                    // isVisible stays true while at least one animation is unfinished.
                    transition.isVisible.setValue(Boolean.valueOf(true ^ allFinished));
                }
                return unit;
            case 7:
                LandscapeLoadTask2 landscapeLoadTask = (LandscapeLoadTask2) this.third;
                LandscapeOrganizerViewModel landscapeOrganizerViewModel = (LandscapeOrganizerViewModel) this.fourth;
                String selectionId = (String) this.first;
                String selectionName = (String) this.second;
                PendingResponse pendingResponse = (PendingResponse) obj;
                int marker = LandscapeOrganizerViewModel.$stable;
                pendingResponse.getClass();
                // The argument is only null-checked; the selection finishes with the captured id
                // and name only when the load task succeeded.
                if (landscapeLoadTask.isSuccess()) {
                    landscapeOrganizerViewModel.finishSelection(new LandscapeSelectionResult(selectionId, selectionName, null), 10);
                }
                return unit;
            case 8:
                List list = (List) this.first;
                IntBox intBox = (IntBox) this.second;
                List expectedItems = (List) this.third;
                ListItemPlaceable listItemPlaceable = (ListItemPlaceable) this.fourth;
                ItemLayout itemLayout = (ItemLayout) obj;
                PackedSizeList sizeList = itemLayout.sizes;
                // A missing size list counts as zero items, so total stays 0.
                int count = sizeList != null ? sizeList.count() : 0;
                int total = 0;
                for (int position = 0; position < count; position++) {
                    Orientation orientation = listItemPlaceable.layoutDirection;
                    PackedSizeList currentSizes = itemLayout.sizes;
                    // Each packed long holds two ints. Vertical layout sums the low 32 bits; any
                    // other orientation sums the high 32 bits. For example, 0x0000000A00000014
                    // adds 20 vertically and 10 otherwise.
                    total += orientation == Orientation.Vertical ? (int) ((currentSizes != null ? currentSizes.get(position) : 0L) & (-1)) : (int) ((currentSizes != null ? currentSizes.get(position) : 0L) >> 32);
                }
                // With a null list the computed total is not recorded, but the counter below still
                // advances.
                if (list != null) {
                    list.add(Integer.valueOf(total));
                }
                // The counter grows by one per call until it equals the expected list's size, then
                // stays there.
                if (intBox.value != expectedItems.size()) {
                    intBox.value++;
                }
                return unit;
            case 9:
                InputSessionHolder sessionHolder = (InputSessionHolder) this.first;
                ResultCache resultCache = (ResultCache) this.second;
                SubcomposeLayoutHolder subcomposeLayoutHolder = (SubcomposeLayoutHolder) this.third;
                LayoutInfo layoutInfo = (LayoutInfo) this.fourth;
                DisposableScope disposableScope = (DisposableScope) obj;
                // Builds a new editor session from the three captured values, marks it closed,
                // stores it in the holder, and returns a kind-2 disposable bound to that holder.
                EditorSession editorSession = new EditorSession();
                editorSession.counts = resultCache;
                editorSession.flags = subcomposeLayoutHolder;
                editorSession.holder = layoutInfo;
                editorSession.closed = true;
                sessionHolder.session = editorSession;
                return new KindedDisposable(sessionHolder, 2);
            case 10:
                FloatHolder scrolledHolder = (FloatHolder) this.first;
                ImportLandscapeController importLandscapeController = (ImportLandscapeController) this.second;
                EdgeStretchHandler edgeStretchHandler = (EdgeStretchHandler) this.third;
                ScrollStepBlock scrollStepBlock = (ScrollStepBlock) this.fourth;
                SubscriptionEntry scrollEntry = (SubscriptionEntry) obj;
                androidx.compose.runtime.MutableState mutableState = scrollEntry.valueState;
                NoArgAction noArgAction = scrollEntry.policy;
                androidx.compose.runtime.MutableState activeState = scrollEntry.activeState;
                // pending is how far the target value has moved beyond what has already been
                // scrolled.
                float pending = ((Number) mutableState.getValue()).floatValue() - scrolledHolder.value;
                if (!JsonUtils.isNegligible(pending)) {
                    // Whatever scrollBy does not consume is the remainder. A non-negligible
                    // remainder deactivates the entry, runs its policy, and leaves the scrolled
                    // total unchanged.
                    float remainder = pending - importLandscapeController.scrollBy(edgeStretchHandler, pending);
                    if (!JsonUtils.isNegligible(remainder)) {
                        activeState.setValue(Boolean.FALSE);
                        noArgAction.invoke();
                        return unit;
                    }
                    // The full pending amount is recorded only when scrollBy consumed all of it,
                    // apart from a negligible part.
                    scrolledHolder.value += pending;
                }
                // The step block then decides from the running total whether to stop as well.
                if (((Boolean) scrollStepBlock.invoke(scrolledHolder.value)).booleanValue()) {
                    activeState.setValue(Boolean.FALSE);
                    noArgAction.invoke();
                }
                return unit;
            case 11:
                // Delegates to the one-tap sheet helper with the boolean argument and returns its
                // result.
                return OneTapBottomSheetKt.p((ScopeInitializer) this.first, (ScopeInitializer) this.second, (NpSource) this.third, (OneTapBottomSheetState) this.fourth, (Boolean) obj);
            case 12:
                DisposableResource disposableResource = (SpriteTreeDiskLoadTask) this.first;
                BatchRenderer batchRenderer = (BatchRenderer) this.second;
                SplineRibbonRenderer splineRibbonRenderer = (SplineRibbonRenderer) this.third;
                SplineRibbonRenderer otherRibbonRenderer = (SplineRibbonRenderer) this.fourth;
                ((PendingResponse) obj).getClass();
                SpriteTree spriteTree = disposableResource.spriteTree;
                // A null sprite tree is reported through ThrowHelpers.throwIllegalState, and the
                // branch returns null without building any textures.
                if (spriteTree == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                // The three textures are built by name from the same loaded tree and stored on the
                // renderers.
                batchRenderer.anchor = spriteTree.buildTexture("rhomb_classic");
                splineRibbonRenderer.cell = spriteTree.buildTexture("rope1");
                otherRibbonRenderer.cell = spriteTree.buildTexture("rope2");
                return unit;
            case 13:
                WeatherCache weatherCache = (WeatherCache) this.second;
                String cacheKey = (String) this.first;
                JsonDiskLoad jsonDiskLoad = (JsonDiskLoad) this.third;
                WeatherCacheLoadTask weatherCacheLoadTask = (WeatherCacheLoadTask) this.fourth;
                ((PendingResponse) obj).getClass();
                // The key leaves expiredEntries first, whether or not the disk JSON loaded.
                weatherCache.expiredEntries.remove(cacheKey);
                kotlinx.serialization.json.JsonObject json = jsonDiskLoad.json;
                // A fresh entry is built from the task's request. When no JSON was read, it is
                // stored with only what that request gave it.
                WeatherCacheEntry entry = AngleMath.createWeatherRequest(weatherCacheLoadTask.request);
                if (json != null) {
                    entry.locationId = JsonUtils.getJsonStringOr(json, "locationId", "");
                    String loadedRequestId = JsonUtils.getJsonStringOr(json, "requestId", "");
                    entry.requestId = loadedRequestId;
                    // Only "current", "forecast" and "nowcasting" are parsed further; any other id
                    // is logged and the entry keeps only the ids read above.
                    if (loadedRequestId.equals("current") || entry.requestId.equals("forecast") || entry.requestId.equals("nowcasting")) {
                        entry.readJson(json);
                        kotlinx.serialization.json.JsonElement weatherElement = json.get("weather");
                        // Weather data comes from "weather" and falls back to "weatherModel".
                        // stale is set true when either object is found, and only then is that
                        // object written into the entry.
                        kotlinx.serialization.json.JsonObject weatherJson = weatherElement != null ? JsonElements.asJsonObject(weatherElement) : null;
                        if (weatherJson == null) {
                            kotlinx.serialization.json.JsonElement modelElement = json.get("weatherModel");
                            weatherJson = modelElement != null ? JsonElements.asJsonObject(modelElement) : null;
                        }
                        entry.stale = weatherJson != null;
                        if (weatherJson != null) {
                            entry.writeJson(weatherJson);
                        }
                        entry.updatedAt = WeatherCacheEntry.normalizeTime(JsonUtils.getJsonString(json, "successfulDownloadTime"));
                        entry.expiresAt = WeatherCacheEntry.normalizeTime(JsonUtils.getJsonString(json, "downloadTime"));
                        // A missing "expireAgeSec" gives a cache time of 0.
                        entry.cacheTime = JsonUtils.getJsonInt(json, "expireAgeSec", 0);
                        kotlinx.serialization.json.JsonObject errorJson = JsonUtils.getJsonObject(json, "error");
                        if (errorJson != null) {
                            // An error object must carry an "id", or requireNonNull throws; the
                            // message may be null.
                            entry.error = new RsError(Objects.requireNonNull(JsonUtils.getJsonString(errorJson, "id")), JsonUtils.getJsonString(errorJson, "message"), (String) null);
                        }
                        entry.updateId = JsonUtils.getJsonString(json, "stationId");
                    } else {
                        DebugLog.reportValue("requestId", entry.requestId, "unexpected requestId");
                    }
                }
                int flagLevel = RuntimeFlags.level;
                // The thread check runs before the cache map and listeners are touched.
                EngineLocator.current().checkThread();
                String entryLocationId = entry.locationId;
                String entryRequestId = entry.requestId;
                String entryLocale = entry.locale;
                // The map key joins ViewBridge.substringAfterColon of the location id, the request
                // id and the locale with underscores. Entries with the same three parts replace
                // each other.
                weatherCache.entriesByKey.put(StringConcat.concat(StringConcat.concat(ViewBridge.substringAfterColon(entryLocationId), "_", entryRequestId), "_", entryLocale), entry);
                ChangeEvent changeEvent = new ChangeEvent(entry.locationId, entry.requestId);
                // Entries that carried weather data are marked loaded before listeners hear of the
                // change.
                if (entry.stale) {
                    entry.loaded = true;
                }
                weatherCache.activeEntries.dispatch(changeEvent);
                // The entry is attached to the task even if it was cancelled; only done is skipped
                // for a cancelled task.
                weatherCacheLoadTask.cachedWeather = entry;
                if (!weatherCacheLoadTask.isCancelled()) {
                    weatherCacheLoadTask.done();
                }
                return unit;
            default:
                WeatherDownloadWorker weatherDownloadWorker = (WeatherDownloadWorker) this.third;
                String firstValue = (String) this.first;
                String secondValue = (String) this.second;
                String thirdValue = (String) this.fourth;
                WeatherCacheEntry cachedEntry = (WeatherCacheEntry) obj;
                // A null entry, or one for which isExpired(-1L) is false, loads weather with the
                // three strings. Otherwise the worker's completer is set to success without
                // loading.
                if (cachedEntry == null || !cachedEntry.isExpired(-1L)) {
                    weatherDownloadWorker.loadWeather(firstValue, secondValue, thirdValue);
                } else {
                    weatherDownloadWorker.getCompleter().set(ListenableWorker.Result.success());
                }
                return unit;
        }
    }

    /**
     * Constructor for kind 7: the load task sits in third, the view model in fourth, and the
     * selection id and name in first and second.
     */
    public WeatherLambda(LandscapeLoadTask2 loadTask, LandscapeOrganizerViewModel viewModel, String selectionId, String selectionName) {
        this.kind = 7;
        this.third = loadTask;
        this.fourth = viewModel;
        this.first = selectionId;
        this.second = selectionName;
    }

    // The int argument is not used.
    public WeatherLambda(ArrayList list, IntBox intBox, List expectedItems, int ignored, ListItemPlaceable listItemPlaceable) {
        // Kind 8 branch accepts a null list and then only advances the counter.
        this.kind = 8;
        this.first = list;
        this.second = intBox;
        this.third = expectedItems;
        this.fourth = listItemPlaceable;
    }

    /**
     * Constructor for the default branch: kind 14 matches no case label. The worker sits in third
     * while the last string goes into fourth.
     */
    public WeatherLambda(WeatherDownloadWorker worker, String firstValue, String secondValue, String thirdValue) {
        this.kind = 14;
        this.third = worker;
        this.first = firstValue;
        this.second = secondValue;
        this.fourth = thirdValue;
    }
}
