/*
 * Holds the lifecycle flags, signals and shared objects of one weather window, and routes its work
 * between the main thread and the GL thread. onStart, onStop, pause and resume flip the stopped
 * and paused flags, fire the matching BooleanHolder signals and, once the preload is done, start
 * or stop the content and the GL surface. Location and landscape changes run as tasks kept in
 * fields, where a new task cancels the one it replaces. Work for the GL thread goes to the GL
 * thread controller's cancelPost or dispatchEvent, and work for the main thread goes to
 * EngineLocator.main().post. dispose3 cancels the tasks, detaches the listeners and calls the
 * subclass's dispose last.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.app.AndroidNativeUi;
import yo.app.NativeUi;
import yo.app.R;
import yo.app.view.ads.AndroidNativePopupAdController;
import yo.app.view.ads.AndroidSimpleNativePopupAdController;
import yo.host.ui.landscape.LandscapeOrganizerFragment;
import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ad.BannerController;
import yo.lib.mp.model.landscape.GeoLandscapeBinding;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.RandomLandscapeController;
import yo.lib.mp.model.moment.MomentController;
import yo.lib.mp.model.options.SoundOptions;
import yo.lib.mp.window.edit.EditLandscapeController;
import yo.tv.TvFragment;
import yo.tv.landscapes.TvLandscapeOrganizerActivity;

/**
 * Subclasses supply initialize, dispose and onCreateContent. Several methods cast this to
 * AndroidWindow, so those casts throw ClassCastException on any instance that is not an
 * AndroidWindow.
 */
public abstract class YoWindowApp extends HostApp {

    /**
     * Static, so one switch serves every window. It gates only the p() trace lines; the severe
     * lines in onStart, onStop, pause and resume are logged whether or not it is set.
     */
    public static boolean logEnabled = true;
    public final String name;
    /**
     * Each signal starts unfired (false). Other objects add and remove listeners on them; the
     * banner holder's listeners on start, stop, windowOpen, windowClose and cloud are removed
     * again in dispose3.
     */
    public final BooleanHolder weatherSignal;
    public final BooleanHolder locationSignal;
    public final BooleanHolder landscapeSignal;
    public final BooleanHolder sunSignal;
    public final BooleanHolder startSignal;
    public final BooleanHolder stopSignal;
    public final BooleanHolder resumeSignal;
    public final BooleanHolder pauseSignal;
    public final BooleanHolder redrawSignal;
    public final BooleanHolder cloudSignal;
    public final BooleanHolder windowOpenSignal;
    public final BooleanHolder windowCloseSignal;
    public final BooleanHolder volumeSignal;
    public final BooleanHolder soundSignal;
    public final BooleanHolder renderSignal;
    public final BooleanHolder timeSignal;
    /** The start and stop signals under the names that the window's hosts listen on. */
    public final BooleanHolder onStart;
    public final BooleanHolder onStop;
    public final BooleanHolder onResumeSignal;
    /** Fired with an EventWrapper when the user acts on the window; a listener may consume it. */
    public final BooleanHolder onAction;
    public SoundManager soundManager;
    /**
     * Must be set before startContent, stopContent, or a dispose3 with the landscape editor.
     * getAccelerometerController throws while this field is null.
     */
    public ItemStateController accelerometerController;
    /**
     * Null until the GL view is attached. getGlView throws while it is null, which is why
     * requestRedraw reads this field directly instead.
     */
    public AndroidGlView glView;
    public GlThreadController glThreadController;
    public AndroidNativeUi nativeUi;
    public boolean isReady;
    /**
     * Gates the camera steps in moveCamera, the content start and stop in onStart and onStop, and
     * the landscape and location methods, which fail with "still preloading" while it is false.
     */
    public boolean preloaded;
    /** Set when the preload task starts; a second start is refused. */
    public boolean preloadRequested;
    /**
     * Toggled only by startContent and stopContent, and each of them fails its check when called
     * twice in a row.
     */
    public boolean contentStarted;
    /**
     * Set by startOnStage. While it is false, onLandscapeManagerChange, onSurfaceChanged,
     * afterNativeWindowClosed and updateRandomLandscape post nothing to the GL thread, and
     * dispose3 does not dispose the GL thread controller.
     */
    public boolean windowOpen;
    public boolean contentHidden;
    /**
     * The number of native windows open over this one. beforeNativeWindowOpen raises it,
     * afterNativeWindowClosed lowers it, and it is reset to 0 if a close ever takes it below zero.
     */
    public int nativeWindowCounter;
    /**
     * Starts at 1 in the constructor and moves by every moveCamera step, even before the preload,
     * when the camera itself is not stepped.
     */
    public int zoomLevel;
    /**
     * Last size reported by onSurfaceChanged. It is stored even while the window is not open.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /** Space the wait screen leaves free at its bottom (TaskEventHandler2 kind 11 gives it to the widget). */
    public int waitScreenBottomMargin;
    /** Cleared when the opening intent fixes the moment's time or date (afterPreload). */
    public boolean autoMoment = true;
    /** Set once the preload's idle wait is over (DelegatingFunction 24, WindowPreloadTask.afterIdleWait). */
    public boolean authenticated;
    public boolean isLive;
    public AndroidNativePopupAdController nativePopupAdController;
    public boolean hasLandscapeEditor;
    public EditLandscapeController editLandscapeController;
    public NativeBannerController gameController;
    /**
     * The running preload. onStart starts its timer and onStop stops it; dispose3 cancels it and
     * clears the field.
     */
    public PreloadTask preloadTaskStart;
    /**
     * The landscape open in flight. preloadLocation returns it again for the same landscape id and
     * cancels it for any other id.
     */
    public OpenLandscapeTask preloadTask;
    /**
     * The location switch in flight. atomicSelectLocation cancels it when a new switch starts, and
     * dispose3 cancels it and clears the field.
     */
    public SelectLocationTask selectTask;
    public final LazyValue lazyNotifications;
    public int frameSkip = 1;
    /**
     * A one-shot request: goLive2 clears it before it moves the moment live.
     */
    public boolean liveRequested;
    /**
     * Changed only through setRenderMode, which fires redrawSignal when the value actually
     * changes.
     */
    public ViewMode renderMode = ViewMode.REGULAR;
    /**
     * Null when the window has no banner. getBannerHeight then reports 0 and dispose3 skips the
     * banner detach.
     */
    public NativeBannerHolder bannerController;
    public LandscapeShotController rateController;
    public LandscapeLoadController landscapeLoadController;
    public ActivityIntentParser intentParser;
    public PopupController popupController;
    public boolean landscapeBusy;
    public boolean isClosing;
    /**
     * Set by dispose3. After that, onStart no longer starts the content.
     */
    public boolean disposed;
    /**
     * stopped and paused both start true (see the constructor): a new window counts as stopped and
     * paused until onStart and resume run.
     */
    public boolean stopped;
    public boolean paused;
    /**
     * Each lazy value is built on its first getValue by a UiActionTask of its own kind, bound to
     * this window.
     */
    public final LazyValue lazyHudScreen;
    public final LazyValue lazyPhotoController;
    public final LazyValue lazyPreview;
    public final LazyValue lazyGuideController;
    /**
     * The inspector-touch tutorial (TutorialHintController), made on first use, as lazyPreview makes
     * the HUD swipe tutorial; the inspector guide (TutorialAction) starts it.
     */
    public final LazyValue inspectorTouchTutorial = new LazyValue(new NoArgAction() {
        @Override
        public Object invoke() {
            return new TutorialHintController(YoWindowApp.this);
        }
    });
    /**
     * The listeners are created once in the constructor and kept in final fields, so pause and
     * dispose3 can remove the very instances that were added.
     */
    public final WindowListener optionsListener;
    public final WindowListener weatherListener;
    public final WindowListener locationListener;
    public final SignalListener tickListener;
    public final UiActionTask randomSwitchListener;
    public final WindowTaskListener selectFinishListener;
    public final MotionListener accelerometerListener;

    public abstract void initialize(WindowOptions options);

    public abstract void dispose();

    public abstract void onCreateContent();

    /**
     * The signals are created before the onStart, onStop and onResumeSignal aliases are assigned.
     * Each alias therefore refers to the same object as its signal, and a listener added under
     * either name hears the same fire.
     */
    public YoWindowApp(String name) {
        this.name = name;
        this.weatherSignal = new BooleanHolder(false);
        this.locationSignal = new BooleanHolder(false);
        this.landscapeSignal = new BooleanHolder(false);
        this.sunSignal = new BooleanHolder(false);
        this.startSignal = new BooleanHolder(false);
        this.stopSignal = new BooleanHolder(false);
        this.resumeSignal = new BooleanHolder(false);
        this.pauseSignal = new BooleanHolder(false);
        this.redrawSignal = new BooleanHolder(false);
        this.cloudSignal = new BooleanHolder(false);
        this.windowOpenSignal = new BooleanHolder(false);
        this.windowCloseSignal = new BooleanHolder(false);
        this.volumeSignal = new BooleanHolder(false);
        this.soundSignal = new BooleanHolder(false);
        this.renderSignal = new BooleanHolder(false);
        this.timeSignal = new BooleanHolder(false);
        this.onStart = this.startSignal;
        this.onStop = this.stopSignal;
        this.onResumeSignal = this.resumeSignal;
        this.onAction = new BooleanHolder(false);
        // Marking the new window stopped and paused lets the first onStart and the first resume
        // run without their "already started" or "already resumed" warnings.
        this.stopped = true;
        this.paused = true;
        this.lazyHudScreen = new LazyValue(new UiActionTask((AndroidWindow) this, 7));
        this.lazyPhotoController = new LazyValue(new UiActionTask((AndroidWindow) this, 8));
        this.lazyPreview = new LazyValue(new UiActionTask((AndroidWindow) this, 9));
        this.lazyGuideController = new LazyValue(new UiActionTask((AndroidWindow) this, 10));
        this.lazyNotifications = new LazyValue(new UiActionTask((AndroidWindow) this, 11));
        this.zoomLevel = 1;
        YoModel model = YoModel.INSTANCE;
        // When the location manager is not ready yet, a task is queued on its onReady signal
        // instead of touching the tracker now.
        if (model.getLocationManager().isReady()) {
            if (!this.paused) {
                model.getLocationManager().tracker.resume();
            }
        } else {
            model.getLocationManager().onReady.add(new UiActionTask((AndroidWindow) this, 12));
        }
        this.optionsListener = new WindowListener((AndroidWindow) this, 2);
        this.weatherListener = new WindowListener((AndroidWindow) this, 0);
        this.locationListener = new WindowListener((AndroidWindow) this, 1);
        this.tickListener = new WindowTaskListener((AndroidWindow) this, 0);
        this.randomSwitchListener = new UiActionTask((AndroidWindow) this, 13);
        this.selectFinishListener = new WindowTaskListener((AndroidWindow) this, 1);
        this.accelerometerListener = new MotionListener(25);
    }

    /**
     * Moves the camera one step per unit of step, forward for a positive step and back for a
     * negative one. For example, step -2 calls stepBack twice and takes zoomLevel from 1 to -1.
     * Before the preload only zoomLevel changes.
     */
    public final void moveCamera(int step) {
        if (preloaded) {
            LandscapeControllerHolder cameraController = this.getGlView().getCamera();
            int n = Math.abs(step);
            for (int i = 0; i < n; i++) {
                if (step > 0) {
                    cameraController.stepForward();
                } else {
                    cameraController.stepBack();
                }
            }
        }
        // This update runs whether or not the camera was stepped, so zoomLevel keeps counting
        // steps that were asked for before the preload.
        zoomLevel += step;
    }

    /**
     * Reacts to a landscape manager change only while the window is open, by passing a scene
     * action to the GL thread controller's cancelPost.
     */
    public final void onLandscapeManagerChange() {
        if (windowOpen) {
            ThreadBoundObject glThreadController = this.getGlThreadController();
            ((GlThreadController) glThreadController).cancelPost(new SceneActionRunnable(this, 1));
        }
    }

    /**
     * Only changes that touch all entries, the selection, the recents or home reach
     * updateRandomLandscape (with backend work). A change with none of these four flags set is
     * ignored.
     */
    public final void onLocationManagerChange(Event event) {
        DirtyFlags d = (DirtyFlags) event.data;
        if (!d.all && !d.selection && !d.recents && !d.home) {
            return;
        }
        updateRandomLandscape(true);
    }

    /**
     * The bound reference to onLocationManagerChange that ReceiverCallback2 (kinds 23 and 24)
     * calls with the location manager's change event.
     */
    public final void onWeatherEvent(EventWrapper event) {
        onLocationManagerChange((Event) event);
    }

    /**
     * A repeated call is logged as severe but still runs in full. stopped is cleared before
     * startSignal fires, so the listeners already see the window as started.
     */
    public final void onStart() {
        if (logEnabled) {
            MpLoggerKt.p("App.onStart()");
        }
        if (!this.stopped) {
            MpLoggerKt.severe("App.onStart(), already started");
        }
        this.stopped = false;
        this.startSignal.fireEmpty();
        PreloadTask task = this.preloadTaskStart;
        if (task != null) {
            MpLoggerKt.p("PreloadTask.windowStart()");
            // The preload's timer runs again only while the preload is still live. A cancelled or
            // finished preload leaves its timer alone.
            if (!task.isCancelled() && !task.isFinished()) {
                task.getTimer().start();
            }
        }
        // The content starts here only once: after the preload, before dispose3, and only if it is
        // not running yet.
        if (preloaded && !disposed && !contentStarted) {
            startContent();
        }
    }

    /**
     * Mirrors onStart. stopped is set before stopSignal fires, and a repeated call is logged but
     * still runs in full.
     */
    public final void onStop() {
        if (logEnabled) {
            MpLoggerKt.p("App.onStop()");
        }
        if (this.stopped) {
            MpLoggerKt.severe("App.onStop(), already stopped");
        }
        this.stopped = true;
        this.stopSignal.fireEmpty();
        PreloadTask task = this.preloadTaskStart;
        if (task != null) {
            MpLoggerKt.p("PreloadTask.windowStop()");
            // Unlike onStart, the preload's timer is stopped whatever the state of its task.
            task.getTimer().stop();
        }
        // The content is stopped only if onStart or the preload's path had started it. That keeps
        // stopContent's check from failing.
        if (preloaded && !disposed && contentStarted) {
            stopContent();
        }
    }

    /**
     * Brings the window live: it is started when stopped and resumed when paused, so a window
     * that is already live is left as it is.
     */
    public final void activate() {
        if (this.stopped) {
            onStart();
        }
        if (this.paused) {
            resume();
        }
    }

    /**
     * The time swipe tutorial's controller, made on first use for the window's native UI (the app
     * host, an AppWindow, as the landscape editor's pages also take it).
     */
    public final LazyValue timeSwipeController = new LazyValue(() -> new TutorialTimeSwipeController((yo.app.AppWindow) getNativeUi()));

    /** The GL thread controller, which runs the window's scheduled callbacks. */
    public final CallbackScheduler getScheduler() {
        return (CallbackScheduler) getGlThreadController();
    }

    /** The fragment that hosts the window. */
    public final Fragment getHostFragment() {
        return ((AndroidWindow) this).requireFragment();
    }

    /** The GL view that holds the window's model, root view and content. */
    public final GlView getWindowHolder() {
        return getGlView();
    }

    public final boolean isPaused() {
        return this.paused;
    }

    /** The GL view under the name that the window's preload knows it by. */
    public final GlView getStage() {
        return getGlView();
    }

    /** The GL view, which is the window's HUD screen (GlView extends MainHudScreen). */
    public final HudScreenBase getHudScreen() {
        return getGlView();
    }

    /**
     * Unlike resume, a repeated pause returns right after the warning, so the tracker, the signals
     * and the surface are not touched twice.
     */
    public final void pause() {
        if (logEnabled) {
            MpLoggerKt.p("App.pause()");
        }
        if (this.paused) {
            MpLoggerKt.severe("App.pause(), already paused");
            return;
        }
        this.paused = true;
        YoModel model = YoModel.INSTANCE;
        // The location tracker is paused only once the location manager is ready; before that, the
        // manager has no tracker state to pause.
        if (model.getLocationManager().isReady()) {
            model.getLocationManager().tracker.pause();
        }
        // paused is already true at this point, so updateVolume sets the sound volume to 0.
        if (hasLandscapeEditor) {
            updateVolume();
        }
        // Detaching the random-switch listener makes a paused window ignore random landscape
        // switches; updateRandomLandscape adds the listener back once the window is resumed.
        RandomLandscapeController randomController = model.getLandscapeManager().getRandomController();
        if (randomController.onSwitch.hasListener(this.randomSwitchListener)) {
            randomController.onSwitch.remove(this.randomSwitchListener);
        }
        this.pauseSignal.fireEmpty();
        YoWindowApp yoWindowAndroid = (AndroidWindow) this;
        // The GL surface is paused only when the window is open and its content is shown. A hidden
        // window has its surface left as it is.
        if (!yoWindowAndroid.windowOpen) {
            return;
        }
        if (yoWindowAndroid.contentHidden) {
            return;
        }
        ((AndroidGlView) yoWindowAndroid.getGlView()).surfaceView.onPause();
    }

    /**
     * Counterpart of pause, but a repeated call is only logged and still runs in full.
     */
    public final void resume() {
        if (logEnabled) {
            MpLoggerKt.p("App.resume()");
        }
        if (!this.paused) {
            MpLoggerKt.severe("App.resume(), already resumed");
        }
        // paused is cleared before updateVolume and updateRandomLandscape, since both read it. The
        // volume comes back from the options, and the random-switch listener can be added again.
        this.paused = false;
        YoModel model = YoModel.INSTANCE;
        if (model.getLocationManager().isReady()) {
            model.getLocationManager().tracker.resume();
        }
        this.resumeSignal.fireEmpty();
        if (hasLandscapeEditor) {
            updateVolume();
        }
        // Until the preload is done there is no scene to update, so the GL-thread task and the
        // random landscape check run only after it.
        if (this.preloaded) {
            ThreadBoundObject glThreadController = this.getGlThreadController();
            ((GlThreadController) glThreadController).cancelPost(new UiActionTask((AndroidWindow) this, 14));
            updateRandomLandscape(false);
        }
        AndroidWindow yoWindowAndroid = (AndroidWindow) this;
        // With the landscape editor, the window must be open here. If it is not, the check fails
        // and the method returns before lastResumeTime is reset and before afterResume runs.
        if (yoWindowAndroid.hasLandscapeEditor) {
            if (!yoWindowAndroid.windowOpen) {
                Preconditions2.fail("Check failed.");
                return;
            }
            ((AndroidGlView) yoWindowAndroid.getGlView()).surfaceView.onResume();
        }
        // A lastResumeTime of -1 means no time is stored; once the clock passes a stored time it
        // goes back to -1. For example, a stored 1000 with the clock at 1500 becomes -1, while
        // with the clock at 900 it is kept.
        if (yoWindowAndroid.lastResumeTime != -1L && Clock2.getCurrentTime() > yoWindowAndroid.lastResumeTime) {
            yoWindowAndroid.lastResumeTime = -1L;
        }
        if (yoWindowAndroid.hasLandscapeEditor) {
            yoWindowAndroid.afterResume();
        }
    }

    /**
     * Must run on the main thread. The new size is stored first, so it is kept even when the
     * window is not open yet.
     */
    public final void onSurfaceChanged(int width, int height) {
        int state = ClockSettings.state;
        EngineLocator.main().checkThread();
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        if (!this.windowOpen) {
            return;
        }
        ThreadBoundObject glThreadController = this.getGlThreadController();
        ((GlThreadController) glThreadController).cancelPost(new ModeInvoker((AndroidWindow) this, height, 1));
    }

    /**
     * Tears the window down in order. The GL thread controller goes first (only if the window
     * opened it), then the tasks, the banner, the random-switch listener, the model listeners, and
     * the editor's listeners and popups. The subclass's dispose runs last.
     */
    public final void dispose3() {
        if (this.windowOpen) {
            this.getGlThreadController().dispose();
        }
        this.disposed = true;
        // Each task is cancelled and then its field is cleared, so later calls see null instead of
        // a cancelled task.
        Task4 task = this.preloadTaskStart;
        if (task != null) {
            task.cancel();
        }
        this.preloadTaskStart = null;
        Task4 selectTask = this.selectTask;
        if (selectTask != null) {
            selectTask.cancel();
        }
        this.selectTask = null;
        Task4 openLandscapeTask = this.preloadTask;
        if (openLandscapeTask != null) {
            openLandscapeTask.cancel();
        }
        this.preloadTask = null;
        NativeBannerHolder nativeBannerHolder = this.bannerController;
        if (nativeBannerHolder != null) {
            BannerController bannerController = nativeBannerHolder.banner;
            YoWindowApp yoWindowAndroidSimpleNativeUi2 = nativeBannerHolder.window;
            // The banner is detached only while attached. attached is cleared first, so running
            // the detach again skips this block.
            if (nativeBannerHolder.attached) {
                nativeBannerHolder.attached = false;
                bannerController.getOnAdClicked().remove(nativeBannerHolder.adClickListener);
                // These listeners are removed by building new bound references to the same
                // methods, so the removal relies on those references matching the ones that were
                // added.
                bannerController.getOnHeightChange().remove(new ReceiverInvoker(0, nativeBannerHolder, NativeBannerHolder.class, "onBannerHeightChange", "onBannerHeightChange()V", 0, 26));
                bannerController.getOnVisibleChange().remove(new ReceiverInvoker(0, nativeBannerHolder, NativeBannerHolder.class, "onBannerVisibleChange", "onBannerVisibleChange()V", 0, 27));
                bannerController.dispose();
                yoWindowAndroidSimpleNativeUi2.startSignal.remove(nativeBannerHolder.startListener);
                yoWindowAndroidSimpleNativeUi2.stopSignal.remove(nativeBannerHolder.stopListener);
                yoWindowAndroidSimpleNativeUi2.windowOpenSignal.remove(nativeBannerHolder.windowOpenListener);
                yoWindowAndroidSimpleNativeUi2.windowCloseSignal.remove(nativeBannerHolder.windowCloseListener);
                yoWindowAndroidSimpleNativeUi2.cloudSignal.remove(nativeBannerHolder.cloudListener);
            }
        }
        this.bannerController = null;
        YoModel model = YoModel.INSTANCE;
        RandomLandscapeController randomController = model.getLandscapeManager().getRandomController();
        if (randomController.onSwitch.hasListener(this.randomSwitchListener)) {
            randomController.onSwitch.remove(this.randomSwitchListener);
        }
        // The two model listeners live on the GL view's model. They are removed only after the
        // preload, when that model is read here.
        if (this.preloaded) {
            this.getGlView().model.location.onChange.removeListener(this.weatherListener);
            this.getGlView().model.liveModel.onChange.removeListener(this.locationListener);
        }
        // The editor, popup, location-manager, landscape-manager, accelerometer and options
        // listeners are detached only for a window with the landscape editor.
        if (this.hasLandscapeEditor) {
            // The edit controller is disposed only while it is open.
            if (this.getEditLandscapeController().isOpen()) {
                this.getEditLandscapeController().dispose();
            }
            DisposableObject popup = this.popupController;
            if (popup != null) {
                popup.dispose();
            }
            this.popupController = null;
            model.getLocationManager().onChange.remove(new ContextCallback(1, this, YoWindowApp.class, "onLocationManagerChange", "onLocationManagerChange(Lrs/core/event/Event;)V", 0, 24));
            model.getLandscapeManager().getOnChange().remove(new NoArgMethodReference(0, this, YoWindowApp.class, "onLandscapeManagerChange", "onLandscapeManagerChange()V", 0, 13));
            getAccelerometerController().changeNotifier.removeListener(this.accelerometerListener);
            getAccelerometerController().setListening(false);
            model.getOptions().onChange.removeListener(this.optionsListener);
        }
        // The subclass's own teardown runs after every listener above is gone.
        this.dispose();
    }

    /**
     * Returns the controller, or throws if it was never set.
     */
    public final ItemStateController getAccelerometerController() {
        ItemStateController itemStateController = this.accelerometerController;
        if (itemStateController != null) {
            return itemStateController;
        }
        // throwUninitialized throws. The trailing throw null just keeps the method from returning
        // normally.
        Checks.throwUninitialized("accelerometerController");
        throw null;
    }

    public final EditLandscapeController getEditLandscapeController() {
        EditLandscapeController editLandscapeController = this.editLandscapeController;
        if (editLandscapeController != null) {
            return editLandscapeController;
        }
        Checks.throwUninitialized("editLandscapeController");
        throw null;
    }

    /**
     * Reports 0 when there is no banner holder or the banner is hidden; otherwise it reports the
     * banner container's height.
     */
    public final int getBannerHeight() {
        NativeBannerHolder nativeBannerHolder = this.bannerController;
        if (nativeBannerHolder == null) {
            return 0;
        }
        BannerController bannerController = nativeBannerHolder.banner;
        if (bannerController.isVisible()) {
            return bannerController.getBannerContainerHeight();
        }
        return 0;
    }

    public final NativeBannerController getGameController() {
        NativeBannerController nativeBannerController = this.gameController;
        if (nativeBannerController != null) {
            return nativeBannerController;
        }
        Checks.throwUninitialized("gameController");
        throw null;
    }

    /**
     * Returns the GL thread controller or throws while it is unset. getScheduler and
     * getThreadController give the same object.
     */
    public final ThreadBoundObject getGlThreadController() {
        GlThreadController threadController = this.glThreadController;
        if (threadController != null) {
            return threadController;
        }
        Checks.throwUninitialized("glThreadController");
        throw null;
    }

    /**
     * The window's content (its landscape and HUD) is ready on the GL thread, after the preload;
     * the window's native UI hears of it on the main thread (onWindowReady, from the preload's
     * finish).
     */
    public final void onContentReady() {
    }

    public final GlView getGlView() {
        AndroidGlView glView = this.glView;
        if (glView != null) {
            return glView;
        }
        Checks.throwUninitialized("glView");
        throw null;
    }

    /** The GL view (the HUD screen controller) under the name SceneActionRunnable uses. */
    public final GlView getController() {
        return getGlView();
    }

    /**
     * Takes (delta > 0) or gives back (delta < 0) pause locks on the window's landscape
     * controller, one per unit; the landscape plays only while no lock is held. Before the
     * landscape is bound (no controller yet) there is nothing to pause and the call is dropped.
     */
    public final void adjustPause(int delta) {
        LandscapeController controller = getGlView().landscapeController;
        if (controller == null) {
            return;
        }
        for (int i = 0; i < delta; i++) {
            controller.incrementPauseLock();
        }
        // A negative delta runs this loop -delta times. For example, delta -3 counts i through 0,
        // -1 and -2, giving three decrements. A delta of 0 runs neither loop.
        for (int i = 0; i > delta; i--) {
            controller.decrementPauseLock();
        }
    }

    /**
     * The guide controller is made on the first call through lazyGuideController and then reused.
     */
    public final GuideController getLocationFlow() {
        return (GuideController) this.lazyGuideController.getValue();
    }

    /** The window's guide controller, as getLocationFlow gives it. */
    public final GuideController getGuideController() {
        return getLocationFlow();
    }

    /** The accelerometer's item state controller (the parallax switch), as getAccelerometerController. */
    public final ItemStateController getItemStateController() {
        return getAccelerometerController();
    }

    /** The GL thread's controller, as getGlThreadController. */
    public final ThreadBoundObject getThreadController() {
        return getGlThreadController();
    }

    /** The app's log: info lines go to the app log, errors are logged as severe (ShotAction reports a missing shot through it). */
    public final AppLog getLogger() {
        return AppLog.current;
    }

    public final NativeUi getNativeUi() {
        AndroidNativeUi aVar = this.nativeUi;
        if (aVar != null) {
            return aVar;
        }
        Checks.throwUninitialized("nativeUi");
        throw null;
    }

    public final SoundManager getSoundManager() {
        SoundManager animalHost = this.soundManager;
        if (animalHost != null) {
            return animalHost;
        }
        Checks.throwUninitialized("soundManager");
        throw null;
    }

    /**
     * Opens a landscape on the presenter through an OpenLandscapeTask shown on the wait screen. It
     * returns null when the preload is not done, or when the presenter already shows that
     * landscape and force is false.
     */
    public final OpenLandscapeTask preloadLocation(String locationId, boolean requestRender, boolean force) {
        if (!this.preloaded) {
            Preconditions2.fail("still preloading");
            return null;
        }
        // A task already opening the same id is returned as it is, so repeated calls do not
        // restart it. A task for another id is cancelled first.
        OpenLandscapeTask task = this.preloadTask;
        if (task != null) {
            if (Checks.areEqual(task.landscapeId, locationId)) {
                return task;
            }
            task.cancel();
        }

        LandscapePresenter LandscapePresenter = ((GlView) this.getGlView().getRoot().content).getLandscapePresenter();
        // With force set, the landscape already on screen is opened again; without it, nothing
        // happens.
        if (Checks.areEqual(LandscapePresenter.landscape.getLandscapeInfo().getId(), locationId) && !force) {
            return null;
        }
        task = new OpenLandscapeTask(LandscapePresenter, locationId);
        // The finish callback is attached before the task starts, and the task is stored only
        // after it is on the wait screen.
        task.onFinishCallback = new WidgetTask(10, task, this);
        task.start();
        // requestRender is passed through to the wait screen controller unchanged.
        getGlView().getWaitScreenController().execute(task, requestRender);
        this.preloadTask = task;
        return task;
    }

    /**
     * Switches the scene to another location on the GL thread. A null id is logged and skipped,
     * and a switch to the current location is ignored.
     */
    public final void atomicSelectLocation(String locationId, boolean force) {
        ThreadBoundObject session = getGlThreadController();
        session.checkThread();

        if (!this.preloaded) {
            Preconditions2.fail("still preloading");
            return;
        }
        if (locationId == null) {
            MpLoggerKt.severe("atomicSelectLocation(), locationId=null, skipped");
            return;
        }
        WeatherModel model = this.getGlView().model.location;
        if (Checks.areEqual(model.getLocationId(), locationId)) {
            return;
        }
        LandscapePresenter controller = ((GlView) this.getGlView().getRoot().content).getLandscapePresenter();
        SelectLocationTask task = new SelectLocationTask(model, controller, locationId);

        // The new task is built first; any earlier switch is then cancelled and replaced, so only
        // one switch stays in the field.
        Task4 previousTask = this.selectTask;
        if (previousTask != null) {
            previousTask.cancel();
        }
        this.selectTask = task;
        task.onFinishCallback = this.selectFinishListener;

        // Reset the scene's weather state before the location switch
        HudLocation scene = this.getGlView().model;
        WeatherModel sceneModel = scene.weatherModel;
        UpdateListener updateListener = sceneModel.updateListener;
        WeatherSource weatherSource = sceneModel.weatherSource;
        ((ThreadBoundObject) sceneModel.threadController).checkThread();
        // The scene's weather is cleared before the switch: the current and forecast weather, a
        // pending request and the update listener, so the old location's data cannot show under
        // the new one.
        sceneModel.currentWeather = null;
        sceneModel.forecastWeather = null;
        if (sceneModel.getRequest() != null) {
            sceneModel.pendingRequest = null;
        }
        // The listener is detached only when it is attached to the source.
        if (weatherSource.onUpdate.hasListener(updateListener)) {
            weatherSource.onUpdate.detach(updateListener);
        }
        sceneModel.loaded = false;
        sceneModel.loading = false;
        sceneModel.error = null;
        // Both needs are flagged before update(), so the update asks for current and forecast
        // weather afresh.
        sceneModel.getRequestState().needsCurrent = true;
        sceneModel.getRequestState().needsForecast = true;
        sceneModel.update();
        int state = ClockSettings.state;
        // The main thread is told of the new location with the scene and the id.
        EngineLocator.main().post(new SelectLocationAction(this, 18, scene, locationId));

        // Here force is the flag handed to the wait screen controller.
        this.getGlView().getWaitScreenController().execute(task, force);
    }

    /**
     * Acts only on a pending live request, which it consumes before moving the moment live.
     */
    public final void goLive2() {
        if (!liveRequested) {
            return;
        }
        liveRequested = false;
        MomentController q = this.getGlView().model.moment;
        q.goLive();
    }

    // Default-argument bridge: each set bit in the mask replaces that argument with null
    public static void openLandscapeOrganizerWithDefaults(YoWindowApp yoWindowApp, String str, HashMap hashMap, Callback2 suspendListener, int i) {
        // For example, a mask of 3 (bits 1 and 2) passes null for str and hashMap and keeps
        // suspendListener; a mask of 0 passes all three as given.
        yoWindowApp.openLandscapeOrganizer2((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : hashMap, (i & 4) != 0 ? null : suspendListener);
    }

    /**
     * Opens the organizer with a plain one-argument callback (a bound method reference, as the
     * landscapes discovery guide passes), which gets the organizer's result as a Callback2 would.
     */
    public final void openLandscapeOrganizer(String str, Map map, ScopeInitializer callback) {
        // A null callback stays null instead of becoming a wrapper around nothing.
        openLandscapeOrganizer2(str, map, callback == null ? null : callback::invoke);
    }

    /**
     * Opens the landscape organizer, and does nothing while the window is stopped. On TV it starts
     * an activity. Elsewhere it reuses a matching organizer fragment or adds a new one in the main
     * fragment's container.
     */
    public final void openLandscapeOrganizer2(String str, Map map, Callback2 suspendListener) {
        NativeUi host = this.getNativeUi();
        PromiseLambdaTask callback = new PromiseLambdaTask(14, this, suspendListener);
        AndroidNativeUi androidUi = (AndroidNativeUi) host;
        if (!androidUi.window.stopped) {
            boolean isTv = DisplayState.currentFlag;
            AndroidWindow androidWindow = androidUi.androidWindow;
            // On TV the organizer is a separate activity, opened in selection mode with request
            // code 2. The window is destroyed before that activity starts.
            if (isTv) {
                TvFragment fragment = (TvFragment) androidWindow.getFragment();
                FragmentActivity activity = fragment.getActivity();
                Intent intent = new Intent(activity, TvLandscapeOrganizerActivity.class);
                intent.putExtra("openEnabled", false);
                intent.putExtra("selectedLandscapeId", str);
                intent.putExtra("extra_open_camera_enabled", false);
                intent.putExtra("extra_landscape_selection_mode", true);
                fragment.destroyWindow();
                fragment.startActivityForResult(intent, 2);
                return;
            }
            LandscapeOrganizerController organizerController = ((MainFragment) androidWindow.getFragment()).getLandscapeOrganizerController();
            MainFragment mainFragment = organizerController.mainFragment;
            Bundle bundle;
            // The caller's map becomes a Bundle. A null map gives a null bundle, which later
            // counts as "no extra arguments".
            if (map == null) {
                bundle = null;
            } else {
                bundle = new Bundle();
                bundle.putAll(BundleUtils.toBundle(map));
            }
            CallbackDispatcher4 finishCallback = new CallbackDispatcher4(5, callback, androidUi);
            TraceLog.trace("LandscapeOrganizerController", "openLandscapeOrganizer");
            Fragment openedFragment = organizerController.findOrganizerFragment();
            // When an organizer is already visible, no new one is opened. Only a request that
            // names an initial landscape acts on it, by opening that landscape.
            if (openedFragment != null && !openedFragment.isHidden()) {
                openedFragment.setMenuVisibility(true);
                MpLoggerKt.p("LandscapeOrganizerController", "openLandscapeOrganizer: skipping. Already opened!");
                LandscapeOrganizerViewModel viewModel = (LandscapeOrganizerViewModel) ResultUtils.createProvider(openedFragment, ViewModelFactories.defaultFactory()).getOrCreateViewModel(ClassRefs.getOrCreateKotlinClass(LandscapeOrganizerViewModel.class));
                // A null bundle is read as the empty Bundle, so the parser gets an empty argument
                // map.
                if (bundle == null) {
                    bundle = Bundle.EMPTY;
                }
                LinkedHashMap arguments = BundleUtils.toMap(bundle);
                PreferenceStore argumentMap = new PreferenceStore();
                argumentMap.values.putAll(arguments);
                int instanceCount = LandscapeOrganizerViewModel.$stable;
                InitialLandscape openRequest = LandscapeOrganizerParamsParser.fromArguments(argumentMap).initialLandscape;
                // Tracking is off only around this navigation, so the landscape opened from the
                // arguments is not tracked as a user choice.
                if (openRequest != null) {
                    viewModel.trackingEnabled = false;
                    viewModel.openActivity(viewModel.createNavigationArgs(openRequest.item, openRequest.commentHex, openRequest.domain));
                    viewModel.trackingEnabled = true;
                    return;
                }
            } else {
                organizerController.resultCallback = finishCallback;
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                // This analytics event is skipped when no analytics object exists, while the
                // screen_view below requires one and throws without it.
                if (analytics != null) {
                    analytics.logEvent("open_landscape_organizer", null);
                }
                LocationManager locationManager = (LocationManager) AuthorLandscapeState.getModel().locationManager;
                YoModel model = YoModel.INSTANCE;
                LandscapeManager landscapeManager = model.getLandscapeManager();
                LocationManager.checkMainThread();
                // The organizer starts on the landscape bound to the currently selected location.
                String selectedLandscapeId = landscapeManager.findLandscapeIdForLocationId(locationManager.selectedId);
                Bundle arguments = new Bundle();
                arguments.putString("selectedLandscapeId", selectedLandscapeId);
                // The caller's bundle is added after selectedLandscapeId, so a selectedLandscapeId
                // in the caller's map overrides the one looked up here.
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                MpLoggerKt.p("openLandscapeOrganizer(), before native-window open");
                mainFragment.onBeforeNativeWindowOpen2();
                TraceLog.trace("LandscapeOrganizerController", "showLandscapeOrganizer");
                RsFirebaseAnalytics screenAnalytics = AnalyticsHolder.analytics;
                if (screenAnalytics == null) {
                    Checks.throwUninitialized("analytics");
                    throw null;
                }
                // requireActivity throws IllegalStateException when the main fragment is not
                // attached to an activity, so the open stops there.
                mainFragment.requireActivity();
                Map screenParams = new LinkedHashMap<>();
                screenParams.put("firebase_screen_id", "Landscape Organizer");
                screenAnalytics.logEvent("screen_view", screenParams);
                FragmentManager childFragmentManager = mainFragment.getChildFragmentManager();
                Fragment organizerFragment = childFragmentManager.findFragmentById(R.id.landscape_organizer_container);
                // An existing fragment in the container is kept only if its view model matches the
                // new arguments; otherwise it is removed and the field is set to null.
                if (organizerFragment != null) {
                    LinkedHashMap argumentValues = BundleUtils.toMap(arguments);
                    PreferenceStore argumentMap = new PreferenceStore();
                    argumentMap.values.putAll(argumentValues);
                    int instanceCount = LandscapeOrganizerViewModel.$stable;
                    LandscapeOrganizerParams params = LandscapeOrganizerParamsParser.fromArguments(argumentMap);
                    LandscapeOrganizerViewModel viewModel = (LandscapeOrganizerViewModel) ResultUtils.createProvider(organizerFragment, ViewModelFactories.defaultFactory()).getOrCreateViewModel(ClassRefs.getOrCreateKotlinClass(LandscapeOrganizerViewModel.class));
                    // An open fragment is reused only when it shows the same parameters
                    if (viewModel.getOrganizerParams().initialLandscape == null) {
                        LicenseManager licenseManager = model.getLicenseManager();
                        LandscapeOrganizerParams currentParams = viewModel._landscapeOrganizerParams;
                        if (currentParams == null) {
                            Checks.throwUninitialized("_landscapeOrganizerParams");
                            throw null;
                        }
                        // Reuse needs the same resolved location and the same selection mode, then
                        // (below) the same selected landscape and the same unlimited-license
                        // state.
                        if (Checks.equalsNullSafe(currentParams.resolvedLocationId, params.resolvedLocationId) && currentParams.landscapeSelectionMode == params.landscapeSelectionMode) {
                            LandscapeOrganizerParams previousParams = viewModel._landscapeOrganizerParams;
                            if (previousParams == null) {
                                Checks.throwUninitialized("_landscapeOrganizerParams");
                                throw null;
                            }
                            if (Checks.areEqual(previousParams.selectedLandscapeId, params.selectedLandscapeId) && viewModel.isUnlimited == licenseManager.isUnlimited()) {
                                String pendingAction = params.pendingAction;
                                // Even when the parameters match, a non-empty pending action or a
                                // reopen request forces a fresh fragment. A null or empty
                                // pendingAction does not.
                                if (pendingAction != null && pendingAction.length() != 0 || params.reopenRequired) {
                                    organizerController.removeFragment();
                                    organizerFragment = null;
                                }
                            } else {
                                organizerController.removeFragment();
                                organizerFragment = null;
                            }
                        } else {
                            organizerController.removeFragment();
                            organizerFragment = null;
                        }
                    } else {
                        organizerController.removeFragment();
                        organizerFragment = null;
                    }
                }
                // From API 29 on, the navigation bar contrast is enabled on the activity's window.
                if (Build.VERSION.SDK_INT >= 29) {
                    ApiCompatHelper.enableNavBarContrast(mainFragment.requireActivity().getWindow());
                }
                // A kept fragment gets the view model attached and shows its categories with the
                // new arguments; no new fragment is added.
                if (organizerFragment != null) {
                    organizerController.attachViewModel(organizerFragment);
                    organizerController.showCategories(arguments);
                    return;
                }
                // A new fragment is added only while openCount is below 1. Once one has been
                // opened through this path, later calls add nothing.
                int openCount = organizerController.openCount;
                if (openCount < 1) {
                    organizerController.openCount = openCount + 1;
                    LandscapeOrganizerFragment fragment = new LandscapeOrganizerFragment();
                    fragment.setArguments(arguments);
                    ActionLambda2 fragmentCallback = new ActionLambda2(22, organizerController, fragment);
                    EventDispatcher2 observer = new EventDispatcher2(fragmentCallback, 20);
                    // The new fragment's attach, detach, loading and error signals are wired to
                    // the organizer controller before the transaction is committed.
                    fragment.attachState.add(observer);
                    OrganizerCloseListener closeListener = new OrganizerCloseListener(organizerController, 0);
                    fragment.detachSignal.add(closeListener);
                    fragment.loadingState.add(organizerController.loadingListener);
                    fragment.errorState.add(organizerController.errorListener);
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.add(R.id.landscape_organizer_container, fragment);
                    transaction.commit();
                    return;
                }
            }
        }
    }

    /**
     * Decides on the GL thread whether the sky is cloudy and posts the answer to the main thread.
     * Nothing is done while the GL thread controller's flag is set.
     */
    public final void updateCloudiness() {
        if (getGlThreadController().isFlagSet()) {
            return;
        }
        String cloudsText = (String) getGlView().model.liveModel.current.sky.clouds.value;
        // For example, "fair" or "mostlyCloudy" gives true; any other clouds value gives false.
        boolean z = Checks.areEqual(cloudsText, "partlyCloudy") || Checks.areEqual(cloudsText, "fair") || Checks.areEqual(cloudsText, "mostlyCloudy");
        int state = ClockSettings.state;
        EngineLocator.main().post(new ChangeEventAction(this, z, 11));
    }

    /**
     * Must run on the main thread. Binds landscape str to the scene's location, either through
     * GeoLandscapeBinding for a geo location or in the location's stored info.
     */
    public final void saveGeoLocation(String str, String str2) {
        int state = ClockSettings.state;
        ThreadBoundObject session = EngineLocator.main();
        session.checkThread();

        WeatherModel model = getGlView().model.location;
        String id = model.getLocation().getId();
        // For a geo location, both the landscape id and str2 are written to GeoLandscapeBinding
        // under the location id.
        if (model.isGeo()) {
            GeoLandscapeBinding.INSTANCE.write(id, str, str2);
            return;
        }
        LocationManager locationManager = YoModel.INSTANCE.getLocationManager();
        // For other locations only the landscape id is edited; the info is applied, and the
        // location manager is invalidated and applied so the change takes effect.
        LocationInfo dv = LocationInfoCache.edit(locationManager.getLocation(id));
        dv.setLandscapeId(str);
        dv.apply();
        locationManager.invalidate();
        locationManager.apply();
    }

    /**
     * Must run on the GL thread. redrawSignal fires only when the mode actually changes.
     */
    public final void setRenderMode(ViewMode u) {
        ThreadBoundObject session = getGlThreadController();
        session.checkThread();

        if (this.renderMode == u) {
            return;
        }
        this.renderMode = u;
        this.redrawSignal.fireEmpty();
    }

    /**
     * Asks the GL surface's renderer for a new frame.
     */
    public final void requestRedraw() {
        // The window may start before its GL surface exists (the daydream starts it as soon as the
        // host is loaded); glView comes with the surface, and its first frame is drawn anyway.
        if (this.glView == null) {
            return;
        }
        ((AndroidGlView) ((AndroidWindow) this).getGlView()).surfaceView.renderer.requestRedraw();
    }

    /**
     * Must run on the main thread. It fails when the content is already started. It turns on the
     * accelerometer and unpauses the renderer before the main-thread task and the GL-thread scene
     * action are posted.
     */
    public final void startContent() {
        int state = ClockSettings.state;
        EngineLocator.main().checkThread();
        if (this.contentStarted) {
            Preconditions2.fail("Check failed.");
            return;
        }
        this.contentStarted = true;
        if (logEnabled) {
            MpLoggerKt.p("YoWindow.startContent()");
        }
        getAccelerometerController().setListening(true);
        AndroidWindow yoWindowAndroid = (AndroidWindow) this;
        ((AndroidGlView) yoWindowAndroid.getGlView()).surfaceView.renderer.setPaused(false);
        EngineLocator.main().post(new UiActionTask(yoWindowAndroid, 5));
        ThreadBoundObject glThreadController = this.getGlThreadController();
        ((GlThreadController) glThreadController).cancelPost(new SceneActionRunnable(this, 5));
    }

    /**
     * Reverse of startContent. The GL-thread scene action is posted before the renderer is paused.
     */
    public final void stopContent() {
        int state = ClockSettings.state;
        EngineLocator.main().checkThread();

        if (!this.contentStarted) {
            Preconditions2.fail("Check failed.");
            return;
        }
        this.contentStarted = false;
        if (logEnabled) {
            MpLoggerKt.p("YoWindow.stopContent()");
        }
        getAccelerometerController().setListening(false);
        ThreadBoundObject glThreadController = this.getGlThreadController();
        ((GlThreadController) glThreadController).cancelPost(new SceneActionRunnable(this, 4));
        ((AndroidGlView) ((AndroidWindow) this).getGlView()).surfaceView.renderer.setPaused(true);
    }

    /**
     * The counter is raised first and then logged with its new value, before the main-thread
     * check. windowOpenSignal fires for every open, nested ones included.
     */
    public static void beforeNativeWindowOpen(YoWindowApp window) {
        int i = ++window.nativeWindowCounter;
        if (logEnabled) {
            MathUtils.logIntSuffix(i, "YoWindow.beforeNativeWindowOpen(), nativeWindowCounter=");
        }
        int state = ClockSettings.state;
        EngineLocator.main().checkThread();

        window.windowOpenSignal.fireEmpty();
        ThreadBoundObject glThreadController = window.getGlThreadController();
        ((GlThreadController) glThreadController).cancelPost(new SceneActionRunnable(window, 6));
    }

    /**
     * For example, two opens and two closes take the counter 1, 2, 1, 0, and windowCloseSignal
     * fires on each close.
     */
    public static void afterNativeWindowClosed(YoWindowApp window) {
        int i = --window.nativeWindowCounter;
        if (logEnabled) {
            MathUtils.logIntSuffix(i, "YoWindow.afterNativeWindowClosed(), nativeWindowCounter=");
        }
        int state = ClockSettings.state;
        EngineLocator.main().checkThread();

        int counter = window.nativeWindowCounter;
        // A close without a matching open takes the counter below 0. This is reported, the counter
        // is reset to 0, and no close signal fires.
        if (counter < 0) {
            CrashlyticsReporter reporter = Registry.sharedInstance;
            CrashlyticsReporter.setCustomKey("nativeWindowCounter", counter);
            CrashlyticsReporter.logException(new IllegalStateException("nativeWindowCounter < 0"));
            window.nativeWindowCounter = 0;
            return;
        }

        // The GL-thread scene action follows the close signal only while the window is open.
        window.windowCloseSignal.fireEmpty();
        if (!window.windowOpen) {
            return;
        }
        ThreadBoundObject glThreadController = window.getGlThreadController();
        ((GlThreadController) glThreadController).cancelPost(new SceneActionRunnable(window, 0));
    }

    /**
     * A paused window is muted (volume 0.0). Otherwise the volume comes from the sound options.
     */
    public final void updateVolume() {
        float drainSpeedDown = SoundOptions.INSTANCE.getVolume();
        if (this.paused) {
            drainSpeedDown = 0.0F;
        }
        this.getSoundManager().setVolume(drainSpeedDown);
    }

    /**
     * Must run on the main thread, and needs editLandscapeController to be set, because its getter
     * throws otherwise. It works out the landscape for the selected location and hands it to the
     * GL thread as a RandomLandscapeTask.
     */
    public final void updateRandomLandscape(boolean doBackendWork) {
        int state = ClockSettings.state;
        EngineLocator.main().checkThread();
        boolean debug = AnalyticsAsserts.debugLogged;
        YoModel model = YoModel.INSTANCE;
        String locationId = model.getLocationManager().selectedId;
        LandscapeManager landscapeManager = model.getLandscapeManager();
        String selectedLandscapeId = landscapeManager.findLandscapeIdForLocationId(locationId);
        RandomLandscapeController randomController = landscapeManager.getRandomController();
        boolean hasListener = randomController.onSwitch.hasListener(this.randomSwitchListener);
        // The random-switch listener is attached only when the selected location uses "#random"
        // and the window is not paused; in every other case it is detached.
        if (Checks.areEqual(selectedLandscapeId, "#random") && !this.paused) {
            if (!hasListener) {
                randomController.onSwitch.add(this.randomSwitchListener);
            }
            randomController.seeCurrent();
        } else if (hasListener) {
            randomController.onSwitch.remove(this.randomSwitchListener);
        }
        LazyValueHolder landscapeId = new LazyValueHolder();
        // The selected id is resolved into the landscape to show. While the editor is open with a
        // landscape, the edited landscape wins.
        landscapeId.value = landscapeManager.resolveLandscapeId(selectedLandscapeId);
        if (this.getEditLandscapeController().isOpen()) {
            String editedId = this.getEditLandscapeController().getOpenedLandscapeId();
            if (editedId != null) {
                landscapeId.value = editedId;
            }
        }
        LandscapeInfo landscapeInfo = LandscapeInfoCollection.getOrNull((String) landscapeId.value);
        BooleanRef reloadPendingRef = new BooleanRef();
        // The reload-pending flag is read and cleared in one step, so it is passed on once. It
        // stays false when the landscape info is unknown.
        if (landscapeInfo != null && (reloadPendingRef.value = landscapeInfo.isReloadPending())) {
            landscapeInfo.setReloadPending(false);
        }
        // The task goes to the GL thread only while the window is open.
        if (this.windowOpen) {
            ThreadBoundObject glThreadController = this.getGlThreadController();
            ((GlThreadController) glThreadController).cancelPost(new RandomLandscapeTask(this, locationId, landscapeId, reloadPendingRef, doBackendWork));
        }
    }

    /**
     * The landscape editor marks the window busy while it opens or deletes a landscape: the
     * window's landscape follows the editor's (updateRandomLandscape reads its opened landscape).
     */
    public final void setBusy(boolean busy) {
        this.landscapeBusy = busy;
        updateRandomLandscape(false);
    }

    /**
     * The landscape wizard made a new landscape: it becomes the selected location's landscape,
     * under the location's present binding mode (GeoLandscapeBinding).
     */
    public final void onLandscapeCreated(String landscapeId, String bindingMode) {
        saveGeoLocation(landscapeId, bindingMode);
    }

    /** The window's host: its native UI. */
    public final NativeUi getHost() {
        return getNativeUi();
    }

    /**
     * Must run on the main thread after the preload, and a null id is ignored. It stores the
     * landscape for the scene's selected location, then dispatches a widget task to the GL
     * thread's event queue.
     */
    public final void selectLandscape(String landscapeId) {
        Threads.assertMainThread();
        if (!this.preloaded) {
            Preconditions2.fail("still preloading");
            return;
        }
        if (landscapeId == null) {
            return;
        }

        WeatherModel model = this.getGlView().model.location;
        LandscapeManager landscapeManager = YoModel.INSTANCE.getLandscapeManager();
        String locationId = model.getSelectedId();

        // The scene must have a selected location; without one the check fails and nothing is
        // stored.
        if (locationId == null) {
            Preconditions2.fail("Required value was null.");
            return;
        }
        landscapeManager.selectLandscape(locationId, landscapeId);
        ((GlSurfaceEventQueue) this.getGlThreadController()).dispatchEvent(new WidgetTask(9, this, landscapeId));
    }

    /** The running landscape load (nothing in the tree sets it yet). */
    public Object landscapeLoadPromise;
    /** The popups open over the window; popupState().activePopup is the one in front. */
    public final PopupState popupState = new PopupState();
    /** Fired when the landscape organizer is done: its result handled, any prompt dismissed. */
    public final Signal organizerClosed = new Signal(false);
    /** Fired by refresh(); the argument says whether the landscape changed. */
    public final Signal refreshRequested = new Signal(false);

    public final Object loadPromise() {
        return this.landscapeLoadPromise;
    }

    /**
     * Runs the action at once on the caller's thread, passing this window.
     */
    public final void execute(ScopeInitializer action) {
        action.invoke(this);
    }

    public final EditLandscapeController editLandscapeController() {
        return getEditLandscapeController();
    }

    /** Selects the organizer's landscape and keeps its geo binding for the location. */
    public final void selectLandscape(String landscapeId, String geoLandscapeBinding) {
        // The binding is written first, then the landscape is selected. Both steps require the
        // main thread.
        onLandscapeCreated(landscapeId, geoLandscapeBinding);
        selectLandscape(landscapeId);
    }

    public final PopupState popupState() {
        return this.popupState;
    }

    /**
     * Emits the refresh on refreshRequested, with whether the landscape changed as its argument.
     */
    public final void refresh(boolean landscapeChanged) {
        this.refreshRequested.emit(landscapeChanged);
    }

    /** A refresh that keeps the landscape (refresh(false)). */
    public final void refresh() {
        refresh(false);
    }

    public final NativeUi windowHost() {
        return getHost();
    }

    public final void onOrganizerClosed() {
        this.organizerClosed.fire();
    }

    /**
     * Fired once the window is ready after its preload (the TV window's onWindowReady); the TV
     * fragment hides its splash and hands the GL view its key listener on it.
     */
    public final BooleanHolder windowSignal = new BooleanHolder(false);
    /**
     * Fired once the window is ready after its preload (the TV window's onWindowReady); activity
     * results that arrive before that wait on it (TvFragment.onActivityResult).
     */
    public final BooleanHolder resultSignal = new BooleanHolder(false);
    /**
     * Banner bindings (TaggedDispatcher) and the TV back stack controller listen on it; the back
     * stack controller's listener (ActionTask3 kind 5) clears the back stack when it fires. No
     * code in the tree fires it yet.
     */
    public final BooleanHolder backSignal = new BooleanHolder(false);
    /** Set once afterInit ran, so the post-init work runs only once. */
    public boolean inited;
    /** Rendering held back (StateUpdateAction2 sets it and asks for a frame when it changes). */
    public boolean suspended;
    /** While set, requests to open the landscape setup panel are ignored (TaskCallback). */
    public boolean setupLocked;
    /** The landscape setup panel, created on first use and kept for reuse (TaskCallback). */
    public LandscapeSetupPanel setupPanel;
    /**
     * An action kept for after the native window that the TV landscape organizer opened has
     * closed (0: none); AppWindow.runPendingAction runs it.
     */
    public int pendingAction;
    /** The winter-like look that the screenshot tool forces on (a WinterLikeController), made on first use. */
    public final LazyValue winterLikeLazy = new LazyValue(() -> new WinterLikeController(this));
    /** The window's modal mode; the guides pause while it is active (BaseGuide.shouldShow). */
    public final ModeState modeState = new ModeState();
    /** The host of the HUD panels over the window's screen, made on first use. */
    public HudPanelHost panelHost;

    public final ModeState getModeState() {
        return this.modeState;
    }

    /** The screens over the window's landscape: the game screen the HUD runs now, if any. */
    public final ScreenHost getScreenHost() {
        // Builds a new ScreenHost around the GL view on every call.
        return new ScreenHost(getGlView());
    }

    /**
     * The panel host is built on the first call over the GL view's screen and reused after that,
     * so the GL view must exist by then.
     */
    public final HudPanelHost getPanelHost() {
        HudPanelHost host = this.panelHost;
        if (host == null) {
            host = new HudPanelHost(getGlView().getScreen());
            this.panelHost = host;
        }
        return host;
    }

    /** Runs once after the window's scene is up (on the GL thread): marks it inited. */
    public final void afterInit() {
        if (this.inited) {
            return;
        }
        this.inited = true;
    }

    /** The UI manager of the window's stage (its scale provider, which knows the font manager). */
    public final ScaleProvider getUiManager() {
        return getGlView().getUiManager();
    }

    /**
     * Opens the user's mail app with a message to the given address (the support and diagnostic
     * reports send theirs so); with no mail app installed the user is told so.
     */
    public final void sendMail(String recipient, String subject, String body) {
        // Uses SENDTO with the bare "mailto:" data, so only mail apps take the intent. The
        // address, subject and body travel as extras.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(android.net.Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{recipient});
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", body);
        android.content.Context context = ((AndroidWindow) this).context;
        try {
            Intent chooser = Intent.createChooser(intent, "Send mail...");
            // A context that is not an Activity cannot start an activity without
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
            if (!(context instanceof android.app.Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(context, "There are no email clients installed.", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the window on the stage once the preload is done (SceneActionRunnable kind 2, on the
     * main thread). Its GL session (windowOpen) is open from the surface's setup (TaskEventHandler2
     * kind 11), which the preload's finish checks; opening twice changes nothing.
     */
    public final void startOnStage(boolean restart) {
        EngineLocator.main().checkThread();
        // Returns at once when the window is already open; restart only shows in the log line.
        if (this.windowOpen) {
            return;
        }
        if (logEnabled) {
            MpLoggerKt.p("YoWindow.startOnStage(), restart=" + restart);
        }
        this.windowOpen = true;
    }

    /**
     * Shows or hides the window's content (EventDispatcher4 kind 12 shows it again after a back
     * stack pop): the window keeps it as contentHidden, which pause() reads to leave the GL
     * surface alone while the content is hidden.
     */
    public final void setWindowVisible(boolean visible) {
        this.contentHidden = !visible;
    }
}
