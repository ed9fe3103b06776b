package unnamed;

/**
 * Base of the landscape screens (phone, app tablet and tablet): a box that holds the landscape
 * nest and the HUD drawer with the controls that the engine draws over it. HudScreenBase builds
 * the shared parts into the public fields below, then calls init(); the subclasses build their
 * own controls in initLayout() and place everything in their layout pass.
 */
public abstract class LandscapeViewScreen extends ValidatingBox {
    /**
     * The HUD controller that owns this screen. The callers read it under several names; they
     * all hold the same object.
     */
    public final HudScreenBase host;
    public final HudScreenBase controller;
    public final HudScreenBase hudScreen;
    public final HudScreenBase owner;
    public final HudScreenBase screenHost;
    public final HudScreenBase hostScreen;
    public final HudScreenBase base;
    public final HudScreenBase screen;
    public final LandscapePresenter presenter;

    /**
     * The landscape-preview state: LandscapePreviewPanel shows itself while visible; the preview's
     * select path clears enabled once the choice is saved.
     */
    public final StateFlags2 previewState = new StateFlags2();
    public boolean attached;
    public boolean initialized;
    /**
     * 0 is the regular view; 2 hides the header, forecast and time bar.
     */
    public int viewMode;
    /**
     * The layout kind a subclass sets in its constructor (1: the app's tablet layout).
     */
    public int layoutType;
    public float scrollOffset;
    public float headerHeight;
    /**
     * The same spacing (scrollOffset) and side margin (headerHeight) under the names that the
     * layouts read; HudScreenBase sets them together.
     */
    public float offsetBase;
    public float gap;
    public float sideMargin;
    public float margin;
    public SwipeDrawer hud;
    public UiSchemeController uiSchemeController;
    /**
     * The global y below which the HUD controls overlap a busy part of the landscape; count is -1
     * while no level is known. Buttons read it as their style source.
     */
    public PooledBuffer hudReadConflict;
    public ActionCategories currentLandscape;
    public ActionCategories hudConflictSource;
    public RotatingIndicatorController refreshSwitchController;
    public CopyrightBar copyrightBar;
    public ChildrenController eventBox;
    public LayoutContainer leftContainer;
    public LayoutContainer bottomContainer;
    public NanoMonitor nanoMonitor;
    public RoundButton eggButton;
    public DebugPanelController debugPanelController;
    public HeaderPanel header;
    public NativeBannerController forecastPanelController;
    public LanternController timeBarController;
    public ViewBinder timeIndicatorController;
    public InspectorHudController inspectorFolderController;
    public LiveButtonController liveButtonController;
    public LandscapeTransformPanel landscapeViewButtonsController;
    public LandscapeButton landscapeButton;
    public ReportWeatherButton reportWeatherButton;
    public LabeledButton radarButton;
    public WarningButton fullScreenAlertButton;
    public LandscapeActionsButton headerButton;
    public HeaderLocationButton2 locationButton;
    public LabeledButton menuButton;
    /**
     * Parts that the layouts build in initLayout or on their first pass.
     */
    public TopBarTitle topBar;
    public BackgroundImage bottomInsetBar;
    public ForecastScene forecastScene;
    public WarningButton warningButton;
    public GroupActor topContainer;
    public DisplayObject testButton;
    /**
     * The screen's background image; it is sized with the screen while it is attached.
     */
    public final BackgroundImage background = new BackgroundImage();
    /**
     * The container that holds the HUD controls inside the drawer.
     */
    public final SizedControl controlsContainer = new SizedControl();
    /**
     * The space that the editor pages keep free above the controls.
     */
    public float controlsMargin;
    /**
     * The bottom of the laid-out content, and the extra offset kept free at the bottom.
     */
    public float contentHeight;
    public int extraBottomOffset;
    /**
     * The precipitation chance row (WeatherPrecipitationController in its screen role) and the
     * container under the live button that the layouts place; initLayout makes the first, the
     * second is made on first use unless a layout sets its own.
     */
    public WeatherPrecipitationController precipitationChanceController;
    public LayoutContainer timeBarContainer;
    public final EventForwarder menuListener;
    public final LazyValue buttonsContainer;

    /**
     * The drawer state: the open fraction last applied, whether the inspector fades with the
     * swipe, and the fraction it fades from.
     */
    public float alphaLevel = 1.0F;
    public boolean hudFadeEnabled;
    public float fadeBase;
    public float startOffset;
    public int alertCounter;
    public boolean windowModeFlag;
    public ScalableDisplayObject iconButtonSkin;

    public final ScreenActionHandler doubleTouchHandler;
    public final ActionsContainerTask hudConflictHandler;
    public final EventDispatcher3 bottomRemovedCallback;
    /**
     * Lays the screen out again when the full-screen alert button shows or hides.
     */
    public final EventDispatcher3 alertVisibilityListener;

    /** The screen's HUD and location as the header's location button reads them. */
    public final LocationInfoHolder model;
    /** 1 while the header offers location search (set in init, before the controls are built). */
    public int searchMode;

    public LandscapeViewScreen(HudScreenBase host) {
        this.host = host;
        this.model = new LocationInfoHolder(this);
        this.controller = host;
        this.hudScreen = host;
        this.owner = host;
        this.screenHost = host;
        this.hostScreen = host;
        this.base = host;
        this.screen = host;
        this.presenter = host.landscapeNest;
        // The nest knows the screen that shows it (ActionsContainerTask reaches the screen's overlay through it).
        this.presenter.screen = this;
        this.menuListener = new EventForwarder(host, 1);
        this.buttonsContainer = new LazyValue(new ActionsContainerTask(this, 0));
        this.doubleTouchHandler = new ScreenActionHandler(this, 1);
        this.hudConflictHandler = new ActionsContainerTask(this, 1);
        this.bottomRemovedCallback = new EventDispatcher3(this, 0);
        this.alertVisibilityListener = new EventDispatcher3(this, 0);
    }

    /**
     * Builds the subclass's controls once the shared parts exist.
     */
    public abstract void initLayout();

    /**
     * The control over the landscape that holds the focus (the TV screen's focused button); a
     * screen without such controls has none.
     */
    public DisplayObject getLandscapeOverlay() {
        return null;
    }

    public final void init() {
        // The header offers location search only on a phone layout outside TV (as
        // HeaderLocationButton2 shows its search icon).
        this.searchMode = this.host.getDeviceType() != DeviceType.TV && this.layoutType == 0 ? 1 : 0;
        initLayout();
        this.initialized = true;
        scheduleValidation();
    }

    /**
     * The view mode for one capture render (ScreenshotSharer: 1 screenshot, 2 square, 0 back to
     * the regular view); the controls follow isRegularMode() on the next layout pass.
     */
    public final void setCaptureMode(int mode) {
        if (this.viewMode == mode) {
            return;
        }
        this.viewMode = mode;
        scheduleValidation();
    }

    public final boolean isRegularMode() {
        return this.viewMode == 0;
    }

    /**
     * The landscape shown in the nest now.
     */
    public final ActionCategories getLandscape() {
        ActionCategories landscape = this.host.getLandscapeNest().landscape;
        if (landscape == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            throw null;
        }
        return landscape;
    }

    /**
     * Reads the HUD conflict level of the current landscape view (in landscape pixels, -1 for
     * none), turns it into a global y and tells the buttons when it changed.
     */
    public final void updateHudConflictLevel() {
        PooledBuffer conflict = getHudReadConflict();
        int level = -1;
        ActionCategories landscape = this.host.getLandscapeNest().landscape;
        if (landscape != null && landscape.currentView != null) {
            LandscapeView2 view = landscape.getView();
            int conflictLevel = view.info.getManifest().getHudConflictLevel();
            if (conflictLevel != -1 && view.landActor.attached) {
                level = (int) view.landActor.getContainer2().localToGlobal(new Vector2(0.0f, (int) (conflictLevel * view.pixelScale))).components[1];
            }
        }
        if (conflict.count == level) {
            return;
        }
        conflict.count = level;
        ((Signal) conflict.storage).dispatch(null);
    }

    /**
     * The layout is redone on the next validation pass.
     */
    public final void refresh() {
        scheduleValidation();
    }

    /** The game's content has left the stage: the HUD no longer lays it out (HudScreenBase.pendingSize). */
    public final void clearContent() {
        this.host.pendingSize = null;
    }

    public final void refreshLayout() {
        scheduleValidation();
    }

    public final void refreshHud() {
        scheduleValidation();
    }

    public final void requestLayout() {
        scheduleValidation();
    }

    public final void updateLayout() {
        scheduleValidation();
    }

    public final void invalidate() {
        scheduleValidation();
    }

    /**
     * The overlay of the landscape: the screen's controls over the nest, which follow the HUD
     * drawer's open fraction (alphaLevel). It is the screen itself, laid out again on update.
     */
    public final LandscapeViewScreen getOverlay() {
        return this;
    }

    /** Lays the overlay out again (a button over the landscape was pressed). */
    public final void update() {
        scheduleValidation();
    }

    /** Takes the drawer's open fraction as the overlay's level and lays it out again. */
    public final void apply(float level) {
        this.alphaLevel = level;
        scheduleValidation();
    }

    /**
     * Called by the HUD drawer with its open fraction (1 open, 0 closed); the landscape overlay
     * follows it. It is the screen's content-alpha hook: the TV screen (TabletScreenController)
     * overrides it to slide its buttons with the same fraction.
     */
    public void applyOffset(float fraction) {
        this.alphaLevel = fraction;
        new ActionsContainerTask(this, 4).invoke();
    }

    /**
     * Keys that reach the screen go to the landscape nest.
     */
    public final void handleKeyEvent(RsKeyEventMessage e) {
        if (!e.consumed) {
            this.host.getLandscapeNest().handleKey(e);
        }
    }

    /**
     * The overflow menu button; its action opens the main menu.
     */
    public final LabeledButton createMoreButton() {
        LabeledButton button = new LabeledButton();
        button.setName("moreButton");
        button.setStyleSource(getHudReadConflict());
        button.pressSignal.add(this.menuListener);
        return button;
    }

    public final SwipeDrawer getHud() {
        return required(this.hud, "hud");
    }

    public final PooledBuffer getHudReadConflict() {
        return required(this.hudReadConflict, "hudReadConflict");
    }

    /**
     * The style source that the HUD buttons share.
     */
    public final PooledBuffer getSkin() {
        return getHudReadConflict();
    }

    public final RotatingIndicatorController getRotatingIndicatorController() {
        return required(this.refreshSwitchController, "refreshSwitchController");
    }

    public final CopyrightBar getCopyrightBar() {
        return required(this.copyrightBar, "copyrightBar");
    }

    public final ChildrenController getEventBox() {
        return required(this.eventBox, "eventBox");
    }

    public final LayoutContainer getLeftContainer() {
        return required(this.leftContainer, "leftContainer");
    }

    public final LayoutContainer getBottomContainer() {
        return required(this.bottomContainer, "bottomContainer");
    }

    public final LayoutContainer getButtonsContainer() {
        return (LayoutContainer) this.buttonsContainer.getValue();
    }

    public final DebugPanelController getDebugPanelController() {
        return required(this.debugPanelController, "debugPanelController");
    }

    public final HeaderPanel getHeader() {
        return required(this.header, "header");
    }

    public final NativeBannerController getForecastPanelController() {
        return required(this.forecastPanelController, "forecastPanelController");
    }

    public final LanternController getTimeBarController() {
        return required(this.timeBarController, "timeBarController");
    }

    /** The time bar view of the time bar controller. */
    public final TimeBarView getTimeBar() {
        return getTimeBarController().getTimeBar();
    }

    /** The drawer's controls: the editor pages hide them, the swipe shows them past halfway. */
    public final SizedControl getControls() {
        return this.controlsContainer;
    }

    public final SizedControl getContentContainer() {
        return this.controlsContainer;
    }

    public final TopBarTitle getTopBar() {
        return required(this.topBar, "topBar");
    }

    /** The bar under the content (bottomInsetBar, the screens name it "bottomBar"). */
    public final BackgroundImage getBottomBar() {
        return required(this.bottomInsetBar, "bottomInsetBar");
    }

    public final ViewBinder getTimeIndicatorController() {
        return required(this.timeIndicatorController, "timeIndicatorController");
    }

    public final InspectorHudController getInspectorFolderController() {
        return required(this.inspectorFolderController, "inspectorFolderController");
    }

    public final LiveButtonController getLiveButtonController() {
        return required(this.liveButtonController, "liveButtonController");
    }

    public final LandscapeTransformPanel getLandscapeViewButtonsController() {
        return required(this.landscapeViewButtonsController, "landscapeViewButtonsController");
    }

    public final LandscapeButton getLandscapeButton() {
        return required(this.landscapeButton, "landscapeButton");
    }

    public final ReportWeatherButton getReportWeatherButton() {
        return required(this.reportWeatherButton, "reportWeatherButton");
    }

    public final LabeledButton getRadarButton() {
        return required(this.radarButton, "radarButton");
    }

    public final LabeledButton getMenuButton() {
        return required(this.menuButton, "menuButton");
    }

    public final WarningButton getFullScreenAlertButton() {
        return required(this.fullScreenAlertButton, "fullScreenAlertButton");
    }

    public final LandscapeActionsButton getActionsButton() {
        return required(this.headerButton, "headerButton");
    }

    public final WeatherPrecipitationController getPrecipitationChanceController() {
        return required(this.precipitationChanceController, "precipitationChanceController");
    }

    public final LayoutContainer getTimeBarContainer() {
        LayoutContainer container = this.timeBarContainer;
        if (container == null) {
            container = new LayoutContainer(new VerticalLayout());
            container.setName("timeBarContainer");
            container.setAutoLayout(true);
            this.timeBarContainer = container;
        }
        return container;
    }

    /**
     * A part of the screen showed or hid itself: the layout is redone.
     */
    public final void onContentChanged() {
        scheduleValidation();
    }

    private static <T> T required(T value, String name) {
        if (value == null) {
            Checks.throwUninitialized(name);
            throw null;
        }
        return value;
    }

    public final StateFlags2 getPreviewState() {
        return this.previewState;
    }

    /** The HUD controller that owns this screen (the same object as host); it holds the landscape nest. */
    public final HudScreenBase getLandscapeController() {
        return this.host;
    }

    /**
     * The width of the laid-out content and the top offset where it starts, beside contentHeight;
     * the sparkle area of a newly opened landscape spans them (LandscapeTask3).
     */
    public float contentWidth;
    public float baseOffset;

    /** Shows a short message over the window (a toast through the native UI). */
    public final void showFlashMessage(String text) {
        Toast2.show(text);
    }

    /** The editor pages reset the screen's layout when they start: it is redone on the next validation pass. */
    public final void resetLayout() {
        scheduleValidation();
    }

    /** The controls are laid out again on the next validation pass. */
    public final void updateControls() {
        scheduleValidation();
    }

    /**
     * The glass: a quad over the whole screen that dims the scene behind what is shown on it
     * (the horizon editor's level quad, the alarm's snooze and dismiss buttons). dimOverlay is the
     * same quad under the alarm's name; it starts as half-transparent black.
     */
    public final BoundedShape glass = createGlass();
    public final BoundedShape dimOverlay = glass;

    private static BoundedShape createGlass() {
        BoundedShape shape = new BoundedShape();
        shape.setColor(0);
        shape.setAlpha(0.5F);
        return shape;
    }

    /**
     * Puts the glass over the screen at the given child index (add) or takes it away; it is
     * sized to the screen each time it is put on.
     */
    public final void addHudAt(int index, boolean add) {
        BoundedShape shape = this.glass;
        if (add) {
            if (shape.parent != this) {
                if (shape.parent != null) {
                    shape.parent.removeChild(shape);
                }
                addChildAt(shape, Math.min(Math.max(index, 0), getChildren().size()));
            }
            shape.setSize(this.width, this.height);
        } else if (shape.parent == this) {
            removeChild(shape);
        }
        invalidate();
    }

    /** Fired when the shown moment's time changes (the user swipes the time, or it goes live). */
    public final SignalDispatcher getTimeSignal() {
        return this.host.model.momentController.getMoment().onChange;
    }

    /**
     * The alarm's Snooze and Dismiss buttons over this screen (SnoozeRunnable builds and shows
     * them); made on first use. While they are shown, the phone and tablet layouts put their
     * container in the middle below the content.
     */
    public AlarmButtonsController alarmPromptController;

    public final AlarmButtonsController getAlarmPromptController() {
        AlarmButtonsController controller = this.alarmPromptController;
        if (controller == null) {
            controller = new AlarmButtonsController(this);
            this.alarmPromptController = controller;
        }
        return controller;
    }

    /**
     * The info flow below the content (the phone and tablet layouts make it in initLayout and
     * place it on their layout pass).
     */
    public InfoFlowController infoFlowController;

    public final InfoFlowController getInfoFlowController() {
        return required(this.infoFlowController, "infoFlowController");
    }

    /** The look settings the screen draws its effects by (the dark theme). */
    public final GameSettings getGameSettings() {
        return new GameSettings();
    }
}
