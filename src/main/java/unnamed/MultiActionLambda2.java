/*
 * Packs many unrelated two-argument callbacks into one NoArgAction. The constructor stores an
 * opcode and two untyped arguments, and invoke switches on the opcode and casts firstArg and
 * secondArg to the types that case expects. Most cases return Unit.INSTANCE. Some return a built
 * object: a lazy item provider, a looping sound stream, a dialog, or a delegate's result. Any
 * opcode outside 0 to 28 falls into default and is treated as a landscape load failure. The caller
 * must pair each opcode with arguments of the matching types, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.vk.id.VKIDUser;
import com.vk.id.multibranding.OAuthListWidgetAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.host.ui.options.NotificationSettingsActivity;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.moment.MomentController;
import yo.lib.mp.window.edit.NativePickPhotoPage;
import yo.location.ui.mp.search.view.LocationSearchView;
import yo.radar.view.TimeLineSeekBar;
import yo.radar.view.WeatherCellsBar;

/**
 * Holds no state between calls; each invoke reruns the selected case on the same two arguments.
 */
public final class MultiActionLambda2 implements NoArgAction {
    /**
     * Chooses the switch branch in invoke and with it the meaning and types of both arguments.
     */
    public final int opcode;
    public final Object firstArg;
    public final Object secondArg;

    public MultiActionLambda2(int opcode, Object firstArg, Object secondArg) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Convenience form for the key-event action: it fixes opcode 13 with the fragment and the
     * event.
     */
    public MultiActionLambda2(MainFragment fragment, KeyEvent event, long eventTime) {
        this.opcode = 13;
        this.firstArg = fragment;
        this.secondArg = event;
    }

    @Override public final Object invoke() {
        int opcode = this.opcode;
        Unit unit = Unit.INSTANCE;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (opcode) {
            // Reports a landscape load exception to Crashlytics with the load path, the formatted
            // stack trace and the exception text as custom keys. In strict mode it then rethrows
            // the exception unchecked.
            default: {
                LandscapeLoadTask2 loadTask = (LandscapeLoadTask2) firstArg;
                Exception e = (Exception) secondArg;
                CrashlyticsReporter.setCustomKey("path", loadTask.path);
                CrashlyticsReporter.setCustomKey("e", MpLoggerKt.formatStackTrace(e));
                CrashlyticsReporter.setCustomKey("e2", e.toString());
                CrashlyticsReporter.logException(e);
                if (ClockFlags.strictMode) {
                    // sneakyThrow never returns; writing throw lets the compiler treat the case as
                    // ending here.
                    throw sneakyThrow(e);
                }
                return unit;
            }
            case 0: {
                LandscapeInfo.ThreadInitTask threadInitTask = (LandscapeInfo.ThreadInitTask) firstArg;
                LandscapeInfo landscapeInfo = (LandscapeInfo) secondArg;
                return threadInitTask.initLandscape(landscapeInfo);
            }
            case 1: {
                LandscapeOrganizerViewModel landscapeOrganizerViewModel = (LandscapeOrganizerViewModel) firstArg;
                StatusEvent statusEvent = (StatusEvent) secondArg;
                CallbackAdapter2 navigationHolder = landscapeOrganizerViewModel.navigationHolder;
                // With no navigation holder set, the status event is dropped.
                if (navigationHolder != null) {
                    navigationHolder.invoke(statusEvent);
                }
                return unit;
            }
            case 2: {
                LandscapeOrganizerViewModel landscapeOrganizerViewModel = (LandscapeOrganizerViewModel) firstArg;
                ToastMessage toastMessage = (ToastMessage) secondArg;
                int state = LandscapeOrganizerViewModel.$stable;
                LandscapeOrganizerHandler toastHost = landscapeOrganizerViewModel.onShowToast;
                // onShowToast must be set before this runs, otherwise the uninitialized-property
                // error is thrown. The throw null ends the case either way.
                if (toastHost == null) {
                    KtHelpers.throwUninitialized("onShowToast");
                    throw null;
                }
                toastHost.invoke(toastMessage);
                return unit;
            }
            case 3: {
                LandscapeInfo.OrientationInfo orientationInfo = (LandscapeInfo.OrientationInfo) firstArg;
                LandscapeInfo landscapeInfo = (LandscapeInfo) secondArg;
                // Clears the orientation transform first, so that the landscape's invalidate and
                // apply, and then the collection-wide apply, see the reset value.
                orientationInfo.setTransform(null);
                landscapeInfo.invalidateAll();
                landscapeInfo.apply();
                LandscapeInfoCollection.apply();
                return unit;
            }
            // Builds the key map for the visible window of a lazy list. Example: nearestRange
            // 3..10 with 8 items gives iMin = 7, a 5-slot array and offset code = 3. With
            // intervals covering 0..4 and 5..9, the first interval yields keys 3 and 4 and the
            // second yields keys 5, 6 and 7.
            case 4: {
                DerivedSnapshotState computedState = (DerivedSnapshotState) firstArg;
                ModifierState modifierState = (ModifierState) secondArg;
                ScopeBlock scopeBlock = (ScopeBlock) computedState.getValue();
                WindowedValueProvider windowedValueProvider = (WindowedValueProvider) modifierState.scrollPosition.nodes;
                kotlin.ranges.IntRange nearestRange = (kotlin.ranges.IntRange) windowedValueProvider.getValue();
                ActivityResultController lazyPagingItems = new ActivityResultController();
                ActivityResultController intervalArray = scopeBlock.buffer;
                int i = nearestRange.getFirst();
                // A negative start fails the argument check; a start past the item count falls
                // into the empty branch below.
                if (i < 0) {
                    Checks.failArgument("negative nearestRange.first");
                }
                int iMin = Math.min(nearestRange.getLast(), intervalArray.code - 1);
                // An empty window stores the empty map, an empty array and offset 0.
                if (iMin < i) {
                    TypeCountMap emptyMap = CountMaps.EMPTY;
                    emptyMap.getClass();
                    lazyPagingItems.store = emptyMap;
                    lazyPagingItems.extra = new Object[0];
                    lazyPagingItems.code = 0;
                } else {
                    int i2 = (iMin - i) + 1;
                    lazyPagingItems.extra = new Object[i2];
                    lazyPagingItems.code = i;
                    TypeCountMap keyIndexMap = new TypeCountMap();
                    ObjectArrayList2 intervals = (ObjectArrayList2) intervalArray.store;
                    if (i < 0 || i >= intervalArray.code) {
                        Failures.failIndex(ModifierUtils.builderWith(i, "Index ", ", size ").append(intervalArray.code).toString());
                    }
                    if (iMin < 0 || iMin >= intervalArray.code) {
                        Failures.failIndex(ModifierUtils.builderWith(iMin, "Index ", ", size ").append(intervalArray.code).toString());
                    }
                    if (iMin < i) {
                        Checks.failArgument("toIndex (" + iMin + ") should be not smaller than fromIndex (" + i + ")");
                    }
                    // Finds the interval that holds index i. The loop then walks the following
                    // intervals until one starts after iMin.
                    int e2 = ViewBridge.binarySearchKey(i, intervals);
                    int i3 = ((SourceRange) intervals.content[e2]).startIndex;
                    while (i3 <= iMin) {
                        SourceRange sourceRange = (SourceRange) intervals.content[e2];
                        ModelHolder modelHolder = sourceRange.source;
                        int i4 = sourceRange.startIndex;
                        // Limits the loop to the part of this interval that lies inside the window
                        // i..iMin.
                        for (int iMax = Math.max(i, i4); iMax <= Math.min(iMin, (i4 + sourceRange.size) - 1); iMax++) {
                            DefaultLazyKey indexKey = new DefaultLazyKey(iMax);
                            keyIndexMap.put(indexKey, iMax);
                            ((Object[]) lazyPagingItems.extra)[iMax - lazyPagingItems.code] = indexKey;
                        }
                        i3 += ((SourceRange) intervals.content[e2]).size;
                        e2++;
                    }
                    lazyPagingItems.store = keyIndexMap;
                }
                return new LazyItemProvider(modifierState, scopeBlock, lazyPagingItems);
            }
            case 5: {
                EntrySource entrySource = (EntrySource) firstArg;
                EntryOptions entryOptions = (EntryOptions) secondArg;
                EmptyMapping emptyMapping = EmptyMapping.INSTANCE;
                return new MappedEntry(entrySource, emptyMapping, entryOptions);
            }
            case 6: {
                WeatherModel weatherModel = (WeatherModel) firstArg;
                LocationInfo locationInfo = (LocationInfo) secondArg;
                // Once the model has started, the change is ignored.
                if (weatherModel.started) {
                    return unit;
                }
                // Copies the new location into the current one only when they differ and a current
                // location exists.
                if (!KtHelpers.equalsNullSafe(weatherModel.getCurrentLandscape(), locationInfo)) {
                    LocationInfo current = weatherModel.getCurrentLandscape();
                    if (current != null) {
                        current.copyFrom(locationInfo);
                    }
                }
                ((ThreadBoundObject) weatherModel.threadController).checkThread();
                // Marks a pending change as changed and then clears it. This happens on the
                // model's thread, which checkThread enforces.
                weatherModel.getOrCreatePendingChange().changed = true;
                weatherModel.clearPendingChange();
                return unit;
            }
            case 7: {
                Holder holder = (Holder) firstArg;
                CacheLoadTask cacheLoadTask = (CacheLoadTask) secondArg;
                Exception e3 = (Exception) holder.value;
                // In strict mode a stored exception is rethrown. Otherwise a fixed
                // IllegalStateException is logged and the load task finishes with a generic error.
                if (e3 != null && ClockFlags.strictMode) {
                    throw sneakyThrow(e3);
                }
                CrashlyticsReporter.logException(new IllegalStateException("LocationManager.db transaction error, LocationManager db was not loaded."));
                cacheLoadTask.errorFinish(new RsError("error", "Error", (String) null));
                return unit;
            }
            case 8: {
                LocationOnboardingController locationOnboardingController = (LocationOnboardingController) firstArg;
                LocationInfoLoadTask locationInfoLoadTask = (LocationInfoLoadTask) secondArg;
                locationOnboardingController.onIpLocationTaskFinished(locationInfoLoadTask);
                return unit;
            }
            case 9: {
                LocationSearchController searchController = (LocationSearchController) firstArg;
                String str = (String) secondArg;
                // Linear search for the LocationItem whose id matches; i5 ends as -1 when none
                // does. Example: for items [header, A, B] and the id of B, position is 2.
                List entries = (List) searchController.itemsState.value;
                Iterator it = entries.iterator();
                int i5 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i5 = -1;
                        break;
                    }
                    ListEntry entry = (ListEntry) it.next();
                    if ((entry instanceof LocationItem) && str.equals(((LocationItem) entry).locationId)) {
                        break;
                    }
                    i5++;
                }
                if (i5 != -1) {
                    MpLoggerKt.d("LocationSearchController", "onWeatherLoadingFinished: " + str + ", position=" + i5);
                    Object item = entries.get(i5);
                    item.getClass();
                    searchController.loadWeatherForItem((LocationItem) item);
                    // Loads weather for the found item and then dispatches its position. An
                    // unknown id does neither.
                    searchController.tickEvent.dispatch(i5);
                    return unit;
                }
                return unit;
            }
            case 10: {
                LocationSearchView searchView = (LocationSearchView) firstArg;
                PressEvent pressEvent = (PressEvent) secondArg;
                // A pressed entry that is not in the list (index -1) causes no scroll.
                int index = searchView.controller.listModel.items.indexOf(pressEvent.entry);
                if (index >= 0) {
                    searchView.getList().scrollTo(index);
                    return unit;
                }
                return unit;
            }
            case 11: {
                LandscapeView2 landscapeView2 = (LandscapeView2) firstArg;
                SwingingSprite swingingSprite = (SwingingSprite) secondArg;
                SoundManager animalHost = landscapeView2.getContext().owner;
                String clipName = swingingSprite.getClipName();
                clipName.getClass();
                // Each call makes its own loader with caching turned off, and the stream it
                // creates is returned to the caller.
                SkinLoader tween = new SkinLoader(animalHost, 3);
                tween.cacheEnabled = false;
                SoundStream soundTrack = tween.getOrCreateItem(clipName);
                // loops -1 with loopEnabled loops the sound once loaded.
                soundTrack.loops = -1;
                soundTrack.loopEnabled = true;
                soundTrack.setVolume(swingingSprite.getSoundGain());
                return soundTrack;
            }
            case 12: {
                MainFragment mainFragment = (MainFragment) firstArg;
                LocationSearchView searchView = (LocationSearchView) secondArg;
                mainFragment.closeLocationSearch(false);
                // Closes the search first. The follow-up is posted to the main handler, so it runs
                // after the current call returns.
                mainFragment.mainHandler.post(new BackupRunnable(19, mainFragment, searchView));
                return unit;
            }
            case 13: {
                MainFragment mainFragment = (MainFragment) firstArg;
                KeyEvent event = (KeyEvent) secondArg;
                int keyCode = event.getKeyCode();
                // The stage gets the key first. If it consumes the key, the fragment does nothing
                // more.
                if (mainFragment.getWindowController().getGlView().getPresenter().requireStage().dispatchKey(new RsKeyEventMessage(event))) {
                    return unit;
                }
                // Only key-down events act; key-up events and other keys return without effect.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        LocationModel timeState = mainFragment.getWindowController().getGlView().model.momentController.getMoment();
                        boolean debug = ClockFlags.enabled;
                        // Back while live posts fragment task 7. Back while viewing another time
                        // goes live instead, so a second back press then reaches task 7.
                        if (timeState.live) {
                            EngineLocator.main().post(new MainFragmentTask(mainFragment, 7));
                            return unit;
                        }
                        mainFragment.getWindowController().getGlView().model.momentController.goLive();
                        return unit;
                    }
                    if (keyCode == KeyEvent.KEYCODE_SPACE) {
                        boolean debug = ClockFlags.enabled;
                        mainFragment.getTestController().toggle();
                        return unit;
                    }
                    return unit;
                }
                return unit;
            }
            case 14: {
                MomentWeatherController weatherController = (MomentWeatherController) firstArg;
                FreshnessChecker freshnessChecker = (FreshnessChecker) secondArg;
                if (weatherController.isDisposed) {
                    return unit;
                }
                // On the pending checker's thread, copies the fetch time, the max age (written
                // only when it changed) and the observers from the incoming checker. Then this
                // controller is disposed. A controller that is already disposed is left untouched.
                FreshnessChecker pending = weatherController.pendingUpdates;
                ((ThreadBoundObject) pending.dispatcher).checkThread();
                pending.lastFetchTime = freshnessChecker.lastFetchTime;
                long j = freshnessChecker.maxAge;
                if (pending.maxAge != j) {
                    pending.maxAge = j;
                }
                pending.observers.copyFrom(freshnessChecker.observers);
                weatherController.dispose();
                return unit;
            }
            case 15: {
                CrashlyticsReporter.setCustomKey((String) firstArg, (String) secondArg);
                return unit;
            }
            case 16: {
                NativePickPhotoPage nativePickPhotoPage = (NativePickPhotoPage) firstArg;
                ValueHolder3 holder2 = (ValueHolder3) secondArg;
                return NativePickPhotoPage.callWatchWaitTask(nativePickPhotoPage, holder2);
            }
            case 17: {
                GuideController guideController = (GuideController) firstArg;
                AbstractDialogScreen dialogListener = (AbstractDialogScreen) secondArg;
                // Hooks the dialog's hide, show and timeout to the listener as action kinds 0, 1
                // and 2, and returns the dialog to the caller.
                TimedTask dialog = guideController.host.getNativeUi().getNewFeatureDialog();
                dialog.onHide = new DialogListenerAction(dialogListener, 0);
                dialog.onShow = new DialogListenerAction(dialogListener, 1);
                dialog.onTimeout = new DialogListenerAction(dialogListener, 2);
                return dialog;
            }
            case 18: {
                ModelHolder modelHolder = (ModelHolder) firstArg;
                SpineCallback spineCallback = (SpineCallback) secondArg;
                // The callback fires only when the reference count is zero; otherwise nothing
                // happens.
                boolean z = ((Counter) modelHolder.refCount).get() == 0;
                if (z) {
                    spineCallback.invoke();
                }
                return unit;
            }
            case 19: {
                NewFeatureDialog newFeatureDialog = (NewFeatureDialog) firstArg;
                PermissionRequestFlow permissionFlow = (PermissionRequestFlow) secondArg;
                // A repeating dialog raises the reminder counter by one. The old and new values
                // are passed to invalidateOnChange before the new value is stored.
                if (newFeatureDialog.isRepeating) {
                    AppSettings appSettings = AppSettings.generalGroup;
                    appSettings.getClass();
                    int notificationPermissionGuideRemindCounter = AppSettings.notificationPermissionGuideRemindCounter;
                    int i6 = notificationPermissionGuideRemindCounter + 1;
                    appSettings.invalidateOnChange(Integer.valueOf(notificationPermissionGuideRemindCounter), Integer.valueOf(i6));
                    AppSettings.notificationPermissionGuideRemindCounter = i6;
                }
                // A visible dialog requests the notification permission with request code 1 and
                // the flow's callback. Otherwise the flow simply proceeds.
                if (newFeatureDialog.isVisible) {
                    GuideController controller = permissionFlow.controller;
                    controller.getClass();
                    ((MainFragment) controller.getFragment()).getPermissionUiController().requestPermissions(1, new String[]{"android.permission.POST_NOTIFICATIONS"}, (PermissionResultHandler) permissionFlow.permissionCallback);
                    return unit;
                }
                permissionFlow.proceed();
                return unit;
            }
            case 20: {
                NotificationSettingsActivity.NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsActivity.NotificationSettingsFragment) firstArg;
                String channelId = (String) secondArg;
                Context contextRequireActivity = notificationSettingsFragment.requireActivity();
                contextRequireActivity.getClass();
                // Opens the system settings screen for one notification channel of this app, named
                // by the package and channel id extras.
                Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", contextRequireActivity.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
                contextRequireActivity.startActivity(intent);
                return unit;
            }
            case 21: {
                OAuthListWidgetAnalytics oAuthListWidgetAnalytics = (OAuthListWidgetAnalytics) firstArg;
                Set set = (Set) secondArg;
                return OAuthListWidgetAnalytics.d(oAuthListWidgetAnalytics, set);
            }
            case 22: {
                VKIDUser user = (VKIDUser) firstArg;
                String value = (String) secondArg;
                return OneTapBottomSheetAnalytics.q(user, value);
            }
            case 23: {
                Metrics atlas = (Metrics) firstArg;
                PhotoLoadTask photoLoadTask = (PhotoLoadTask) secondArg;
                // The isDisposed guard keeps the atlas and the task's depth, parallax and water
                // textures from being disposed twice. Each texture that is null is skipped.
                if (!atlas.isDisposed) {
                    atlas.dispose();
                    Metrics atlasContext = photoLoadTask.depthTexture;
                    if (atlasContext != null) {
                        atlasContext.dispose();
                    }
                    Metrics atlasContext2 = photoLoadTask.parallaxTexture;
                    if (atlasContext2 != null) {
                        atlasContext2.dispose();
                    }
                    Metrics atlasContext3 = photoLoadTask.waterTexture;
                    if (atlasContext3 != null) {
                        atlasContext3.dispose();
                    }
                    return unit;
                }
                return unit;
            }
            case 24: {
                PhotoTextureLoadTask photoTextureLoadTask = (PhotoTextureLoadTask) firstArg;
                RsError rsError = (RsError) secondArg;
                boolean debug = ClockFlags.enabled;
                String errorId = rsError.errorId;
                // An error without an id fails the precondition and returns null. Otherwise the
                // task finishes with the same id, a translated title and the original message.
                if (errorId != null) {
                    String title = Localizer.translate("Landscape load error");
                    String message = rsError.getMessage();
                    photoTextureLoadTask.errorFinish(new RsError(errorId, title, message));
                    return unit;
                }
                Preconditions2.fail("Required value was null.");
                return null;
            }
            case 25: {
                MapRoundButton screen = (MapRoundButton) firstArg;
                BooleanRef radarState = (BooleanRef) secondArg;
                if (!screen.isDisposed()) {
                    // The flag picks the radar icon when true and the map icon when false; a
                    // disposed button is left alone.
                    screen.setIcon(radarState.value ? screen.radarIcon : screen.mapIcon);
                }
                return unit;
            }
            case 26: {
                TimeLineSeekBar timeLineSeekBar = (TimeLineSeekBar) firstArg;
                RadarFragment radarFragment = (RadarFragment) secondArg;
                WeatherCellsBar weatherCellsBar = timeLineSeekBar.getWeatherCellsBar();
                NativeBannerController cellsController = radarFragment.weatherCellsController;
                // Applies the banner size to the cells bar, height through its setter and width
                // directly, and then redraws the cells. A missing controller throws the
                // uninitialized-property error.
                if (cellsController != null) {
                    weatherCellsBar.getClass();
                    BannerSize size = BannerSize.of(cellsController.getBannerSize());
                    weatherCellsBar.setCellHeight((int) size.height);
                    weatherCellsBar.cellWidth = (int) size.width;
                    weatherCellsBar.invalidateCells();
                    return unit;
                }
                KtHelpers.throwUninitialized("weatherCellsController");
                throw null;
            }
            case 27: {
                ObjectChunkArrays chunkArrays = (ObjectChunkArrays) firstArg;
                ObjectConsumer consumer = (ObjectConsumer) secondArg;
                Object[] objArr = chunkArrays.elements;
                long[] jArr = chunkArrays.metadata;
                // Scans metadata words 0 to length. Fewer than two words means no slots, and the
                // case returns at once.
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i7 = 0;
                    // Each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot.
                    while (true) {
                        long j2 = jArr[i7];
                        // The mask test skips a whole word in which no byte can mark an occupied
                        // slot.
                        if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Gives 8 slots per word, except the last scanned word, which gives 7.
                            // Example: with 4 metadata words, length is 2, so words 0 and 1 scan 8
                            // slots and word 2 scans 7.
                            int i8 = 8 - ((~(i7 - length)) >>> 31);
                            for (int i9 = 0; i9 < i8; i9++) {
                                if ((0xffL & j2) < 128L) {
                                    // Slot index is 8 times the word number plus the byte
                                    // position. The word is shifted right one byte per slot.
                                    consumer.accept(objArr[(i7 << 3) + i9]);
                                }
                                j2 >>= 8;
                            }
                            // Only the last scanned word has fewer than 8 slots, so reaching it
                            // ends the scan.
                            if (i8 != 8) {
                                return unit;
                            }
                        }
                        if (i7 == length) {
                            return unit;
                        }
                        i7++;
                    }
                } else {
                    return unit;
                }
            }
            case 28: {
                CreatureContext creatureContext = (CreatureContext) firstArg;
                Invocation particleEffects = (Invocation) secondArg;
                ActionRunnable actionRunnable = (ActionRunnable) creatureContext.activeRunnable;
                // With no active runnable, nothing is launched.
                if (actionRunnable != null) {
                    TileRepository repository = (TileRepository) actionRunnable.target;
                    KtHelpers.launchCoroutine(repository.getCoroutineScope(), null, new RepositoryCoroutineBlock(particleEffects, repository, null, 3), 3);
                }
                return unit;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
