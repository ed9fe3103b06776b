/*
 * Base state for a HUD screen bound to a host app. The landscape nest, controller, screen, layout
 * and wait screen are assigned later and read through getters that throw while unset. updateLayout
 * is the core: it classifies the stage's size into a DeviceType, drops the old screen when that
 * type changes, and builds, wires and sizes a new phone or tablet screen once isReady is set. The
 * renderer-based getters cast this to MainHudScreen, so they work only on that subclass.
 * updateMoment and refreshLocation copy state from the host's moment and the location's weather.
 */
package unnamed;

import yo.lib.mp.model.moment.MomentController;

public abstract class HudScreenBase {
    /**
     * Gate for building and sizing the screen: until it is set, updateLayout only records the
     * layout and leaves isDirty on.
     */
    public boolean isReady;
    /**
     * Set when a new layout is recorded and cleared when the screen for it is built. A layout seen
     * before isReady is therefore built on the first later call that finds isReady set.
     */
    public boolean isDirty;
    public LandscapePresenter landscapeNest;
    /** The HUD's seasons control. */
    public final SeasonsControl seasons = new SeasonsControl();
    public EggHuntWindow landscapeController;
    public LandscapeViewScreen screen;
    public TargetInfo waitScreenController;
    public DeviceType screenLayout;
    /**
     * When set, updateLayout stretches it to the stage's full width and height after each sized
     * pass.
     */
    public GameScreen pendingSize;

    public final HostApp host;
    public final Signal landscapeLoaded;
    public final Signal screenChanged;
    public final HudLocation locationSource;
    public final EventForwarder updateTask;
    /** The window, the location model and the relayout listener under the names the window uses. */
    public final YoWindowApp app;
    public final HudLocation model;
    public final EventForwarder resizeListener;

    /**
     * host must be a YoWindowApp, or the cast for app fails. model and resizeListener are the same
     * objects as locationSource and updateTask.
     */
    public HudScreenBase(HostApp host, String locationId) {
        this.host = host;
        this.landscapeLoaded = new Signal(false);
        this.screenChanged = new Signal(false);
        this.locationSource = new HudLocation(locationId);
        this.updateTask = new EventForwarder(this, 4);
        this.app = (YoWindowApp) host;
        this.model = this.locationSource;
        this.resizeListener = this.updateTask;
    }

    /** The stage that the screens are added to. */
    /** The HUD's controller, with its settings (the time bar's span). */
    public final HudController hudController = new HudController(this);

    public final HudController getController() {
        return this.hudController;
    }

    /** The HUD drawer, whose mode a shown HUD is set by (ViewBinder's reopen, ActionTask2 kind 11). */
    public final SwipeDrawer getHudController() {
        return this.getScreen().getHud();
    }

    /**
     * Every stage-style getter here (root, stage, renderer, UI context, display) ends at the same
     * renderer root.
     */
    public final ResourceIds getRoot() {
        return getLandscapeRenderer();
    }

    /** The stage that the surface's renderer made (the screens' root), under its users' names. */
    public final ResourceIds getStage() {
        return getRoot();
    }

    /** The stage's UI manager (its scale provider). */
    public final ScaleProvider getUiManager() {
        return getStage().getUiManager();
    }

    public final ResourceIds getRenderer() {
        return getRoot();
    }

    /** The screen layout (phone, tablet, ...) under the name the tiles read. */
    public final DeviceType getDeviceType() {
        return getScreenLayout();
    }

    public final LandscapeViewScreen getLandscapeView() {
        return getScreen();
    }

    public final LandscapePresenter getPresenter() {
        return getLandscapeNest();
    }

    /** The HUD screen as the container that tooltips join (laid out, on the stage). */
    public final LandscapeViewScreen getContainer() {
        return getScreen();
    }

    public final LandscapeViewScreen getHud() {
        return getScreen();
    }

    /** Builds the screen once the landscape is bound (the window's afterPreload calls it). */
    public final void bindLandscape() {
        updateLayout();
    }

    /** Takes the moment's live flag into the view state once the landscape is bound. */
    public final void afterLandscapeBound() {
        updateMoment();
    }

    /** The window's landscape controller (getLandscapeController), as the landscape switch reads it. */
    public final EggHuntWindow getLandscape() {
        return getLandscapeController();
    }

    /**
     * Like the other lazy getters, throws through throwUninitialized while the field is null.
     * Should that helper return, throw null raises a NullPointerException instead.
     */
    public final EggHuntWindow getLandscapeController() {
        EggHuntWindow egghuntwindow = landscapeController;
        if (egghuntwindow == null) {
            AppUtilsKt.throwUninitialized("landscapeController");
            throw null;
        }
        return egghuntwindow;
    }

    public final LandscapePresenter getLandscapeNest() {
        LandscapePresenter landscapepresenter = landscapeNest;
        if (landscapepresenter == null) {
            AppUtilsKt.throwUninitialized("landscapeNest");
            throw null;
        }
        return landscapepresenter;
    }

    public final LandscapeViewScreen getScreen() {
        LandscapeViewScreen landscapeviewscreen = screen;
        if (landscapeviewscreen == null) {
            AppUtilsKt.throwUninitialized("screen");
            throw null;
        }
        return landscapeviewscreen;
    }

    public final DeviceType getScreenLayout() {
        DeviceType deviceType = screenLayout;
        if (deviceType == null) {
            AppUtilsKt.throwUninitialized("screenLayout");
            throw null;
        }
        return deviceType;
    }

    /**
     * Casts this to MainHudScreen on each call and reads its view's renderer, so any other
     * subclass fails here with a ClassCastException.
     */
    public final ResourceIds getLandscapeRenderer() {
        return ((MainHudScreen) this).view.renderer.getRoot();
    }

    public final CallbackScheduler getRenderDelegate() {
        return ((MainHudScreen) this).view.renderer.getScheduler();
    }

    /**
     * Opens the landscape on this HUD's screen: an OpenLandscapeTask on the landscape nest, run by
     * the wait screen (shown when showWait is set), as the main fragment does with an imported
     * landscape.
     */
    public final void showLandscape(String landscapeId, boolean showWait) {
        getWaitScreenController().execute(new OpenLandscapeTask(getLandscapeNest(), landscapeId), showWait);
    }

    public final TargetInfo getWaitScreenController() {
        TargetInfo waitController = waitScreenController;
        if (waitController == null) {
            AppUtilsKt.throwUninitialized("waitScreenController");
            throw null;
        }
        return waitController;
    }

    /** The HUD's metrics, which the phone layout invalidates after sizing the HUD (the screen itself). */
    public final HudScreenBase metrics = this;

    /** The HUD's size changed: the window draws a new frame. */
    public final void invalidate() {
        this.host.requestRedraw();
    }

    public final void updateLayout() {
        // The stage's pixel size and orientation pick the layout; the flag passed to
        // classifyScreen is the negation of isPortrait.
        int landscapeWidth = getLandscapeRenderer().stageWidth;
        int landscapeHeight = getLandscapeRenderer().stageHeight;
        DeviceType newLayout = AngleMath.classifyScreen(landscapeWidth, landscapeHeight, !getLandscapeRenderer().isPortrait);
        // The null check comes first because getScreenLayout throws on an unset layout. On the
        // first call or a changed type, any live screen is disposed and the HUD is removed from
        // the view state before the new type is stored.
        if (screenLayout == null || getScreenLayout() != newLayout) {
            if (screen != null && !getScreen().isDisposed()) {
                getScreen().dispose();
                getLandscapeRenderer().getViewContext().viewState.setHud(null);
            }
            screenLayout = newLayout;
            this.isDirty = true;
        }

        // Building happens once per recorded layout: isDirty is cleared first, and nothing below
        // sets it again.
        if (this.isDirty && isReady) {
            this.isDirty = false;
            // The view context's layout holder must exist. It is updated and refreshed only when
            // its layout differs from the new one.
            ScreenLayoutHolder holder = getLandscapeRenderer().getViewContext().layoutHolder;
            if (holder == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }

            if (holder.layout != newLayout) {
                holder.layout = newLayout;
                holder.refresh();
            }

            // Ordinal 0 builds a phone screen, and 1 and 2 the two tablet variants; any other
            // ordinal hits the no-branch error.
            switch (newLayout.ordinal()) {
                case 0: {
                    screen = new AppPhoneScreen(this);
                    break;
                }
                case 1: {
                    screen = new AppTabletScreenController(this);
                    break;
                }
                case 2: {
                    screen = new TabletScreenController(this);
                    break;
                }
                default:
                    ThrowHelpers.throwNoWhenBranchMatched();
                    return;
            }
            LandscapeViewScreen screen = getScreen();
            HudScreenBase controller = screen.controller;
            // Placed first among the renderer root's children.
            getLandscapeRenderer().addChildAt(screen, 0);
            // A screen may be attached only once; a second attach fails this check.
            if (screen.attached) {
                ThrowHelpers.throwIllegalState("Check failed.");
                return;
            }
            screen.attached = true;
            Stage stage = screen.requireStage();
            ScaleProvider scaleProvider = stage.getScaleProvider();
            float scale = scaleProvider.getScale();
            // The spacing unit is floor(4 * scale) on phones and floor(8 * scale) otherwise. At
            // scale 1.5 that is 6 or 12, and header height, offset base, gap, side margin and
            // margin all take the same value.
            screen.scrollOffset = (float) Math.floor(4.0F * scale);
            boolean isNotPhone = controller.getScreenLayout() != DeviceType.PHONE;
            HostApp host = controller.host;
            if (isNotPhone) screen.scrollOffset = (float) Math.floor(8.0F * scale);
            screen.headerHeight = screen.scrollOffset;
            screen.offsetBase = screen.gap = screen.scrollOffset;
            screen.sideMargin = screen.margin = screen.headerHeight;
            screen.hud = new SwipeDrawer(screen);
            screen.getHud().setName("hud");
            screen.getHud().setVisible(host.getGameController().gameScreen == null);
            controller.getLandscapeNest().changeEvent.subscribe(screen.doubleTouchHandler);
            screen.getLandscape().layoutTrigger.addListener(screen.hudConflictHandler);
            // The scheme controller follows both nest changes and landscape context changes, and
            // is applied once right away so it starts with the current scheme.
            UiSchemeController schemeController = new UiSchemeController(scaleProvider, controller.getLandscapeNest());
            controller.getLandscapeNest().changeEvent.subscribe(schemeController.updateTask);
            controller.getLandscapeNest().landscapeContext.onChange.addListener(schemeController.reloadTask);
            schemeController.updateScheme();
            screen.uiSchemeController = schemeController;
            PooledBuffer hudConflict = new PooledBuffer(1, false);
            hudConflict.storage = new Signal(false);
            hudConflict.count = -1;
            screen.hudReadConflict =  hudConflict;
            screen.currentLandscape = screen.getLandscape();
            // The landscape nest is added before the HUD drawer, so the drawer comes after it in
            // the screen's child order.
            screen.addChild(controller.getLandscapeNest());
            screen.refreshSwitchController = new RotatingIndicatorController(screen);
            controller.getLandscapeNest().touchController.stopGate.connect(new ReceiverCallback(1, screen, LandscapeViewScreen.class, "onDoubleTouch", "onDoubleTouch(Lrs/core/event/Event;)V", 0, 25));
            screen.addChild(screen.getHud());
            screen.copyrightBar = new CopyrightBar(screen);
            screen.getCopyrightBar().setVisible(host.getGameController().gameScreen == null);
            screen.eventBox = new ChildrenController(controller);
            screen.getEventBox().setVisible(host.getGameController().gameScreen == null);
            // The left column stacks with the spacing unit and the bottom row with the header
            // height. Both report size changes to the same bottomRemovedCallback.
            VerticalLayout verticalLayout = new VerticalLayout();
            verticalLayout.setSpacing(screen.scrollOffset);
            screen.leftContainer = new LayoutContainer(verticalLayout);
            screen.getLeftContainer().setName("leftContainer");
            screen.getLeftContainer().setAutoLayout(true);
            screen.getLeftContainer().sizeChanged.addListener(screen.bottomRemovedCallback);
            ColumnLayout columnLayout = new ColumnLayout();
            columnLayout.setItemSpacing(screen.headerHeight);
            screen.bottomContainer = new LayoutContainer(columnLayout);
            screen.getBottomContainer().setName("bottomContainer");
            screen.getBottomContainer().setAutoLayout(true);
            screen.getBottomContainer().sizeChanged.addListener(screen.bottomRemovedCallback);
            screen.nanoMonitor = new NanoMonitor();
            // Window-mode and safe-inset changes from the host, and key events from the stage, are
            // routed to the screen's handlers.
            CallbackTask windowModeTask = new CallbackTask(0, screen, LandscapeViewScreen.class, "onWindowModeChange", "onWindowModeChange()V", 0, 14);
            host.windowModeChanged.connect(windowModeTask);
            CallbackTask safeInsetsTask = new CallbackTask(0, screen, LandscapeViewScreen.class, "onSafeInsetsChange", "onSafeInsetsChange()V", 0, 15);
            host.safeInsetsChanged.connect(safeInsetsTask);
            ReceiverCallback keyTask = new ReceiverCallback(1, screen, LandscapeViewScreen.class, "onKey", "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V", 0, 26);
            stage.keyEvent.connect(keyTask);
            // The egg button gets the round skin and the atlas's egg image at 0.4 scale, and its
            // click goes to ScreenActionHandler kind 2. The landscape context's skyState gets kind
            // 3.
            RoundButton eggButton = new RoundButton();
            eggButton.setSkin(screen.getSkin());
            eggButton.styleName = "round-button";
            int idBase = ResourceIds.baseId;
            ScalableDisplayObject eggIcon = Assets.getInstance().getUiAtlas().createImage("egg");
            eggIcon.setScale(0.4F);
            eggButton.setIcon(eggIcon);
            eggButton.onClick.connect(new ScreenActionHandler(screen, 2));
            screen.eggButton = eggButton;
            controller.getLandscapeNest().landscapeContext.skyState = new ScreenActionHandler(screen, 3);
            // After init, the debug panel controller is created and its task posted to the main
            // engine thread, then the screen's dispatcher is flushed.
            screen.init();
            screen.debugPanelController = new DebugPanelController(controller);
            DebugPanelController debugPanelController = screen.getDebugPanelController();
            EngineLocator.main().post(new DebugPanelTask(debugPanelController, 0));
            screen.getThreadController().getDispatcher().flush();
        }

        // Runs on every call once ready, even when nothing was rebuilt, so a plain resize only
        // resizes and revalidates the current screen.
        if (this.isReady) {
            getScreen().setSize(landscapeWidth, landscapeHeight);
            getScreen().revalidate();
            if (this.pendingSize != null) {
                pendingSize.setBounds(0.0f, 0.0f, landscapeWidth, landscapeHeight);
            }
        }
    }

    /**
     * Reads the current moment from the host's GL view model and writes its live flag into the
     * third delegated property of the view state.
     */
    public final void updateMoment() {
        LocationModel locationmodel = this.host.getGlView().model.momentController.getMoment();
        ViewState viewState = getLandscapeRenderer().getViewContext().viewState;
        boolean isLive = locationmodel.live;
        viewState.liveDelegate.setValue(ViewState.delegatedProperties[2], isLive);
    }

    /** The weather loader of the screen's location. */
    public final WeatherLocationLoader getLoader() {
        return locationSource.location.sunMoonHandler;
    }

    public final void refreshLocation() {
        // Must run on the main engine thread. It fails with a RuntimeException while the location
        // has no home name, reporting the render delegate's flag as App.isDisposing.
        EngineLocator.main().checkThread();
        WeatherModel location = locationSource.location;
        if (location.getHomeNameValue() == null)
            throw new RuntimeException("Location is not initialized yet, App.isDisposing=" + ((ThreadBoundObject) getRenderDelegate()).isFlagSet());
        // Reloads the current weather and forecast once the home location is known.
        location.sunMoonHandler.refresh(true, true);
    }

    /** The stage as the UI context the sprites read their scale provider from (FootballBallSprite). */
    public final ResourceIds getUiContext() {
        return getStage();
    }

    /** The stage as the display whose metrics give the UI scale (TutorialTimeSwipeListener). */
    public final ResourceIds getDisplay() {
        return getStage();
    }
}
