/*
 * Lays out the tablet form of the landscape view screen: a top bar or header, then a HUD drawer
 * holding the forecast panel, time bar, inspector folder, time indicator, location button and
 * button columns, then the bars along the bottom edge and the landscape viewport. initLayout
 * builds the controllers and views and subscribes the shared bottomRemovedCallback listener to
 * several signals. onValidate then places everything from top to bottom, carrying a running top
 * plus separate left and right column bottoms through each section, sizes the HUD to the lowest
 * edge reached, and clips the landscape to the space above the bottom inset and banner.
 * doBeforeChildrenDispose removes those subscriptions and disposes the controllers, but only when
 * the screen was initialized, and does so before the base class disposes the children.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeTransform;
import yo.lib.mp.model.options.DebugOptions;
import yo.lib.mp.model.options.UiOptions;

/**
 * Reads and writes inherited fields such as topBar, header, menuButton, locationButton,
 * warningButton and nanoMonitor directly, so layout and teardown share their state with
 * LandscapeViewScreen.
 */
public final class AppTabletScreenController extends LandscapeViewScreen {
    /**
     * Built once in the constructor with this screen and kind 3; it is final, so the same helper
     * serves the screen for its whole life.
     */
    public final ActorDisposeListener tabletHelper;
    /**
     * The live button's y from the last layout pass, which the monitor lays itself out against.
     */
    public float liveButtonY;
    /** The monitor under the live button; built in initLayout. */
    public MonitorController monitorController;
    /** The keyboard focus chain over the panels; built in initLayout. */
    public FocusController focusController;

    public AppTabletScreenController(HudScreenBase host) {
        super(host);
        // layoutType is set right after the base constructor, so it already holds 1 when
        // tabletHelper is built with a reference to this screen.
        layoutType = 1;
        tabletHelper = new ActorDisposeListener(this, 3);
    }

    @Override
    public final void doBeforeChildrenDispose() {
        // Teardown runs only after initialization; before that, getters such as
        // getMonitorController would throw on their still-null fields.
        if (initialized) {
            getHeader().dispose();
            getForecastPanelController().dispose();
            getTimeBarController().dispose();
            getTimeIndicatorController().dispose();
            getInspectorFolderController().dispose();
            getMonitorController().dispose();
            getLiveButtonController().dispose();
            // Undoes the subscription that initLayout adds to the precipitation view's visibility
            // signal; the same listener object is also removed from the buttons container and the
            // location button below.
            Signal precipitationChange = ((SkinnedContainer) getPrecipitationChanceController().view).getOnVisibleChange();
            EventDispatcher3 invalidateListener = this.bottomRemovedCallback;
            precipitationChange.remove(invalidateListener);
            WeatherPrecipitationController precipitationController = getPrecipitationChanceController();
            // Detaches the precipitation controller's listener from the live weather model of its
            // owner screen's location source, so model changes stop reaching a disposed
            // controller.
            Signal modelChange = ((LandscapeViewScreen) precipitationController.owner).screen.locationSource.liveModel.onChange;
            ScreenListener modelListener = (ScreenListener) precipitationController.listener;
            modelChange.remove(modelListener);
            getLandscapeViewButtonsController().dispose();
            // Matches the onLayoutChange subscription that initLayout adds to the buttons
            // container.
            Signal contentChange = getButtonsContainer().onLayoutChange;
            contentChange.remove(invalidateListener);
            LabeledButton moreButton = this.menuButton;
            // The more button exists only if a landscape-orientation layout pass has created it,
            // so it may be null here; the field is cleared after its press listener is removed.
            if (moreButton != null) {
                moreButton.pressSignal.remove(menuListener);
                this.menuButton = null;
            }
            getLandscapeButton().dispose();
            getRadarButton().dispose();
            getReportWeatherButton().dispose();
            getActionsButton().dispose();
            HeaderLocationButton2 overlayDisplay = this.locationButton;
            // The location button is built in initLayout, but the field is checked and cleared so
            // that teardown does not run twice on the same button.
            if (overlayDisplay != null) {
                overlayDisplay.sizeSignal.remove(invalidateListener);
                overlayDisplay.dispose();
                this.locationButton = null;
            }
            int platformValue = 0;
            // Posts a ModelTask of kind 0 to the main engine loop; initLayout posts the same task
            // type with kind 1.
            EngineLocator.main().post(new ModelTask(this, 0));
            // Matches the alertVisibilityListener that initLayout adds to the full-screen alert
            // button.
            getFullScreenAlertButton().getOnVisibleChange().removeListener(alertVisibilityListener);
        }
        // Base disposal comes last, so every controller is still reachable while its listeners are
        // removed.
        super.doBeforeChildrenDispose();
    }

    /** The HUD's controller (the host's), which the screen activates after its layout (TaggedTask kind 5). */
    public final HudController getController() {
        return this.host.getController();
    }

    public final MonitorController getMonitorController() {
        // Fails fast with the field name when read before initLayout has assigned the monitor.
        MonitorController controller = this.monitorController;
        if (controller == null) {
            Checks.throwUninitialized("monitorController");
            throw null;
        }
        return controller;
    }

    public final FocusController getFocusController() {
        // Same fail-fast read as the monitor getter, for the focus chain built in initLayout.
        FocusController controller = this.focusController;
        if (controller == null) {
            Checks.throwUninitialized("focusController");
            throw null;
        }
        return controller;
    }

    /**
     * Returns the stage's portrait flag; onValidate uses it to show the header in portrait and, in
     * landscape, the top bar, location button and more button instead.
     */
    public final boolean hasStageFlag() {
        if (!requireStage().isPortrait) {
            return false;
        }
        return true;
    }

    @Override
    public final void onValidate() {
        HudScreenBase hudScreen = this.host;
        // The HUD conflict level is updated on every pass, even one that then finds no stage or a
        // zero size.
        updateHudConflictLevel();
        Stage stage = getStage();
        // Without a stage the method skips the whole layout and reaches the illegal-state failure
        // at its end.
        if (stage != null) {
            boolean rtl = LocaleManager.rtl;
            float density = stage.getMetrics().getDensity();
            boolean toShowForecast = getHud().isHudShown();
            LandscapeManifest manifest = getLandscape().getInfo().getManifest();
            float width = this.width;
            float height = this.height;
            // A zero width or height logs a severe message and returns, leaving the previous
            // layout as it was.
            if (width == 0.0F || height == 0.0F) {
                MpLoggerKt.severe("AppTabletScreenController.afterPreload(), stage.width=" + width + ", stage.height=" + height);
                return;
            }
            YoWindowApp app2 = hudScreen.app;
            YoWindowApp app = hudScreen.app;
            float topInset = app2.topInset;
            BackgroundImage background = this.background;
            // The background is resized only while it is attached to a parent.
            if (background.parent != null) {
                background.setSize(width, height);
            }
            TopBarTitle topBar = this.topBar;
            if (topBar == null) {
                Checks.throwUninitialized("topBar");
                throw null;
            }
            // The top bar shows only in landscape with a nonzero top inset and then covers the
            // inset band, so with topInset 24 the content starts at top = 24; in portrait top
            // starts at 0 and the header absorbs the inset instead.
            boolean showTopBar = !hasStageFlag() && topInset != 0.0F;
            DisplayUtil.placeChild(getHud(), topBar, showTopBar, -1);
            float top;
            if (showTopBar) {
                topBar.setX(0.0F);
                topBar.setY(0.0F);
                TopBarTitle topBarContainer = this.topBar;
                if (topBarContainer == null) {
                    Checks.throwUninitialized("topBar");
                    throw null;
                }
                topBarContainer.setSize(this.width, topInset);
                top = topInset;
            } else {
                top = 0.0F;
            }
            HeaderPanel header = getHeader();
            getHeader().yOffset = topInset;
            // viewMode 2 hides the header, forecast panel and time bar together, so the HUD stack
            // starts straight at top.
            boolean showHeader = hasStageFlag() && viewMode != 2;
            header.setVisible(showHeader);
            if (showHeader) {
                header.setX(0.0F);
                header.setY((float) Math.floor(top));
                // Header height is 64dp plus the top inset, floored: density 2 and inset 24 give
                // floor(128 + 24) = 152, and top advances by that much.
                header.setSize(width, (float) Math.floor(64.0 * density + topInset));
                top += header.height;
            }
            ForecastPanel forecastPanel = getForecastPanelController().getForecastPanel();
            boolean showForecastPanel = viewMode != 2;
            forecastPanel.setVisible(showForecastPanel);
            if (showForecastPanel) {
                forecastPanel.setEnabled(isRegularMode());
                ForecastPanel detailsPanel = getForecastPanelController().getDetailsPanel();
                boolean portrait = stage.isPortrait;
                // The details panel re-applies orientation and invalidates only when the portrait
                // flag changes, so unchanged passes do not trigger extra relayout.
                if (detailsPanel.portrait != portrait) {
                    detailsPanel.portrait = portrait;
                    detailsPanel.applyOrientation();
                    detailsPanel.invalidateLayout();
                }
                forecastPanel.setWidth(width);
                // Validating before reading height lets top advance by the panel's height for the
                // new width.
                forecastPanel.validate();
                forecastPanel.setX(0.0F);
                forecastPanel.setY((float) Math.floor(top));
                top += forecastPanel.height;
            }
            TimeBarView timeBar = getTimeBarController().getTimeBar();
            boolean showTimeBar = viewMode != 2;
            timeBar.setVisible(showTimeBar);
            if (showTimeBar) {
                timeBar.setEnabled(isRegularMode());
                timeBar.setWidth(width);
                timeBar.validate();
                timeBar.setX(0.0F);
                timeBar.setY((float) Math.floor(top));
                top += timeBar.height;
            }
            boolean clockFlag = ClockFlags.enabled;
            // The HUD's bottom offset is the height of the stacked bars without the top inset.
            getHud().setBottomOffset(top - topInset);
            // Bottom edges of the left and right columns, swapped for right-to-left layouts
            int leftBottom = (int) (this.gap + top);
            InspectorFolder folder = getInspectorFolderController().folder;
            GroupActor folderParent = folder.parent;
            SizedControl hudContainer = this.controlsContainer;
            // The folder is added to the hud container only once, at the index the background
            // holds in the main panel.
            if (folderParent == null) {
                DisplayUtil.placeChild(hudContainer, folder, true, getHud().getChildren().indexOf(this.background));
            }
            folder.setVisible(true);
            folder.setEnabled(isRegularMode());
            // The inspector panel is active only while the HUD is shown and the Hud.inspector
            // option reports not visible.
            boolean showInspector = toShowForecast && !UiOptions.Hud.inspector.isVisible();
            getInspectorFolderController().inspectorPanel.setActive(showInspector);
            folder.setWidth(width);
            int sidePadding = (int) this.margin;
            // Padding is copied from the margin and invalidated only on change, avoiding a
            // relayout each pass.
            if (folder.padding != sidePadding) {
                folder.padding = sidePadding;
                folder.invalidate();
            }
            folder.validate();
            folder.setX(0.0F);
            // The folder spans the full width one gap below top; with top 200, gap 8 and folder
            // height 100 it sits at 208, maxBottom becomes 308 and the right column starts at 316
            // in left-to-right layouts.
            folder.setY(this.gap + top);
            float maxBottom = folder.getY() + folder.height;
            float gap = this.gap;
            int rightBottom;
            // In right-to-left layouts the columns swap: the right column keeps the earlier
            // leftBottom and the left column takes the folder's bottom plus gap.
            if (rtl) {
                rightBottom = leftBottom;
                leftBottom = (int) (gap + maxBottom);
            } else {
                rightBottom = (int) (gap + maxBottom);
            }
            getInspectorFolderController().folder.getView().getX();
            // With the HUD hidden, the folder does not count toward the lowest edge reached.
            if (!toShowForecast) {
                maxBottom = 0.0F;
            }
            TimeIndicatorWidget indicator = getTimeIndicatorController().getIndicator();
            indicator.setVisible(true);
            indicator.setEnabled(isRegularMode());
            indicator.validate();
            indicator.setX((float) Math.floor(this.margin));
            // The indicator shares the folder's top edge; with the numbers above and an indicator
            // height of 60 its bottom is 268, so the start column bottom becomes 276, replacing
            // the earlier value.
            float indicatorY = (float) Math.floor(this.gap + top);
            indicator.setY(indicatorY);
            float indicatorBottom = indicatorY + indicator.height;
            float indicatorGap = this.gap;
            if (rtl) {
                rightBottom = (int) (indicatorGap + indicatorBottom);
            } else {
                leftBottom = (int) (indicatorGap + indicatorBottom);
            }
            if (indicatorBottom > maxBottom) {
                maxBottom = indicatorBottom;
            }
            indicator.getX();
            // The location button sits one margin to the right of the indicator.
            float overlayX = indicator.getX() + indicator.width + this.margin;
            float indicatorTop = indicator.getY();
            boolean stageFlag = hasStageFlag();
            boolean showOverlay = !stageFlag;
            HeaderLocationButton2 overlayDisplay = this.locationButton;
            // The location button is laid out only in landscape, matched to the indicator's top
            // and height, and the start column bottom grows to its bottom plus gap only if that is
            // lower.
            if (overlayDisplay != null) {
                overlayDisplay.setVisible(showOverlay);
                if (!stageFlag) {
                    overlayDisplay.setEnabled(isRegularMode());
                    overlayDisplay.validate();
                    overlayDisplay.setX((float) Math.floor(overlayX));
                    overlayDisplay.setY(indicatorTop);
                    // The indicator is validated again so its height is current before the button
                    // copies it.
                    indicator.validate();
                    overlayDisplay.setHeight(indicator.height);
                    overlayDisplay.setAnchorY(indicatorTop);
                    float overlayBottom = overlayDisplay.height + this.gap + indicatorTop;
                    if (rtl) {
                        rightBottom = Math.max(rightBottom, (int) overlayBottom);
                    } else {
                        leftBottom = Math.max(leftBottom, (int) overlayBottom);
                    }
                    overlayDisplay.validate();
                    overlayDisplay.getX();
                }
            }
            RotatingIndicatorController infoFlowController = getRotatingIndicatorController();
            RefreshSwitch infoFlowView = infoFlowController.indicatorView;
            // The rotating indicator view is created once, on first need, and added to the HUD
            // container once.
            if (infoFlowView == null) {
                infoFlowView = new RefreshSwitch();
                infoFlowController.indicatorView = infoFlowView;
                infoFlowView.initControl();
            }
            if (infoFlowView.parent == null) {
                hudContainer.addChild(infoFlowView);
            }
            float centerX = width / 2.0F;
            float infoFlowX;
            // In the first branch x is the midpoint between the folder view's x and the
            // indicator's right edge: folder x 0, indicator x 16 and width 120 give (0 + 136) / 2
            // = 68; otherwise the indicator is centred across the width.
            if (top < folder.getView().getY() + folder.getView().height + this.gap) {
                float labelRight = getTimeIndicatorController().getIndicator().getX() + getTimeIndicatorController().getIndicator().width + this.margin;
                infoFlowX = (folder.getView().getX() + labelRight - this.margin) / 2.0F;
            } else {
                infoFlowX = centerX;
            }
            RotatingIndicatorController infoFlowController2 = getRotatingIndicatorController();
            float infoX = (float) Math.floor(infoFlowX);
            float infoY = (float) Math.floor(top);
            // move() is called only when the floored target changes, so an unchanged pass does not
            // restart its movement.
            if (infoFlowController2.targetX != infoX || infoFlowController2.targetY != infoY) {
                infoFlowController2.targetX = infoX;
                infoFlowController2.targetY = infoY;
                infoFlowController2.move();
            }
            getButtonsContainer().setEnabled(isRegularMode());
            boolean stageFlag2 = hasStageFlag();
            boolean showMoreButton = !stageFlag2;
            LabeledButton moreButton = this.menuButton;
            // The more button is created the first time a landscape pass runs and is afterwards
            // kept, only hidden, while in portrait.
            if (!stageFlag2 && moreButton == null) {
                moreButton = createMoreButton();
                this.menuButton = moreButton;
            }
            if (moreButton != null) {
                moreButton.setVisible(showMoreButton);
            }
            DisplayObject landscapeButton = getLandscapeButton();
            // Buttons are appended once each and only while visible, giving the container order
            // landscape, radar, report weather, actions, with the warning button inserted at the
            // landscape button's index.
            if (landscapeButton.isVisible() && landscapeButton.parent == null) {
                getButtonsContainer().addChild(landscapeButton);
            }
            // The warning button shows in landscape, or in any orientation while the HUD is
            // hidden.
            boolean showWarning = !hasStageFlag() || !toShowForecast;
            WarningButton warningButton = this.warningButton;
            // The warning button is created at most once and placed before the landscape button.
            if (showWarning && warningButton == null) {
                this.warningButton = warningButton = new WarningButton(hudScreen);
            }
            if (warningButton != null) {
                int index = getButtonsContainer().getChildren().indexOf(getLandscapeButton());
                DisplayUtil.placeChild(getButtonsContainer(), warningButton, showWarning, index);
            }
            DisplayObject radarButton = getRadarButton();
            if (radarButton.isVisible() && radarButton.parent == null) {
                getButtonsContainer().addChild(radarButton);
            }
            DisplayObject reportWeatherButton = getReportWeatherButton();
            if (reportWeatherButton.isVisible() && reportWeatherButton.parent == null) {
                getButtonsContainer().addChild(reportWeatherButton);
            }
            DisplayObject hud = getActionsButton();
            if (hud.parent == null) {
                getButtonsContainer().addChild(hud);
            }
            LayoutContainer contentContainer = getButtonsContainer();
            // The buttons container shows only when it has children, viewMode is 0, the app's mode
            // is not 2 and the HUD is shown.
            boolean showContent = !getButtonsContainer().getChildren().isEmpty() && viewMode == 0 && app.mode != 2 && getHud().isHudShown();
            contentContainer.setVisible(showContent);
            float bottom;
            if (showContent) {
                contentContainer.validate();
                contentContainer.setX(this.margin);
                // Its y is the column bottom on the right in right-to-left layouts and on the left
                // otherwise; that column then advances past it, and bottom is raised to it if it
                // is lower than maxBottom.
                contentContainer.setY(rtl ? (float) rightBottom : leftBottom);
                bottom = contentContainer.getY() + contentContainer.height + this.gap;
                if (rtl) {
                    rightBottom = (int) bottom;
                } else {
                    leftBottom = (int) bottom;
                }
                if (!(bottom > maxBottom)) {
                    bottom = maxBottom;
                }
            } else {
                bottom = maxBottom;
            }
            float horizontalMargin = this.margin;
            LayoutContainer liveContainer = getLiveButtonController().container;
            getLiveButtonController();
            if (liveContainer.parent == null) {
                hudContainer.addChild(liveContainer);
            }
            liveContainer.validate();
            // The live button's current x is the screen width in right-to-left layouts and 0
            // otherwise, while its y always comes from the left column bottom.
            getLiveButtonController().setCurrentX(rtl ? this.width : 0.0F);
            getLiveButtonController().updateVisibility();
            liveContainer.setY(leftBottom);
            float liveY = liveContainer.getY();
            int liveBottom = (int) (liveContainer.height + this.gap + liveY);
            // The right column's bottom, endBottom, feeds the time-bar container and precipitation
            // button below and also lowers the overall bottom if needed.
            float endBottom = rightBottom;
            if (endBottom > bottom) {
                bottom = endBottom;
            }
            LayoutContainer menuContainer = getTimeBarContainer();
            // The time-bar container goes under the right column when the live button is visible
            // and under the live button otherwise; it is aligned to the right edge in
            // right-to-left layouts.
            float menuY = getLiveButtonController().visible ? endBottom : liveBottom;
            if (!getTimeBarContainer().getChildren().isEmpty()) {
                menuContainer.validate();
                menuContainer.setX(rtl ? this.width - menuContainer.width - this.margin : horizontalMargin);
                menuContainer.setY(menuY);
            }
            // The precipitation button sits on the edge opposite the start side at endBottom; in
            // right-to-left layouts its bottom plus gap replaces liveBottom, so the landscape
            // buttons follow it.
            SkinnedContainer precipitationButton = (SkinnedContainer) getPrecipitationChanceController().view;
            if (precipitationButton.isVisible()) {
                precipitationButton.setEnabled(isRegularMode());
                if (precipitationButton.parent == null) {
                    hudContainer.addChild(precipitationButton);
                }
                precipitationButton.validate();
                if (rtl) {
                    precipitationButton.setX(this.margin);
                } else {
                    precipitationButton.setX(this.width - this.margin - precipitationButton.width);
                }
                precipitationButton.setY(endBottom);
                float precipitationBottom = precipitationButton.getY() + precipitationButton.height + this.gap;
                if (rtl) {
                    liveBottom = (int) precipitationBottom;
                }
                if (precipitationBottom > bottom) {
                    bottom = precipitationBottom;
                }
            }
            WarningButton timeZoneButton = getFullScreenAlertButton();
            // visibleWhenAlerts is set when the HUD is hidden and the alert is above minor, and
            // refreshState runs only when that flag changes.
            boolean collapsed = !toShowForecast && getFullScreenAlertButton().isAboveMinor();
            if (timeZoneButton.visibleWhenAlerts != collapsed) {
                timeZoneButton.visibleWhenAlerts = collapsed;
                timeZoneButton.refreshState();
            }
            WarningButton timeZoneButton2 = getFullScreenAlertButton();
            boolean visible = timeZoneButton2.isVisible();
            // The alert button is always placed in the HUD container; when visible it is
            // right-aligned at the current bottom, and bottom moves to its lower edge without an
            // added gap.
            DisplayUtil.placeChild(hudContainer, timeZoneButton2, true, -1);
            if (visible) {
                timeZoneButton2.validate();
                timeZoneButton2.setX(this.width - timeZoneButton2.width - this.margin);
                timeZoneButton2.setY(bottom);
                timeZoneButton2.validate();
                bottom = timeZoneButton2.getY() + timeZoneButton2.height;
            }
            LayoutContainer buttonsContainer = getLandscapeViewButtonsController().container;
            // The landscape view buttons are laid out only while their panel is active, one margin
            // from the start edge and placed at liveBottom.
            if (getLandscapeViewButtonsController().isActive) {
                if (buttonsContainer.parent == null) {
                    hudContainer.addChild(buttonsContainer);
                }
                buttonsContainer.validate();
                LandscapeTransformPanel buttonsController = getLandscapeViewButtonsController();
                int shownX = (int) (rtl ? this.width - buttonsContainer.width - this.margin : horizontalMargin);
                if (buttonsController.visibleX != shownX) {
                    buttonsController.visibleX = shownX;
                    if (buttonsController.isActive) {
                        buttonsController.animateToX(shownX);
                    }
                }
                LandscapeTransformPanel buttonsController2 = getLandscapeViewButtonsController();
                // The hidden x lies just past the start edge: width in right-to-left layouts,
                // minus the container width otherwise, so a width of 80 gives -80.
                int hiddenX = (int) (rtl ? this.width : -buttonsContainer.width);
                if (buttonsController2.hiddenX != hiddenX) {
                    buttonsController2.hiddenX = hiddenX;
                    if (!buttonsController2.isActive) {
                        buttonsController2.animateToX(hiddenX);
                    }
                }
                float buttonsY = liveBottom;
                buttonsContainer.setY(buttonsY);
                liveBottom = (int) (buttonsY + buttonsContainer.height + this.gap);
                float buttonsBottom = liveBottom;
                if (buttonsBottom > bottom) {
                    bottom = buttonsBottom;
                }
            }
            // The live button's y is stored before the monitor lays itself out against it.
            float liveButtonY = this.liveButtonY = getLiveButtonController().container.getY();
            SizedControl monitorView = getMonitorController().view;
            if (monitorView.parent == null) {
                hudContainer.addChild(monitorView);
            }
            monitorView.setVisible(isRegularMode());
            getMonitorController().layout(liveButtonY);
            float monitorHeight = getMonitorController().view.height;
            // contentTop starts at the folder's bottom edge and moves down past the debug banner
            // when that is shown.
            float contentTop = folder.getY() + folder.height;
            LayoutContainer banner = getDebugPanelController().view;
            if (banner != null && banner.isVisible()) {
                banner.setX(0.0F);
                banner.setY(contentTop);
                banner.setWidth(this.width);
                contentTop += banner.height + this.gap;
            }
            boolean nanoMonitorVisible = DebugOptions.INSTANCE.isNanoMonitorVisible();
            NanoMonitor nanoMonitor = this.nanoMonitor;
            if (nanoMonitor == null) {
                Checks.throwUninitialized("nanoMonitor");
                throw null;
            }
            // The nano monitor is attached on first need and placed at the larger of liveBottom +
            // gap and half the height; height 800, liveBottom 300 and gap 8 give 400.
            if (nanoMonitorVisible && nanoMonitor.parent == null) {
                addChild(nanoMonitor);
            }
            nanoMonitor.setVisible(nanoMonitorVisible);
            if (nanoMonitorVisible) {
                nanoMonitor.validate();
                contentTop = Math.max(liveBottom + this.gap, height / 2.0F);
                nanoMonitor.setY(contentTop);
            }
            // The HUD is sized to the lowest edge reached by any laid-out element.
            getHud().setSize(width, bottom);
            AppScreen currentScreen = app.getScreenHost().currentScreen;
            boolean overlayCopyright = manifest.getToOverlayCopyrightBar() && (currentScreen == null || currentScreen instanceof LandscapeScreen);
            CopyrightBar copyrightBarActor = getCopyrightBar();
            boolean showCopyright;
            if (UiOptions.INSTANCE.getToShowCopyrightBar()) {
                // The bar shows only when the option allows it, immersive mode is off and viewMode
                // is 0.
                showCopyright = !AppSettings.isImmersiveMode() && viewMode == 0;
            } else {
                showCopyright = false;
            }
            copyrightBarActor.setVisible(showCopyright);
            getCopyrightBar().setDimmed(true);
            int bottomInset = app.bottomInset;
            boolean showBottomInset = bottomInset != 0 && viewMode == 0;
            BackgroundImage bottomInsetBar = this.bottomInsetBar;
            if (bottomInsetBar == null) {
                Checks.throwUninitialized("bottomInsetBar");
                throw null;
            }
            DisplayUtil.placeChild(this, bottomInsetBar, showBottomInset, -1);
            float bottomInsetHeight;
            if (showBottomInset) {
                CopyrightBar alphaSource;
                float alpha;
                if (overlayCopyright && (alphaSource = getCopyrightBar()).dimmed) {
                    alpha = alphaSource.background.factors[1];
                } else {
                    alpha = 1.0F;
                }
                BackgroundImage bottomInsetBar1 = this.bottomInsetBar;
                if (bottomInsetBar1 == null) {
                    Checks.throwUninitialized("bottomInsetBar");
                    throw null;
                }
                bottomInsetBar1.setX(0.0F);
                bottomInsetHeight = bottomInset;
                bottomInsetBar1.setY(height - bottomInsetHeight);
                bottomInsetBar1.setSize(this.width, bottomInsetHeight);
                bottomInsetBar1.setAlpha(alpha);
                bottomInsetBar1.setColor(0);
            } else {
                bottomInsetHeight = 0.0F;
            }
            CopyrightBar copyrightBar = getCopyrightBar();
            float copyrightHeight;
            if (getCopyrightBar().isVisible()) {
                copyrightHeight = 24.0F * density;
                copyrightBar.setHeight(CollectionUtils2.snapToPixel(overlayCopyright ? 60.0F * density : copyrightHeight));
                if (copyrightBar.parent == null) {
                    addChild(copyrightBar);
                }
                copyrightBar.setEnabled(isRegularMode());
                copyrightBar.setWidth(width);
                copyrightBar.validate();
                copyrightBar.setX(0.0F);
                // The bar sits directly above the bottom inset bar, floored to whole pixels.
                copyrightBar.setY((float) Math.floor(height - copyrightBar.height - bottomInsetHeight));
            } else {
                copyrightHeight = 0.0F;
            }
            // bottomSpace is the band reserved at the bottom: the inset height plus
            // extraBottomOffset.
            float bottomSpace = bottomInsetHeight + extraBottomOffset;
            if (getAlarmPromptController().isShown) {
                SizedControl tip = getAlarmPromptController().getFadeAnimator();
                boolean tipVisible = tip.isVisible();
                GroupActor tipParent = tip.parent;
                if (tipVisible) {
                    if (tipParent == null) {
                        addChild(tip);
                    }
                    if (tip.isVisible()) {
                        tip.validate();
                        // The tip is centred horizontally and placed a quarter of the way down the
                        // free space, but never closer than one gap below contentTop: height 800,
                        // bottomSpace 40, contentTop 300 and tip height 100 give 300 + 90 = 390.
                        float tipX = (float) Math.floor(centerX - tip.width / 2.0F);
                        // a quarter of the free space below the content
                        float tipY = (height - bottomSpace - contentTop - tip.height) * 1.0F / 4.0F + contentTop;
                        float minTipY = contentTop + this.gap;
                        float clampedTipY = tipY <= minTipY ? minTipY : tipY;
                        tip.setX(tipX);
                        tip.setY((float) Math.floor(clampedTipY));
                    }
                } else if (tipParent != null) {
                    tipParent.removeChild(tip);
                }
            }
            // The event box shows only when FunSetting is enabled and the render mode is regular;
            // start() runs only on the pass that first attaches it.
            boolean showDemo = FunSetting.enabled && app.renderMode == ViewMode.REGULAR;
            ChildrenController demo = getEventBox();
            if (showDemo && demo.parent == null) {
                addChild(demo);
                getEventBox().start();
            }
            demo.setVisible(showDemo);
            if (showDemo) {
                demo.validate();
                demo.setY(0.0F + this.height - bottomSpace - copyrightHeight - demo.height);
            }
            LayoutContainer skinLayer = getBottomContainer();
            // The bottom container spans the width minus both margins and ends one gap above the
            // reserved bottom band.
            float skinBottom = 0.0F + height - bottomSpace;
            if (!getBottomContainer().getChildren().isEmpty()) {
                skinLayer.validate();
                skinLayer.setY(skinBottom - (skinLayer.height + this.gap));
                skinLayer.setX(this.margin);
                skinLayer.setWidth(width - this.margin * 2.0F);
            }
            LandscapePresenter landscapeView = hudScreen.getLandscapeNest();
            SidePanel sidePanel = landscapeView.sidePanel;
            // The side panel width is 219dp, passed to the setter and also stored truncated in
            // panelWidth.
            float sidePanelWidth = 219.0F * density;
            sidePanel.setPanelWidth(sidePanelWidth);
            sidePanel.panelWidth = (int) sidePanelWidth;
            // Only viewMode 0 subtracts the bottom band from the landscape height.
            float viewHeight = viewMode == 0 ? height - bottomSpace : height;
            int visibleBottom = (int) (height - bottomSpace);
            int bannerHeight = app.getBannerHeight();
            LandscapeTransform transform = getLandscape().getView().getCurrentTransform();
            if (transform != null) {
                LandscapeManifest.OrientationInfo orientationInfo = getLandscape().getInfo().getManifest()
                        .getOrientationInfo(2);
                if (orientationInfo != null) {
                    // The banner may overlap the landscape by the manifest's maximum for
                    // orientation 2, scaled by pixelScale and the transform scale; banner 100 with
                    // overlap 30 × 1 × 1.5 = 45 leaves 55, clamped at 0.
                    float overlap = orientationInfo.getBottomBannerMaxHeightOverlap() * getLandscape().getView().pixelScale * transform.scale;
                    bannerHeight = Math.max(0, app.getBannerHeight() - (int) overlap);
                }
            }
            int viewportBottom = visibleBottom - bannerHeight;
            float clippedHeight = viewHeight - bannerHeight;
            // The viewport and height override are updated only when the visible bottom changes.
            if (landscapeView.visibleBottom != viewportBottom) {
                landscapeView.visibleBottom = viewportBottom;
                landscapeView.landscape.heightOverride = viewportBottom;
                landscapeView.updateViewport();
            }
            landscapeView.setBounds(0.0F, 0.0F, width, !overlayCopyright ? clippedHeight : height);
            landscapeView.setClipRect(new FloatRect(0.0F, 0.0F, landscapeView.getWidth(), landscapeView.getHeight()));
            return;
        }
        // Reached only when getStage returned null.
        Checks.throwIllegalState("Required value was null.");
    }

    /**
     * Builds the controllers and views and adds them in paint order: background, header,
     * then the hud container holding forecast, time bar, indicator, overlay and content.
     */
    @Override
    public final void initLayout() {
        HudScreenBase hudScreen;
        header = new HeaderPanel((hudScreen = this.host).getScreen());
        topBar = new TopBarTitle();
        BackgroundImage bottomBar = new BackgroundImage();
        bottomBar.setName("bottomBar");
        bottomInsetBar = bottomBar;
        // Each controller is built with this screen or its host; several, such as
        // monitorController and focusController, are the fields the getters above read.
        forecastPanelController = new NativeBannerController(hudScreen, 0);
        timeBarController = new LanternController(hudScreen);
        timeIndicatorController = new ViewBinder(this);
        LandscapeInfoHolder model = (LandscapeInfoHolder) hudScreen.locationSource.landscapeInfo;
        WeatherInspector inspectorPanel = new WeatherInspector(model);
        inspectorPanel.autoSize = true;
        inspectorPanel.setInteractive(true);
        TemperatureIndicator inspectorAdapter = new TemperatureIndicator(hudScreen, model);
        inspectorFolderController = new InspectorHudController(this, inspectorPanel, inspectorAdapter);
        monitorController = new MonitorController(this);
        liveButtonController = new LiveButtonController(this);
        precipitationChanceController = new WeatherPrecipitationController(this);
        Signal precipitationChange = ((SkinnedContainer) getPrecipitationChanceController().view).getOnVisibleChange();
        EventDispatcher3 invalidateListener = this.bottomRemovedCallback;
        // Subscribes the shared listener to the precipitation view's visibility signal;
        // doBeforeChildrenDispose removes it again.
        precipitationChange.add(invalidateListener);
        landscapeViewButtonsController = new LandscapeTransformPanel(this);
        focusController = new FocusController(this);
        topContainer = new GroupActor();
        getHud().addChild(this.background);
        getHud().addChild(getHeader());
        SwipeDrawer mainPanel = getHud();
        SizedControl hudContainer = this.controlsContainer;
        mainPanel.addChild(hudContainer);
        // The forecast panel is given the time bar's view before both are added to the HUD
        // container, after the forecast panel.
        getForecastPanelController().getForecastPanel().timeBar = getTimeBarController().getTimeBar();
        hudContainer.addChild(getForecastPanelController().getForecastPanel());
        hudContainer.addChild(getTimeBarController().getTimeBar());
        hudContainer.addChild(getTimeIndicatorController().getIndicator());
        float density = requireStage().getMetrics().getDensity();
        HeaderLocationButton2 overlayDisplay = new HeaderLocationButton2(hudScreen);
        // The location button's width is capped at 100dp, and size changes on it fire the shared
        // listener.
        overlayDisplay.setMaxWidth(100.0F * density);
        overlayDisplay.sizeSignal.add(invalidateListener);
        hudContainer.addChild(overlayDisplay);
        this.locationButton = overlayDisplay;
        landscapeButton = new LandscapeButton(hudScreen);
        radarButton = new MapRoundButton(hudScreen);
        reportWeatherButton = new ReportWeatherButton(hudScreen);
        hudContainer.addChild(getButtonsContainer());
        getButtonsContainer().onLayoutChange.add(invalidateListener);
        WarningButton timeZoneButton = new WarningButton(hudScreen);
        // The full-screen alert button starts hidden and hides itself when its state is unknown;
        // its visibility listener is removed again at teardown.
        timeZoneButton.setVisible(false);
        timeZoneButton.hideIfUnknown = true;
        timeZoneButton.getOnVisibleChange().addListener(alertVisibilityListener);
        fullScreenAlertButton = timeZoneButton;
        headerButton = new LandscapeActionsButton(hudScreen);
        // The time-bar and bottom containers are added to the screen itself, outside the HUD
        // drawer, and onValidate places them against the bottom edge and the columns.
        addChild(getTimeBarContainer());
        addChild(getBottomContainer());
        // Keyboard focus starts at the forecast panel.
        getFocusController().focusChain.first = getForecastPanelController().getForecastPanel();
        SwipeDrawer screenPanel = getHud();
        int visible = UiOptions.hud.isVisible() ? 1 : 0;
        // The drawer starts open with state 0 when the HUD option is visible, and closed with
        // state 1 otherwise.
        screenPanel.getSwipeController().setState(visible ^ 1);
        screenPanel.getSwipeController().open = visible != 0;
        // Posts a ModelTask of kind 1 to the main engine loop once the views exist.
        EngineLocator.main().post(new ModelTask(this, 1));
    }
}
