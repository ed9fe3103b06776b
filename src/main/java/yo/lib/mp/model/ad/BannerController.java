/*
 * Drives one ad banner's lifecycle on top of abstract do* hooks that a subclass implements for a
 * concrete view. It decides whether the banner should be visible, loads, reloads or deletes it,
 * and moves through an ordered ad provider queue when loads fail. start marks it running, restores
 * the last good provider from prefs, registers screen on/off callbacks and then runs updateBanner,
 * updateStub and updatePause, and dispose reverses this. Pausing and resuming follow window and
 * screen state and remove or add the license, remote config, location and GarbageMonitor
 * listeners, each of which leads to updateBanner. Load outcomes come back through adLoaded and
 * adFailedToLoad.
 */
package yo.lib.mp.model.ad;

import unnamed.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import rs.core.MpLoggerKt;

import unnamed.ActionDispatcher;
import unnamed.AdBanner;
import unnamed.AnalyticsAsserts;
import unnamed.AppContextHolder;
import unnamed.ArrayUtil;
import unnamed.AssertUtils;
import unnamed.BannerSize;
import unnamed.ClassFunctionReference;
import unnamed.ConsentController;
import unnamed.DebugLog;
import unnamed.Diagnostics;
import unnamed.EngineLocator;
import unnamed.EqualityUtils;
import unnamed.Event;
import rs.core.event.EventHandler;
import unnamed.Identifiable;
import unnamed.LoadRepeater;
import unnamed.LocaleManager;
import unnamed.RsSystemContext;
import unnamed.NoArgAction;
import unnamed.NumberFormats;
import unnamed.PrefsEditor;
import unnamed.Registry;
import unnamed.ScopeInitializer;
import unnamed.ScreenStateHolder;
import unnamed.ScreenUtils;
import unnamed.SessionPrefs;
import unnamed.GarbageMonitor;
import unnamed.ThreadBoundObject;
import unnamed.UnitValue;

import yo.lib.mp.model.YoModel;

public abstract class BannerController {
    public static final int BANNER_ID = 1;
    public static final Companion Companion = new Companion(null);

    private final RsSystemContext mpContext;
    private final ActionDispatcher onAdClicked;
    private final ActionDispatcher onHeightChange;
    private final ActionDispatcher onVisibleChange;
    /**
     * Starts true, so the first updatePause that finds the window active and the screen on runs
     * resume and attaches the change listeners.
     */
    private boolean isPaused;
    /**
     * Last isVisible value reported through onVisibleChange; updateBanner fires the dispatcher
     * only when a fresh value differs from it.
     */
    private boolean isLastVisible;
    private boolean canOpenWindow;
    /**
     * Index into adProviderQueue of the provider in use; adFailedToLoad advances it and wraps it
     * to 0 past the end.
     */
    private int currentAdProviderIndex;
    private Identifiable[] adProviderQueue;
    private final LoadRepeater loadRepeater;
    private int bannerContainerHeight;
    private boolean isLoaded;
    private boolean isLoading;
    /**
     * Index where the current rotation began; when failures wrap the current index back to it,
     * adFailedToLoad hands retrying to loadRepeater instead of reloading at once.
     */
    private int startAdProviderIndex;

    private boolean isVisibleExtra;
    /**
     * Starts true, so the controller stays paused until the window reports that it is no longer
     * stopped.
     */
    private boolean isWindowStopped;

    private BannerSize bannerSize;
    private boolean isWindowPaused;
    private boolean isPortraitOrientation;
    /**
     * Refreshed from the "hide_landscape_banner" remote config flag on every updateBanner; when
     * true, isVisible is false in landscape.
     */
    private boolean isPortraitOnly;
    private final NoArgAction onLicenseChange;
    private final NoArgAction onSettingsChange;
    private final EventHandler onLocationManagerChange;

    private boolean isStubVisible;
    /**
     * Set by an orientation change while paused or a location change during a load; the next
     * updateBanner that may request ads clears it and reloads.
     */
    private boolean isReloadPending;
    private final NoArgAction onRemoteConfigChange;
    private boolean isRunning;
    /**
     * True only while setPortraitOrientation runs updateBanner and updateStub, which makes
     * updateBanner reload even an already loaded banner.
     */
    private boolean isOrientationChanging;
    /**
     * True if the last banner loading request failed.
     */
    private boolean isLastRequestFailed;
    /**
     * Once set, adLoaded and adFailedToLoad return at once, so load results arriving after dispose
     * change nothing.
     */
    private boolean isDisposing;
    public static final boolean TRACE = false;

    public final boolean isReloadPending() {
        return this.isReloadPending;
    }

    public final void setReloadPending(boolean reloadPending) {
        this.isReloadPending = reloadPending;
    }

    public final boolean isRunning() {
        return this.isRunning;
    }

    public final void setRunning(boolean running) {
        this.isRunning = running;
    }

    public abstract void doUpdateBanner();

    public abstract void doStubVisibleChange(boolean isVisible);

    public abstract void doUpdateBannerContainerHeight(int height);

    public abstract int doGetWindowWidth();

    public abstract void doUpdateStub(String title, String subtitle);

    public abstract void doPause();

    public abstract void doResume();

    public abstract AdBanner doGetBanner();

    public abstract void doLoadBanner();

    public abstract void doDeleteBanner();

    public BannerController(RsSystemContext mpContext) {
        this.onAdClicked = new ActionDispatcher(false);
        this.onHeightChange = new ActionDispatcher(false);
        this.onVisibleChange = new ActionDispatcher(false);
        this.isPaused = true;
        this.isLastVisible = true;
        this.canOpenWindow = true;
        this.adProviderQueue = new Identifiable[0];
        // The repeater's callback skips loading while a request is still in flight, so a retry
        // never starts a second concurrent load.
        LoadRepeater loadRepeater = new LoadRepeater(() -> {
            if (!this.isLoading) {
                loadBanner();
            }
            return UnitValue.INSTANCE;
        });
        // Interval sequence handed to the repeater, growing from 1 to 1200.
        loadRepeater.intervals = new int[]{1, 2, 5, 10, 20, 40, 60, 120, 300, 1200};
        this.loadRepeater = loadRepeater;
        this.isVisibleExtra = true;
        this.isWindowStopped = true;
        this.isPortraitOrientation = true;
        // Overwrites the empty array set above with the provider queue composed by the ad model.
        this.adProviderQueue = YoModel.ad.composeAdProviderQueue();
        this.onLicenseChange = () -> {
            updateBanner();
            return UnitValue.INSTANCE;
        };
        this.onSettingsChange = () -> {
            MpLoggerKt.p("onSettingsChange()");
            updateBanner();
            return UnitValue.INSTANCE;
        };
        this.onLocationManagerChange = new EventHandler() {
            public void onEvent(Event event) {
                // Acts only while a load is in flight: it marks a reload pending and runs
                // updateBanner, which then reloads if ads may be requested.
                if (!BannerController.this.isLoading()) {
                    return;
                }
                BannerController.this.setReloadPending(true);
                BannerController.this.updateBanner();
            }

            @Override
            public void onEvent(Object event) {
                onEvent((Event) event);
            }
        };
        this.onRemoteConfigChange = () -> {
            updateBanner();
            return UnitValue.INSTANCE;
        };
        this.mpContext = mpContext;
    }

    /** The load repeater's callback: loads the banner unless a request is already in flight. */
    public static Object handleLoadRepeat(BannerController controller) {
        if (!controller.isLoading) {
            controller.loadBanner();
        }
        return UnitValue.INSTANCE;
    }

    /** The license change handler (onLicenseChange). */
    public static Object handleLicenseChange(BannerController controller) {
        controller.updateBanner();
        return UnitValue.INSTANCE;
    }

    /** The settings change handler (onSettingsChange). */
    public static Object handleSettingsChange(BannerController controller) {
        MpLoggerKt.p("onSettingsChange()");
        controller.updateBanner();
        return UnitValue.INSTANCE;
    }

    /** The remote config change handler (onRemoteConfigChange). */
    public static Object handleRemoteConfigChange(BannerController controller) {
        controller.updateBanner();
        return UnitValue.INSTANCE;
    }

    public final boolean isStubVisible() {
        return this.isStubVisible;
    }

    public final void setStubVisible(boolean visible) {
        if (this.isStubVisible == visible) {
            return;
        }
        this.isStubVisible = visible;
        doStubVisibleChange(visible);
    }

    public final ActionDispatcher getOnAdClicked() {
        return this.onAdClicked;
    }

    public final ActionDispatcher getOnHeightChange() {
        return this.onHeightChange;
    }

    public final ActionDispatcher getOnVisibleChange() {
        return this.onVisibleChange;
    }

    public final boolean isPaused() {
        return this.isPaused;
    }

    public final void setPaused(boolean paused) {
        this.isPaused = paused;
    }

    public final boolean getCanOpenWindow() {
        return this.canOpenWindow;
    }

    public final void setCanOpenWindow(boolean canOpenWindow) {
        this.canOpenWindow = canOpenWindow;
    }

    public final boolean isVisible() {
        // Visible only with the external flag on and ads enabled by the license, and then not in
        // landscape when isPortraitOnly is set; e.g. ads enabled, flag on, portrait-only and
        // landscape gives false.
        if (this.isVisibleExtra && YoModel.INSTANCE.getLicenseManager().getAreAdsEnabled()) {
            return !this.isPortraitOnly || this.isPortraitOrientation;
        }
        return false;
    }

    /**
     * Visibility flag set externally.
     * You may hide ad banner independently of ad service availability using this flag.
     */
    public final boolean isVisibleExtra() {
        return this.isVisibleExtra;
    }

    public final void setVisibleExtra(boolean value) {
        if (this.isVisibleExtra == value) {
            return;
        }
        this.isVisibleExtra = value;
        // While not running the new value is only stored and takes effect at the next
        // updateBanner.
        if (this.isRunning) {
            updateBanner();
        }
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    public final boolean isLoaded() {
        return this.isLoaded;
    }

    public final void setLoaded(boolean loaded) {
        this.isLoaded = loaded;
    }

    public final boolean isWindowStopped() {
        return this.isWindowStopped;
    }

    /**
     * Tells controller that window containing the stub is stopped.
     */
    public final void setWindowStopped(boolean isStopped) {
        if (this.isWindowStopped == isStopped) {
            return;
        }
        this.isWindowStopped = isStopped;
        // Before start or after dispose only the flag changes.
        if (this.isRunning) {
            updatePause();
        }
    }

    public final int getStartAdProviderIndex() {
        return this.startAdProviderIndex;
    }

    public final void setStartAdProviderIndex(int index) {
        this.startAdProviderIndex = index;
    }

    public final BannerSize getBannerSize() {
        return this.bannerSize;
    }

    public final void setBannerSize(BannerSize value) {
        if (!EqualityUtils.areEqual(this.bannerSize, value)) {
            this.bannerSize = value;
        }
    }

    public final BannerSize getAdaptiveBannerSize() {
        // A zero window width is reported as an analytics assertion but does not stop the method.
        if (doGetWindowWidth() == 0) {
            AnalyticsAsserts.analyticsAssert("windowWidth is 0", null);
        }
        getCurrentAdProvider();
        doGetWindowWidth();
        throw null;
    }

    /**
     * Current ad provider is served from the queue.
     */
    public final Identifiable getCurrentAdProvider() {
        // Array access throws when adProviderQueue is empty or the index is out of range.
        Identifiable provider = this.adProviderQueue[this.currentAdProviderIndex];
        return null;
    }

    public final Identifiable[] getAdProviderQueue() {
        return this.adProviderQueue;
    }

    public final void setAdProviderQueue(Identifiable[] value) {
        this.adProviderQueue = value;
    }

    public final boolean isLastRequestFailed() {
        return this.isLastRequestFailed;
    }

    public final void setLastRequestFailed(boolean isFailed) {
        this.isLastRequestFailed = isFailed;
    }

    public final boolean isDisposing() {
        return this.isDisposing;
    }

    public final void setDisposing(boolean disposing) {
        this.isDisposing = disposing;
    }

    public final int getBannerContainerHeight() {
        return this.bannerContainerHeight;
    }

    public final void setBannerContainerHeight(int height) {
        if (this.bannerContainerHeight == height) {
            return;
        }
        this.bannerContainerHeight = height;
        // Listeners fire before the subclass hook and already read the new height through
        // getBannerContainerHeight.
        this.onHeightChange.fire();
        doUpdateBannerContainerHeight(height);
    }

    public final boolean isPortraitOrientation() {
        return this.isPortraitOrientation;
    }

    public final void setPortraitOrientation(boolean portrait) {
        if (this.isPortraitOrientation != portrait) {
            this.isPortraitOrientation = portrait;
            if (this.isRunning) {
                // While paused the reload is deferred: resume calls updateBanner, which consumes
                // isReloadPending.
                if (this.isPaused) {
                    this.isReloadPending = true;
                    return;
                }
                // The flag forces updateBanner to reload for the new orientation and is cleared
                // right after, so later updates load normally.
                this.isOrientationChanging = true;
                updateBanner();
                updateStub();
                this.isOrientationChanging = false;
            }
        }
    }

    public final int getCurrentAdProviderIndex() {
        return this.currentAdProviderIndex;
    }

    public final void setCurrentAdProviderIndex(int index) {
        this.currentAdProviderIndex = index;
    }

    public final boolean isWindowPaused() {
        return this.isWindowPaused;
    }

    /**
     * Tells controller that window containing the stub is paused.
     */
    public final void setWindowPaused(boolean paused) {
        if (this.isWindowPaused == paused) {
            return;
        }
        // Unlike setWindowStopped there is no isRunning check here, which lets dispose pause the
        // controller after clearing isRunning.
        this.isWindowPaused = paused;
        updatePause();
    }

    public final void start() {
        // Function reference to onConsentGiven as a consent callback
        class StartConsentListener
        extends ClassFunctionReference
        implements ScopeInitializer {

            public StartConsentListener(Object receiver) {
                super(1, 0, BannerController.class, receiver, "onConsentGiven", "onConsentGiven(Lrs/lib/mp/ad/IConsentController;)V");
            }

            @Override
            public Object invoke(Object value) {
                if (value == null) {
                    invoke((ConsentController) null);
                    return UnitValue.INSTANCE;
                }
                Checks.fail();
                return null;
            }

            public final void invoke(ConsentController consentController) {
                ((BannerController) this.receiver).onConsentGiven(consentController);
            }
        }
        // Set before anything else; setVisibleExtra, setWindowStopped and setPortraitOrientation
        // act only once this is true.
        this.isRunning = true;
        // Comma-joined provider ids identify the queue composition, e.g. ids a, b and c give
        // "a,b,c".
        String providerIds = ArrayUtil.joinToString(this.adProviderQueue, ",", t -> ((Identifiable) t).getId(), 30);
        int prefsFlags = PrefsEditor.flags;
        // A changed queue invalidates the stored good provider, so its id is cleared while the new
        // id list is stored.
        if (!EqualityUtils.areEqual(SessionPrefs.readOrRemoveString("last_banner_providers"), providerIds)) {
            PrefsEditor.setOrRemoveString("last_banner_providers", providerIds);
            PrefsEditor.setOrRemoveString("last_good_banner_provider_id", null);
        }
        String lastGoodProviderId = SessionPrefs.readOrRemoveString("last_good_banner_provider_id");
        Identifiable[] providers = this.adProviderQueue;
        int lastIndex = providers.length - 1;
        if (lastIndex >= 0) {
            Identifiable provider = providers[lastIndex];
            // The loop does not break, so with repeated ids the last match wins; with no match
            // both indices keep their values, 0 on a fresh controller.
            for (int i = 0; i <= lastIndex; i++) {
                if (EqualityUtils.areEqual(providers[i].getId(), lastGoodProviderId)) {
                    this.startAdProviderIndex = i;
                    this.currentAdProviderIndex = i;
                }
            }
        }
        YoModel.ad.getConsentController();
        // Both screen callbacks only re-run updatePause; dispose removes them with new references
        // to the same methods.
        ScreenStateHolder.enabledFlag.add(new BannerController$start$2(this));
        ScreenStateHolder.disabledFlag.add(new BannerController$start$3(this));
        // Runs after the indices are restored, so the first load uses the last good provider;
        // updatePause comes last and resumes when the window is active and the screen on.
        this.updateBanner();
        this.updateStub();
        this.updatePause();
    }

    public final void dispose() {
        // Function reference to onConsentGiven as a consent callback
        class DisposeConsentListener
        extends ClassFunctionReference
        implements ScopeInitializer {

            public DisposeConsentListener(Object receiver) {
                super(1, 0, BannerController.class, receiver, "onConsentGiven", "onConsentGiven(Lrs/lib/mp/ad/IConsentController;)V");
            }

            @Override
            public Object invoke(Object value) {
                if (value == null) {
                    invoke((ConsentController) null);
                    return UnitValue.INSTANCE;
                }
                Checks.fail();
                return null;
            }

            public final void invoke(ConsentController consentController) {
                ((BannerController) this.receiver).onConsentGiven(consentController);
            }
        }
        // Set before the running check, so even a controller that never started ignores later load
        // results.
        this.isDisposing = true;
        if (!this.isRunning) {
            return;
        }
        this.isRunning = false;
        YoModel.ad.getConsentController();
        ScreenStateHolder.enabledFlag.remove(new BannerController$dispose$2(this));
        ScreenStateHolder.disabledFlag.remove(new BannerController$dispose$3(this));
        // With nothing loading or loaded there is nothing to delete; otherwise deleteBanner clears
        // both flags before the subclass removes the banner.
        if (!this.isLoading && !this.isLoaded) {
            this.doGetBanner();
        } else {
            this.deleteBanner();
        }
        // Goes through updatePause, which detaches the change listeners if the controller was
        // still active.
        this.setWindowPaused(true);
    }

    final void onScreenOn() {
        this.updatePause();
    }

    final void onScreenOff() {
        this.updatePause();
    }

    private final void onConsentGiven(ConsentController consentController) {
        // Consent only triggers a reload; the consent controller argument is not used.
        this.reloadBanner();
    }

    /**
     * Undoes resume: the stub is shown and the four listeners added in resume are removed, so no
     * change event calls updateBanner while paused.
     */
    private final void pause() {
        boolean trace = Diagnostics.trace;
        MpLoggerKt.p("rs.ads", "BannerController.pause()");
        this.doPause();
        this.doGetBanner();
        this.setStubVisible(true);
        YoModel yoModel = YoModel.INSTANCE;
        yoModel.getLicenseManager().onChange.remove(this.onLicenseChange);
        yoModel.getRemoteConfig().onChange.remove(this.onRemoteConfigChange);
        yoModel.getLocationManager().onChange.removeListener(this.onLocationManagerChange);
        GarbageMonitor.changed.remove(this.onSettingsChange);
    }

    private final void updatePause() {
        boolean shouldPause;
        // Paused when the window is paused or stopped, or the screen is off; e.g. an active window
        // with the screen off still pauses.
        if (!this.isWindowPaused && !this.isWindowStopped) {
            shouldPause = !ScreenUtils.isScreenOn(AppContextHolder.getContext());
        } else {
            shouldPause = true;
        }
        // Repeated calls with an unchanged result do nothing, so pause and resume run only on
        // transitions.
        if (this.isPaused == shouldPause) {
            return;
        }
        this.isPaused = shouldPause;
        if (shouldPause) {
            this.pause();
            return;
        }
        this.resume();
    }

    private final void resume() {
        boolean trace = Diagnostics.trace;
        MpLoggerKt.p("rs.ads", "BannerController.resume()");
        YoModel yoModel = YoModel.INSTANCE;
        yoModel.getLocationManager().onChange.add(this.onLocationManagerChange);
        yoModel.getLicenseManager().onChange.add(this.onLicenseChange);
        yoModel.getRemoteConfig().onChange.add(this.onRemoteConfigChange);
        GarbageMonitor.changed.add(this.onSettingsChange);
        this.doGetBanner();
        // The stub shows only while no banner is loaded.
        this.setStubVisible(this.isLoaded ^ true);
        this.doResume();
        // Picks up what changed while paused, including a reload left pending by an orientation
        // change.
        this.updateBanner();
    }

    public final void adFailedToLoad() {
        if (this.isDisposing) {
            return;
        }
        this.isLoaded = false;
        this.isLoading = false;
        this.setStubVisible(true);
        this.isLastRequestFailed = true;
        // Advances to the next provider; e.g. three providers with start index 1: failures go 1 to
        // 2 (reload), 2 to 0 (reload), then 0 to 1, equal to the start, so the repeater takes
        // over.
        Identifiable[] adProviderQueueArr = this.adProviderQueue;
        // With an empty queue this is -1, so the index wraps to 0 and, with start index 0,
        // retrying falls to the repeater.
        int length = adProviderQueueArr.length - 1;
        int nextIndex = this.currentAdProviderIndex + 1;
        this.currentAdProviderIndex = nextIndex;
        if (nextIndex > length) {
            this.currentAdProviderIndex = 0;
        }
        int currentIndex = this.currentAdProviderIndex;
        if (currentIndex != this.startAdProviderIndex) {
            this.reloadBanner();
            return;
        }
        this.loadRepeater.scheduleNext();
    }

    public final void adLoaded() {
        if (this.isDisposing) {
            return;
        }
        this.isLoaded = true;
        this.isLoading = false;
        // Scheduled on success too, so the repeater's callback can load again later unless a load
        // is in flight.
        this.loadRepeater.scheduleNext();
        this.getCurrentAdProvider();
        this.setStubVisible(false);
    }

    private final void reloadBanner() {
        // loadBanner runs doUpdateBanner and then doLoadBanner, and neither step here checks or
        // sets isLoading.
        this.doGetBanner();
        this.loadBanner();
    }

    private final void updateStub() {
        String string = LocaleManager.translate("Remove ads");
        YoModel yoModel = YoModel.INSTANCE;
        int discountPercent = yoModel.getLicenseManager().getDiscountPercent();
        String string2 = "";
        // Sale mode swaps the title and adds a subtitle with the discount passed as the {0}
        // argument, e.g. "30" for a 30 percent discount; otherwise the subtitle stays empty.
        if (yoModel.getLicenseManager().isSaleMode()) {
            string2 = LocaleManager.format("Sale! {0}% off", String.valueOf(discountPercent));
            string = LocaleManager.translate("Get Full Version");
        }
        this.doUpdateStub(string, string2);
    }

    private final void deleteBanner() {
        // Flags are cleared before the subclass hook, so they already read false if doDeleteBanner
        // calls back.
        this.isLoading = false;
        this.isLoaded = false;
        this.doDeleteBanner();
    }

    private final void loadBanner() {
        this.doUpdateBanner();
        this.doLoadBanner();
    }

    public final void updateBanner() {
        MpLoggerKt.p("BannerController.updateBanner()");
        // Checks that the call is on the current engine's thread.
        EngineLocator.current().checkThread();
        YoModel yoModel = YoModel.INSTANCE;
        this.isPortraitOnly = yoModel.getRemoteConfig().getBoolean("hide_landscape_banner");
        // onVisibleChange fires only when visibility changed since the last call.
        if (this.isLastVisible != this.isVisible()) {
            this.isLastVisible = this.isVisible();
            this.onVisibleChange.fire();
        }
        MpLoggerKt.p("before doUpdateBanner()");
        this.doUpdateBanner();
        if (yoModel.getLicenseManager().getAreAdsEnabled() && YoModel.ad.getCanRequestAds()) {
            // A pending reload or orientation change forces a reload even over a loaded banner;
            // otherwise a load starts only when none is loading or loaded.
            if (this.isReloadPending || this.isOrientationChanging) {
                this.isReloadPending = false;
                this.reloadBanner();
            } else if (!this.isLoading && !this.isLoaded) {
                this.loadBanner();
            }
        } else if (this.isLoading || this.isLoaded) {
            this.deleteBanner();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

}
