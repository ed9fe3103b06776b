/*
 * Keeps the state of several unrelated controllers in the same untyped fields; the constructor
 * used decides what host, view, pendingScreen, loadedMap and listener hold, and each method casts
 * them to the types its own role puts there. Built with a HUD and kind 1, its start method puts a
 * game on the landscape and hides the HUD while it runs. Built with a HUD and another kind, it
 * lazily makes a forecast panel and keeps it in step with the live date and the license. Built
 * from a boolean, it keeps native ad views and their loaded state in maps keyed by id. Other
 * methods treat view as a radar location whose weather they load, and the size helpers turn the
 * display size into banner tile sizes.
 */
package unnamed;

import yo.app.R;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;

public final class NativeBannerController {
    /**
     * Role-dependent: the HUD screen, the ad role's log tag string, or the ObservableValue2 that
     * loadWeather sets to PROGRESS.
     */
    public Object host;
    /**
     * Narrows banner sizes to the space beside the side menu, blocks start and enables log; set by
     * the non-1 HUD constructor, cleared once the forecast panel is made.
     */
    public boolean sideLayout;
    /**
     * Role-dependent: the live-date listener, the running game, an ad-role map, or the screen read
     * by getScreen and getPendingScreen.
     */
    public Object pendingScreen;
    /** The game being played (start(game)); null while none. */
    public GameScreen gameScreen;
    /**
     * Role-dependent: the game's finish listener, the panel-date listener, the ad role's loaded
     * entries by id, or the wait screen controller.
     */
    public Object loadedMap;
    /**
     * Role-dependent: a SwitchAction, the license listener, the ad click listener, or the weather
     * TaskGroup that loadWeather requires to be null.
     */
    public Object listener;
    /**
     * Role-dependent: a Signal, the ForecastPanel, the ad views by id, or the RadarLocation.
     */
    public Object view;
    /** Raised while the live date is copied into the panel's (ModelEventHandler4 kind 0), so the
     *  panel-side listener does not copy it back. */
    public boolean updating;
    /** Wallpaper role: the stage-resize listener that LandscapeLoadTask4 subscribes once the wallpaper
     *  screen (pendingScreen) has been sized; it resizes and lays out that screen on each resize. */
    public final Object changeListener = new LandscapeChangeListener(this);

    public NativeBannerController(HudScreenBase renderer, int kind) {
        // Kind 1 builds the game role; any other kind builds the forecast-panel role with
        // sideLayout on.
        if (kind == 1) {
            this.host = renderer;
            this.view = new Signal(false);
            this.loadedMap = new EventDispatcher(this, 3);
            this.listener = new SwitchAction(this, 0);
            return;
        }
        // Throws NullPointerException for a null renderer before anything is stored.
        renderer.getClass();
        this.host = renderer;
        this.sideLayout = true;
        this.pendingScreen = new ModelEventHandler4(this, 0);
        this.loadedMap = new ModelEventHandler4(this, 1);
        this.listener = new LicenseChangeHandler(this, 1);
    }

    public void dispose() {
        // Unsubscribes only when the panel exists, since getOrCreateView is where all three
        // listeners are added; the panel is disposed after its own listener is removed.
        if (this.view != null) {
            LicenseManager licenseManager = (YoModel.INSTANCE).getLicenseManager();
            licenseManager.onChange.removeListener((LicenseChangeHandler) this.listener);
            LiveMomentModel liveModel = ((HudScreenBase) this.host).locationSource.liveModel;
            liveModel.dateState.onChange.remove((ModelEventHandler4) this.pendingScreen);
            getView().dateState.listeners.remove((ModelEventHandler4) this.loadedMap);
            getView().dispose();
        }
    }

    public float getAvailableWidth() {
        float screenSize = 0.0F;
        RsSystemContext yoContext = RsSystemContext.instance;
        if (yoContext != null) {
            final YoWindowApplication application = (YoWindowApplication) yoContext.application;
            float appWidth = DisplayUnits.getRealScreenSize(application)[0];
            Object systemService = application.getSystemService("window");
            systemService.getClass();
            Display display = ((WindowManager)(systemService)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            systemService = application.getSystemService("window");
            systemService.getClass();
            display = ((WindowManager)(systemService)).getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);
            // getSize leaves out system decorations and getRealSize does not, so a narrower width
            // means a side navigation bar; its height resource is subtracted, or nothing when the
            // resource is missing.
            if (size.x < realSize.x) {
                Resources resources = application.getResources();
                int navBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                appWidth -= navBarId > 0 ? resources.getDimensionPixelSize(navBarId) : screenSize;
            }
            float sideMenuWidth = application.getResources().getDimensionPixelSize(R.dimen.sideMenuWidth);
            float menuButtonWidth = ViewBridge.dpToPxFloat(application, 48.0F);
            float pad = ViewBridge.dpToPxFloat(application, 9.5F) + ViewBridge.dpToPxFloat(application, 16.0F);
            // The side layout also loses the side menu and the menu button, then the padding comes
            // off both edges: width 1080 with padding 51 and no side layout gives 978.
            return (this.sideLayout ? appWidth - sideMenuWidth - menuButtonWidth : appWidth) - pad * 2.0F;
        }
        Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
        // Without a context the result is 0 after logging.
        return screenSize;
    }

    public FlingModel getBannerSize() {
        float tileSize = 0.0F;
        RsSystemContext instance = RsSystemContext.instance;
        if (instance != null) {
            final YoWindowApplication application = (YoWindowApplication) instance.application;
            int[] screenSize = DisplayUnits.getRealScreenSize(application);
            float adWidth = screenSize[0];
            float adHeight = screenSize[1];
            boolean landscape = adWidth > adHeight;
            // Uses the shorter screen side, so tiles come out the same size in portrait and
            // landscape.
            float sW = landscape? adHeight : adWidth;
            float pad = ViewBridge.dpToPxFloat(application, 9.5F) + ViewBridge.dpToPxFloat(application, 16.0F);
            float w = sW - pad * 2.0F;
            float dim = ViewBridge.dpToPxFloat(application, 35.0F);
            float ratio = w / dim;
            // Stretches the 35 dp tile so a whole number of tiles fills w: w 400 and dim 35 give
            // ratio 11.43, and 35 + 0.43/11 × 35 ≈ 36.36, so 11 tiles make 400; at ratio 10 or
            // less, w is cut into ten tiles.
            tileSize = ratio <= 10.0F ? (w / 10.0F) : dim + (ratio - (int)ratio)/((int)ratio)*dim;
            float wTileSize = tileSize;
            FlingModel ad = new FlingModel(wTileSize, 0.0F);
            if (!this.sideLayout) {
                return ad;
            } else {
                float minTileSize = 30.0F;
                minTileSize = ViewBridge.dpToPxFloat(application, minTileSize);
                float minTileCount = 10.0F;
                float availableWidth = getAvailableWidth();
                float rawTileSize = availableWidth / minTileSize;
                // With room for ten 30 dp tiles or fewer, the full-width tile from above is kept.
                if (!(rawTileSize <= minTileCount)) {
                    float margin = CommonHelpers.divideResidual(minTileSize, minTileCount, availableWidth, minTileCount);
                    float adjMargin = margin / minTileSize;
                    // A margin up to 30 percent of the tile is used as is; beyond that each tile
                    // gets a fixed 20 percent margin, the count is recomputed from the wider step,
                    // and the remainder is shared again.
                    if (adjMargin <= 0.3F) {
                        ad = new FlingModel(minTileSize, margin);
                    } else {
                        float marginPx = minTileSize * 0.2F;
                        float pricelessSize = minTileSize + marginPx;
                        float tileCount = (float)((int)(availableWidth / pricelessSize));
                        margin = CommonHelpers.divideResidual(pricelessSize, tileCount, availableWidth, tileCount);
                        ad = new FlingModel(minTileSize, marginPx + margin);
                    }
                }
            }
            return ad;
        }
        Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
        // Returns null rather than a size when the context is missing, so callers must check.
        return null;
    }

    public ForecastPanel getOrCreateView() {
        if (this.view == null) {
            HudScreenBase hud = (HudScreenBase) this.host;
            ResourceIds landscapeRenderer = hud.getLandscapeRenderer();
            ScaleProvider eye = landscapeRenderer.getScaleProvider();
            float pt = eye.getScale();
            HudLocation locationSource = hud.locationSource;
            LiveMomentModel liveModel = locationSource.liveModel;
            ModelEventHandler4 stateListener = (ModelEventHandler4) this.pendingScreen;
            // Subscribed before the panel is made, so later live-date changes reach it.
            liveModel.dateState.onChange.add(stateListener);
            this.view = new ForecastPanel(hud, locationSource.weatherModel);
            ForecastPanel panel = getView();
            // Turns auto scroll on and notifies the panel only when it was off.
            if (!panel.autoScroll) {
                panel.autoScroll = true;
                panel.onAutoScrollChange();
            }
            ModelEventHandler4 dateListener = (ModelEventHandler4) this.loadedMap;
            (this.getView()).dateState.listeners.add(dateListener);
            getView().dateState.assign(liveModel.dateState);
            // The edge margin scales with the renderer: scale 1.5 gives 30.
            getView().edgeMargin = (int)(20.0F * pt);
            // From here on, banner sizes use the full width and start is no longer blocked by
            // sideLayout.
            sideLayout = false;
            // Runs after view holds the panel, because updateLicense reads it through getView.
            updateLicense();
            LicenseManager licenseManager = YoModel.INSTANCE.getLicenseManager();
            licenseManager.onChange.addListener((LicenseChangeHandler) this.listener);
            this.view = getView();
        }
        return getView();
    }

    /**
     * Radar role: throws Kotlin's UninitializedPropertyAccessException naming the property when
     * view is null; getScreen, getPendingScreen, getWaitScreenController and getView guard their
     * fields the same way, and the throw after it is never reached.
     */
    public RadarLocation getLocation() {
        RadarLocation location = (RadarLocation) this.view;
        if (location == null) {
            Intrinsics.throwUninitializedPropertyAccessException("location");
            throw null;
        }
        return location;
    }

    public LandscapeViewScreen getScreen() {
        LandscapeViewScreen screen = (LandscapeViewScreen) this.pendingScreen;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        return screen;
    }

    /**
     * The wallpaper's screen: in a wallpaper session (LandscapeLoadTask4) pendingScreen holds the
     * WallpaperViewController, which getScreen's app-screen cast does not fit.
     */
    public WallpaperViewController getPendingScreen() {
        WallpaperViewController screen = (WallpaperViewController) this.pendingScreen;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        return screen;
    }

    /** The wait screen controller under the name the wallpaper controller reads it by (TaskCallback3). */
    public TargetInfo getTargetInfo() {
        return getWaitScreenController();
    }

    public TargetInfo getWaitScreenController() {
        TargetInfo waitScreenController = (TargetInfo) this.loadedMap;
        if (waitScreenController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("waitScreenController");
            throw null;
        }
        return waitScreenController;
    }

    public void start(GameScreen game) {
        HudScreenBase hud = (HudScreenBase) this.host;
        ((ThreadBoundObject) (hud.getRenderDelegate())).checkThread();
        // A second start while a game is set, or any start in the side layout, only logs and
        // changes nothing.
        if ((GameScreen) this.pendingScreen != null || sideLayout) {
            MpLoggerKt.severe("Game is not null");
        } else {
            // The game is stored before it starts, so a call made during its start is refused.
            this.pendingScreen = game;
            this.gameScreen = game;
            hud.getLandscapeRenderer().addChild(game);
            hud.pendingSize = game;
            hud.updateLayout();
            LandscapeViewScreen screen = hud.getScreen();
            SwipeDrawer hudLayer = screen.getHud();
            hudLayer.animateTo(false);
            ChildrenController eventBox = screen.getEventBox();
            eventBox.setEnabled(false);
            screen.getCopyrightBar().setVisible(false);
            EventDispatcher endListener = (EventDispatcher) this.loadedMap;
            game.onFinish.checkThread();
            // addOnce fires the finish listener on the first finish only.
            game.onFinish.addOnce(endListener);
            ArrayList vcontrollers = game.controllers;
            if (game.running) {
                Assert.throwError("Already running");
            } else {
                // Runs initialize, marks the game running, calls doStart and onStart, then binds
                // each controller to the game with mode 1 and slides it.
                game.initialize();
                game.running = true;
                game.doStart();
                game.onStart();
                int index = 0;
                for (int count = vcontrollers.size(); index < count; ) {
                    DobSlideController controller = (DobSlideController) vcontrollers.get(index);
                    controller.box = game;
                    controller.mode = 1;
                    controller.slide();
                    ++index;
                }
                hud.getScreen().refresh();
                // The SwitchAction is posted to the main thread, so it runs only after start
                // returns.
                EngineLocator.main().post(new SwitchAction(this, 3));
            }
        }
    }

    public void loadWeather() {
        ViewBridge.logFormat("Radar::WeatherCellsController", "loadWeather: %s", getLocation().getId());
        // Only one load at a time: while a task is held in listener, Checks.fail is called
        // instead.
        if ((TaskGroup) this.listener == null) {
            ((ObservableValue2) this.host).setValue(LoadState.PROGRESS);
            NowcastingModel nowcasting = getLocation().weather.nowcasting;
            ForecastModel forecast = getLocation().weather.forecast;
            EngineLocator.main().checkThread();
            // A provider change resets the nowcasting model and sets a fresh current request; an
            // unchanged provider keeps its state.
            if (!Intrinsics.areEqual(nowcasting.providerId, "foreca-nowcasting")) {
                nowcasting.providerId = "foreca-nowcasting";
                nowcasting.reset();
                WeatherRequest request = nowcasting.createRequest();
                nowcasting.currentRequest.setValue(request);
            }
            EngineLocator.main().checkThread();
            if (!Intrinsics.areEqual(forecast.providerId, "foreca")) {
                forecast.providerId = "foreca";
                // For the forecast, a provider change only marks its owner's state invalid.
                forecast.owner.getState().invalid = true;
            }
            getLocation().refresh();
            CompositeTask task = new CompositeTask();
            WeatherRequest nowcastingRequest = nowcasting.createRequest();
            task.add(new WeatherLoadTask(nowcastingRequest), true, "parallel");
            WeatherRequest forecastRequest = forecast.createRequest();
            task.add(new WeatherLoadTask(forecastRequest), true, "parallel");
            boolean debug = BuildFlags.debug;
            // The finish handler is added before start, so a quick finish is not missed.
            task.onFinishSignal.add(new MultiTaskEventHandler(25, this, task));
            // Held here until the handler clears it, which blocks a second load.
            this.listener = task;
            task.start();
            return;
        }
        Checks.fail("Check failed.");
    }

    public void updateLicense() {
        LicenseManager licenseManager = (YoModel.INSTANCE).getLicenseManager();
        // Free licenses highlight from the limited day count; -1 means no highlight.
        int highlightStart = licenseManager.isFree()? licenseManager.getLimitedDaysCount() : -1;
        ForecastPanel panel = getView();
        // Skips the redraw when the value is unchanged.
        if (panel.highlightStart == highlightStart) return;
        panel.highlightStart = highlightStart;
        panel.invalidateContent();
        panel.clearTiles();
    }

    public void log(String message) {
        if (this.sideLayout) {
            DebugLog.log(StringConcat.concat("NativeBannerViewController(", ((String) this.host), ")"), message);
        }
    }

    public void update(String id) {
        HashMap nativeAds = (HashMap) this.view;
        // An id counts as loaded when loadedMap has a non-null entry for it.
        boolean loaded = ((HashMap) this.loadedMap).get(id) != null;
        View adView = (View) nativeAds.get(id);
        // Ids without a view are ignored.
        if (adView == null) return;
        log("update: ".concat(id));
        View adUserView = (ViewGroup) adView.findViewById(2131362937);
        // The ad-user view and the native ad view swap: loaded shows the ad and hides the user
        // view; not loaded does the reverse.
        adUserView.setVisibility(loaded ? View.GONE : View.VISIBLE);
        adUserView.setOnClickListener((DispatchingClickListener) this.listener);
        if (!loaded) {
            View adViewInArea = (View) nativeAds.get(id);
            if (adViewInArea != null) {
                View adUserViewInArea = adViewInArea.findViewById(2131362937);
                if (adUserViewInArea != null) {
                    TextView adUserText = (TextView) adUserViewInArea.findViewById(2131362976);
                    if (adUserText != null) {
                        adUserText.setText(LocaleManager.translate("Remove ads"));
                    }
                }
            }
        }
        ViewGroup nativeAdView = (ViewGroup) adView.findViewById(R.id.native_ad_view);

        nativeAdView.setVisibility(loaded ? View.VISIBLE : View.GONE);
    }

    public void stop(String id) {
        log("stop: ".concat(id));
        // Refreshes the views only when nothing is loaded for the id; a loaded id goes to
        // Checks.fail.
        if (((HashMap) this.loadedMap).get(id) == null) {
            update(id);
        } else {
            Checks.fail();
        }
    }

    public void stopAll() {
        // Iterates a copy of the keys, so changes to the map during stop cannot disturb the loop.
        ArrayList keys = new ArrayList<>((Collection) ((HashMap) this.view).keySet());
        log("stopAll: " + keys.size());
        for (Object key : keys) {
            key.getClass();
            stop((String) key);
        }
    }

    /**
     * The forecast panel under the names that the screen layouts take: made on first use, or the
     * one made already.
     */
    public ForecastPanel getForecastPanel() {
        // These two names create the panel on first use; the three below only return an existing
        // one and throw if none was made.
        return getOrCreateView();
    }

    public ForecastPanel getPanel() {
        return getOrCreateView();
    }

    public ForecastPanel getPrimaryForecastPanel() {
        return getView();
    }

    public ForecastPanel getDetailsPanel() {
        return getView();
    }

    public ForecastPanel requirePanel() {
        return getView();
    }

    public ForecastPanel getView() {
        ForecastPanel view = (ForecastPanel) this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return view;
    }

    public NativeBannerController(boolean bl) {
        // Ad role: views and loaded entries are maps by id, and host holds an empty log tag.
        this.view = new HashMap();
        this.pendingScreen = new HashMap();
        this.loadedMap = new HashMap();
        this.listener = new DispatchingClickListener(this, 18);
        this.host = "";
    }

    /**
     * Leaves every field null or false.
     */
    public NativeBannerController() {
    }

    /** The wallpaper's screen (getPendingScreen), which holds the landscape nest that its controller reads. */
    public WallpaperViewController getContent() {
        return getPendingScreen();
    }

    /** The stage layers of the GL view (the wallpaper session's view), made on first use. */
    public StageLayers layers;

    public StageLayers getLayers() {
        // Made on the first call and kept afterwards.
        if (this.layers == null) {
            this.layers = new StageLayers();
        }
        return this.layers;
    }
}
