/*
 * Lays out a live wallpaper's scene each time the box validates. Working down the screen, it
 * places an optional weather inspector, the landscape panel and a centred clock. It then adds a
 * top cover strip, a mirror strip below the landscape's horizon that also shifts the content up, a
 * dark glass overlay tied to sun elevation, and a debug monitor. Finally it flushes the engine
 * dispatcher and requests a render. Layout mode 0 and every other mode follow the same order but
 * differ in inspector type and placement, mirror height, where the horizon is set and where the
 * glass is attached. The collaborators are assigned from outside and must be set before an
 * attached layout or disposal reaches them.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.options.DebugOptions;

public final class WallpaperViewController extends ValidatingBox {
    /**
     * 0 selects the first layout branch of onValidate; any other value selects the second.
     */
    public final int layoutMode;
    public final GroupActor contentLayer;
    public final SessionHolder host;
    /**
     * Both onValidate and disposal do nothing unless this is set.
     */
    public boolean attached;
    public UiSchemeController uiSchemeController;
    public ClockLayer selectionIndicator;
    public Mirror mirror;
    public NanoMonitor nanoMonitor;
    public BoundedShape darkGlass;
    public LandscapeWallpaperLayer landscapeController;
    public boolean isHidden;
    public boolean isPaused;
    // Whether the wallpaper shows (StateUpdateAction mode 0 sets it, with isHidden its inverse)
    // and whether its landscape plays (mode 1).
    public boolean visible = true;
    public boolean landscapeVisible;
    public SizedControl hud;
    /**
     * Last target passed to setOffsetAnimated, compared there so repeated values do nothing.
     */
    public float currentOffset;
    /**
     * Created on the first offset change made while rendering is continuous.
     */
    public PropertyAnimator offsetAnimation;
    public TitledItem landscapePanel;
    public Object inspectorController;
    public int topInset;
    public TopCoverRenderable topCover;
    public LandscapePresenter landscapeNest;
    /**
     * The listener objects are kept in fields so that disposal removes exactly the instances
     * registered elsewhere.
     */
    public final OwnerEventHandler visibleChangeListener = new OwnerEventHandler(this, 1);
    public final OwnerEventHandler panelListener = new OwnerEventHandler(this, 0);
    public final ActionContinuation landNestListener = new ActionContinuation(this, 23);
    public final OwnerEventHandler offsetListener = new OwnerEventHandler(this, 2);
    /**
     * Height in pixels of the mirror strip; each attached layout pass after the stage-size check
     * resets it and uses it for the horizon and the content offset.
     */
    public int mirrorOffset;
    /** The session's models bound to this controller (LandscapeLoadTask4 sets it after the layout mode). */
    public ModelBinding binding;

    public WallpaperViewController(SessionHolder host, int layoutMode) {
        this.layoutMode = layoutMode;
        this.host = host;

        this.contentLayer = new GroupActor();
        BoundedShape coverQuad = new BoundedShape();
        coverQuad.setName("bottom_cover");

        coverQuad.setIndexedArgb(0, 0);
        coverQuad.setIndexedArgb(1, 0);
        coverQuad.setIndexedArgb(2, 0xff000000);
        coverQuad.setIndexedArgb(3, 0xff000000);
        // The strip below the landscape shows the bottom cover, clear at its top and black below.
        this.mirror = new Mirror(coverQuad);
    }

    @Override
    public final void doBeforeChildrenDispose() {
        // Removes this controller's listeners from the nest, panel and landscape context, then the
        // UI scheme's update and reload tasks from its own model.
        if (this.attached) {
            LandscapePresenter landscapeNest = this.landscapeNest;
            if (landscapeNest == null) AppUtilsKt.throwUninitialized("landscapeNest");
            landscapeNest.changeEvent.removeListener(this.landNestListener);
            getLandscapePanel().getOnVisibleChange().remove(this.visibleChangeListener);
            getLandscapePanel().onTap.remove(this.panelListener);
            getLandscapeController().context.onChange.remove(this.offsetListener);

            UiSchemeController uiScheme = this.uiSchemeController;
            if (uiScheme == null) AppUtilsKt.throwUninitialized("uiSchemeController");
            LandscapePresenter weatherModel = uiScheme.weatherModel;
            weatherModel.changeEvent.removeListener(uiScheme.updateTask);
            weatherModel.landscapeContext.onChange.remove(uiScheme.reloadTask);
        }
        // The landscape controller is detached only after every listener above has been removed.
        if (this.attached) {
            getLandscapeController().detach();
        }
    }

    /**
     * A null model gives false. A model without landscape info goes to throwIllegalState.
     * Otherwise the id is compared with the sky and ocean ids.
     */
    public static boolean isSkyOrOcean(ActionCategories model) {
        if (model == null) return false;
        LandscapeInfo landscapeInfo = model.landscapeInfo;
        if (landscapeInfo == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return false;
        }
        return AppUtilsKt.equalsNullSafe(landscapeInfo.getId(), "com.yowindow.sky")
                || AppUtilsKt.equalsNullSafe(landscapeInfo.getId(), "com.yowindow.ocean");
    }

    @Override
    public final void onValidate() {
        switch (this.layoutMode) {
            case 0: {
                if (this.attached) {
                    // Density converts the dp constants below into pixels.
                    Stage stage = ((AndroidPixiRenderer) this.host.getView().view).getStage();
                    float density = stage.getScaleProvider().getDensity();
                    float margin = density * 2.5f;
                    // Running y for the stacked HUD, e.g. topInset 48 at density 2 gives margin 5
                    // and a start of 48 + 5 + 112.5 = 165.5.
                    float inspectorPane = this.topInset + margin + 56.25f * density;

                    boolean inspectorEnabled = WallpaperSettings.INSPECTOR.enabled;
                    LandscapeInspector inspectorTask = (LandscapeInspector) this.inspectorController;
                    if (inspectorTask == null) AppUtilsKt.throwUninitialized("inspectorController");
                    PhoneInspectorPanel inspector = (PhoneInspectorPanel) inspectorTask.second;

                    // The inspector is built once, stored in inspectorTask.second and reused by
                    // later passes.
                    if (inspectorEnabled && inspector == null) {
                        LiveMomentModel model = inspectorTask.landscapeNest.landscapeContext.liveModel;
                        inspector = new PhoneInspectorPanel(model);
                        inspector.setName("background");
                        inspector.isTransparent = true;
                        inspector.setInteractive(false);
                        // A visible footer is marked hidden and passed to DisplayUtil.attachChild
                        // with false.
                        if (inspector.footerVisible) {
                            inspector.footerVisible = false;
                            DisplayUtil.attachChild(inspector, inspector.getFooter(), false, -1);
                        }
                        inspectorTask.second = inspector;
                        getHud().addChild(inspector);
                    }
                    // Disabling the setting only hides an existing inspector; it is kept for later
                    // passes.
                    if (inspector != null) inspector.setVisible(inspectorEnabled);
                    if (inspectorEnabled) {
                        if (inspector == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return;
                        }
                        inspector.validate();
                        inspector.setX(margin);
                        inspector.setY((float) Math.floor(inspectorPane));
                        inspector.setWidth(this.width - margin * 2.0f);
                        // Moves the running y below the inspector, e.g. 165.5 + 300 height + 5
                        // margin gives 470.5 for the panel.
                        inspectorPane += inspector.height + margin;
                    }

                    IconNode panel = getLandscapePanel();
                    panel.validate();
                    // Centres the panel horizontally, truncated to an int, at the current running
                    // y.
                    panel.setX((int) (this.width / 2 - panel.width / 2));
                    panel.setY(inspectorPane);

                    ClockLayer clock = this.selectionIndicator;
                    if (clock == null) AppUtilsKt.throwUninitialized("selectionIndicator");
                    // The clock is positioned only while visible, floored to whole pixels at the
                    // box's centre.
                    if (clock.isVisible()) {
                        clock.validate();
                        clock.setX((float) Math.floor(this.width / 2 - clock.width / 2));
                        clock.setY((float) Math.floor(this.height / 2 - clock.height / 2));
                    }

                    int width = stage.width;
                    int height = stage.height;
                    // An empty stage stops the pass here, leaving the cover, mirror, offset, glass
                    // and monitor as they were and requesting no render.
                    if (width == 0 || height == 0) {
                        MpLoggerKt.severe("WallpaperViewController.doLayout(), stage.width=" + width + ", stage.height=" + height);
                        return;
                    }

                    // The top cover is shown only with the dark status bar on and the dark glass
                    // off. It is created once and then attached or detached by this flag.
                    boolean coverVisible = WallpaperSettings.darkStatusBarEnabled && !WallpaperSettings.darkGlassEnabled;
                    TopCoverRenderable cover = this.topCover;
                    if (cover == null) {
                        cover = new TopCoverRenderable();
                        this.topCover = cover;
                        cover.setName("top_cover");
                    }
                    DisplayUtil.attachChild(this, cover, coverVisible, -1);
                    if (coverVisible) {
                        Constants2.setColorRgbWithAlpha(cover.requestColorTransform(), 1f, 0);
                        cover.applyColorTransform();
                        // Spans the stage width and 82dp of height, e.g. 164 px at density 2.
                        cover.setSize(width, (int) (82 * density));
                    }

                    LandscapePresenter landscapeNest = this.landscapeNest;
                    if (landscapeNest == null) AppUtilsKt.throwUninitialized("landscapeNest");
                    ActionCategories landscapeInfo = landscapeNest.landscape;
                    // The mirror needs the SHIFT setting, a positive navigation bar height and a
                    // landscape other than sky or ocean, judged from this controller's nest.
                    boolean mirrorVisible = WallpaperSettings.SHIFT.isEnabled() &&
                            DeviceInfo.navigationBarHeight > 0 &&
                            !isSkyOrOcean(landscapeInfo);

                    // Sizes and clipping apply to the host's pending screen nest, which may differ
                    // from this.landscapeNest.
                    LandscapePresenter model = this.host.getView().getPendingScreen().landscapeNest;

                    // Reset first, so a landscape that is not loaded yet leaves no mirror, no
                    // offset and a horizon of 50dp.
                    this.mirrorOffset = 0;
                    model.setSize(width, height);
                    DisplayUtil.attachChild(this.contentLayer, getMirror(), mirrorVisible, -1);
                    if (landscapeInfo.getView().state.isLoaded) {
                        float landscapeHeight = model.landscape.getHorizonY();
                        var landscape = landscapeInfo.getLandscapeInfo();
                        if (mirrorVisible) {
                            // In this mode the strip is the full navigation bar height.
                            this.mirrorOffset = (int) (DeviceInfo.navigationBarHeight * 1.0f);
                            if (!(DeviceInfo.navigationBarHeight > 0)) this.mirrorOffset = 0;

                            if (AppUtilsKt.equalsNullSafe(landscape.getId(), "com.yowindow.village2")) {
                                // For this landscape the strip is capped at horizonY minus the
                                // model height, e.g. 1700 − 1600 caps a 126 px bar at 100.
                                int maxMirror = (int) (landscapeHeight - model.height);
                                this.mirrorOffset = Math.min(maxMirror, this.mirrorOffset);
                            }
                        }
                        if (AppUtilsKt.equalsNullSafe(landscape.getId(), "com.yowindow.ocean")) {
                            // The ocean sets the offset even though the mirror is hidden for it,
                            // so its content still shifts and its horizon still moves.
                            this.mirrorOffset = (int) (landscapeHeight - model.height);
                        }

                        // Clips the model to the area above its horizon, where the mirror strip
                        // begins.
                        model.setClipRect(new FloatRect(0, 0, model.width, landscapeHeight));

                        getMirror().setVisible(mirrorVisible);
                        if (mirrorVisible) {
                            getMirror().setX(0);
                            getMirror().setY(landscapeHeight);
                            getMirror().setSize(this.width, this.mirrorOffset);

                            Mirror mirror = getMirror();
                            // Moves the mirror content up by model height minus strip height,
                            // scaled by its Y scale, e.g. 1600 − 100 gives −1500 × scaleY. The
                            // content is only moved when that value changes.
                            float offset = model.height - this.mirrorOffset;
                            if (mirror.offset != offset) {
                                mirror.offset = offset;
                                mirror.content.setY(-offset * mirror.content.getScaleY());
                            }
                        }
                    }

                    // E.g. density 2 and mirrorOffset 100 put the horizon at 200. This mode sets
                    // it on the controller's landscape view.
                    float horizon = 50 * density + this.mirrorOffset;
                    getLandscapeController().landscapeView.setHorizon(horizon);
                    // The content rises by the strip height; this mode does not check isHidden.
                    setOffsetAnimated(-this.mirrorOffset);

                    // The glass is sized to the stage and faded by sun elevation on each pass.
                    // Here it is attached to this box, so it does not move with the content
                    // offset.
                    boolean glassVisible = WallpaperSettings.darkGlassEnabled && !isHidden;
                    if (glassVisible) {
                        BoundedShape glass = getDarkGlass();
                        glass.setSize(width, height);
                        updateDarkGlassAlpha(glass);
                    }
                    DisplayUtil.attachChild(this, this.darkGlass, glassVisible, -1);

                    boolean monitorVisible = DebugOptions.INSTANCE.isNanoMonitorVisible();
                    NanoMonitor monitor = this.nanoMonitor;
                    if (monitor == null) AppUtilsKt.throwUninitialized("nanoMonitor");
                    // The monitor is added only the first time it is shown. After that only its
                    // visibility changes, and it is placed at the left edge, halfway down the
                    // stage.
                    if (monitorVisible && monitor.parent == null) addChild(monitor);
                    monitor.setVisible(monitorVisible);
                    if (monitorVisible) {
                        monitor.validate();
                        monitor.setX(0);
                        monitor.setY((height / 2));
                    }

                    // Pending dispatcher work runs before the render request, so the frame
                    // includes it. A missing scheduler goes to throwIllegalState instead.
                    CallbackScheduler scheduler = EngineLocator.current();
                    if (scheduler == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                    } else {
                        scheduler.getDispatcher().flush();
                        this.host.getSurfaceView().requestRender();
                    }
                }
                break;
            }
            default: {
                if (this.attached) {
                    Stage stage = ((AndroidPixiRenderer) this.host.getView().view).getStage();
                    float density = stage.getScaleProvider().getDensity();
                    // panelWidth, 90dp, is used as the starting y of the HUD stack in this mode.
                    float panelWidth = 90 * density;
                    float rightMargin = 10 * density;
                    float topMargin = 2.5f * density;

                    boolean inspectorEnabled = WallpaperSettings.INSPECTOR.enabled;
                    LandscapeInspector inspectorTask = (LandscapeInspector) this.inspectorController;
                    if (inspectorTask == null) AppUtilsKt.throwUninitialized("inspectorController");
                    WeatherInspector inspector = (WeatherInspector) inspectorTask.second;

                    // Same lazy creation as mode 0, but with a WeatherInspector and no footer
                    // handling.
                    if (inspectorEnabled && inspector == null) {
                        LiveMomentModel model = inspectorTask.landscapeNest.landscapeContext.liveModel;
                        inspector = new WeatherInspector(model);
                        inspector.setName("background");
                        inspector.isTransparent = true;
                        inspector.setInteractive(false);
                        inspectorTask.second = inspector;
                        getHud().addChild(inspector);
                    }
                    if (inspector != null) inspector.setVisible(inspectorEnabled);

                    float hudY = panelWidth;
                    if (inspectorEnabled) {
                        if (inspector == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return;
                        }
                        inspector.validate();
                        // Right-aligned, e.g. width 1080, margin 20 and inspector width 400 give x
                        // = 660.
                        inspector.setX((float) Math.floor(this.width - rightMargin - inspector.width));
                        inspector.setY((float) Math.floor(hudY));
                        hudY += inspector.height + topMargin;
                    }

                    IconNode panel = getLandscapePanel();
                    panel.validate();
                    panel.setX((int) (this.width / 2 - panel.width / 2));
                    panel.setY(hudY);

                    ClockLayer clock = this.selectionIndicator;
                    if (clock == null) AppUtilsKt.throwUninitialized("selectionIndicator");
                    if (clock.isVisible()) {
                        clock.validate();
                        clock.setX((float) Math.floor(this.width / 2 - clock.width / 2));
                        clock.setY((float) Math.floor(this.height / 2 - clock.height / 2));
                    }

                    var view = this.host.getView();
                    int width = stage.width;
                    int height = stage.height;
                    if (width == 0 || height == 0) {
                        DebugLog.logSevere("WallpaperViewController.doLayout(), stage.width=" + width + ", stage.height=" + height);
                        return;
                    }

                    // Same cover rule and sizing as mode 0.
                    boolean coverVisible = WallpaperSettings.darkStatusBarEnabled && !WallpaperSettings.darkGlassEnabled;
                    TopCoverRenderable cover = this.topCover;
                    if (cover == null) {
                        cover = new TopCoverRenderable();
                        this.topCover = cover;
                        cover.setName("top_cover");
                    }
                    DisplayUtil.attachChild(this, cover, coverVisible, -1);
                    if (coverVisible) {
                        Constants2.setColorRgbWithAlpha(cover.requestColorTransform(), 1f, 0);
                        cover.applyColorTransform();
                        cover.setSize(width, (int) (82 * density));
                    }

                    // This mode sizes the pending screen nest first and then takes its landscape
                    // for the sky and ocean check.
                    LandscapePresenter model = view.getPendingScreen().landscapeNest;
                    model.setSize(width, height);
                    ActionCategories landscapeInfo = model.landscape;

                    // Unlike mode 0, the mirror does not require a navigation bar here, so a zero
                    // bar height gives a visible strip of height 0.
                    boolean mirrorVisible = WallpaperSettings.SHIFT.isEnabled() && !isSkyOrOcean(landscapeInfo);
                    this.mirrorOffset = 0;
                    DisplayUtil.attachChild(this.contentLayer, getMirror(), mirrorVisible, -1);
                    if (landscapeInfo.getView().state.isLoaded) {
                        float landscapeHeight = model.landscape.getHorizonY();

                        if (mirrorVisible) {
                            // Three quarters of the bar, e.g. 168 gives 126, and nothing while
                            // hidden. There is no ocean special case in this mode.
                            this.mirrorOffset = (int) (DeviceInfo.navigationBarHeight * 0.75f);
                            if (this.isHidden) this.mirrorOffset = 0;

                            if (AppUtilsKt.equalsNullSafe(landscapeInfo.getLandscapeInfo().getId(), "com.yowindow.village2")) {
                                int maxMirror = (int) (landscapeHeight - model.height);
                                this.mirrorOffset = Math.min(maxMirror, this.mirrorOffset);
                            }
                        }

                        model.setClipRect(new FloatRect(0, 0, model.width, landscapeHeight));
                        getMirror().setVisible(mirrorVisible);
                        if (mirrorVisible) {
                            getMirror().setX(0);
                            getMirror().setY(landscapeHeight);
                            getMirror().setSize(this.width, this.mirrorOffset);

                            Mirror mirror = getMirror();
                            float offset = model.height - this.mirrorOffset;
                            if (mirror.offset != offset) {
                                mirror.offset = offset;
                                mirror.content.setY(-offset * mirror.content.getScaleY());
                            }
                        }
                    }

                    // Same formula as mode 0, but applied to the model's landscape context.
                    float horizon = 50 * density + this.mirrorOffset;
                    model.landscapeContext.setHorizon(horizon);
                    // While hidden the content returns to y = 0.
                    setOffsetAnimated(this.isHidden ? 0 : -this.mirrorOffset);

                    boolean glassVisible = WallpaperSettings.darkGlassEnabled && !this.isHidden;
                    if (glassVisible) {
                        BoundedShape glass = getDarkGlass();
                        glass.setSize(width, height);
                        updateDarkGlassAlpha(glass);
                    }
                    // Here the glass is added to the content layer, so it shifts with the mirror
                    // offset.
                    DisplayUtil.attachChild(this.contentLayer, this.darkGlass, glassVisible, -1);

                    boolean monitorVisible = DebugOptions.INSTANCE.isNanoMonitorVisible();
                    NanoMonitor monitor = this.nanoMonitor;
                    if (monitor == null) AppUtilsKt.throwUninitialized("nanoMonitor");
                    if (monitorVisible && monitor.parent == null) addChild(monitor);
                    monitor.setVisible(monitorVisible);
                    if (monitorVisible) {
                        monitor.validate();
                        monitor.setX(0);
                        monitor.setY((height / 2));
                    }

                    CallbackScheduler scheduler = EngineLocator.current();
                    if (scheduler == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                    } else {
                        scheduler.getDispatcher().flush();
                        this.host.getSurfaceView().requestRender();
                    }
                }
                break;
            }
        }
    }

    /**
     * These accessors call throwUninitialized when their field is unset, before returning it.
     */
    public final SizedControl getHud() {
        if (this.hud == null) AppUtilsKt.throwUninitialized("hud");
        return this.hud;
    }

    public final LandscapeWallpaperLayer getLandscapeController() {
        if (this.landscapeController == null) AppUtilsKt.throwUninitialized("landscapeController");
        return this.landscapeController;
    }

    public final IconNode getLandscapePanel() {
        if (this.landscapePanel == null) AppUtilsKt.throwUninitialized("landscapePanel");
        return this.landscapePanel;
    }

    public final Mirror getMirror() {
        if (this.mirror == null) AppUtilsKt.throwUninitialized("mirror");
        return this.mirror;
    }

    /**
     * Created on first use with the same colour on all four corners, so the shade is uniform.
     */
    public final BoundedShape getDarkGlass() {
        BoundedShape glass = this.darkGlass;
        if (glass == null) {
            glass = new BoundedShape();
            this.darkGlass = glass;
            glass.setName("darkGlass");
            glass.setIndexedArgb(0, 0x60000000);
            glass.setIndexedArgb(1, 0x60000000);
            glass.setIndexedArgb(2, 0x60000000);
            glass.setIndexedArgb(3, 0x60000000);
        }
        return glass;
    }

    /**
     * An unchanged target returns at once. With on-demand rendering, y is set directly and one
     * frame is requested. Otherwise the first call builds a 250 ms animator on y and jumps
     * straight to the target without animating. Later calls retarget it, cancel any run in
     * progress and start again from the current y.
     */
    public final void setOffsetAnimated(float newOffset) {
        if (this.currentOffset == newOffset) return;
        this.currentOffset = newOffset;
        AndroidPixiRenderer renderer = requireStage().renderer;
        boolean onDemand = renderer.isOnDemandRendering();
        DisplayObject target = this.contentLayer;
        if (onDemand) {
            target.setY(newOffset);
            renderer.surfaceView.requestRender();
        } else {
            PropertyAnimator animation = this.offsetAnimation;
            if (animation == null) {
                animation = new PropertyAnimator(target, new ViewPropertyAccessor2("y", 2));
                animation.setDuration(250);
                this.offsetAnimation = animation;
                target.setY(newOffset);
            } else {
                animation.setFloatValues(newOffset);
                if (animation.isRunning()) animation.cancelAnimation();
                animation.startAnimation();
            }
        }
    }

    /**
     * The sun elevation is passed to mapRange with bounds 3 and 5 and a target range of 0 to 1,
     * and the result becomes the glass alpha.
     */
    public final void updateDarkGlassAlpha(BoundedShape glass) {
        float start = 3;
        float end = 5;
        float light = (float) getLandscapeController().context.model.astro.getState().sun.elevation;
        float alpha = AnalyticsHolder.mapRange(light, start, end, 0.0f, 1.0f);
        glass.setAlpha(alpha);
    }
}
