package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeTransform;
import yo.lib.mp.model.options.DebugOptions;
import yo.lib.mp.model.options.UiOptions;

public final class AppPhoneScreen extends LandscapeViewScreen {
    public float bottomOffset;
    /**
     * Starts true; updateDebugMode overwrites it, and onValidate turns the HUD on only when this
     * flag and isRegularMode() both hold.
     */
    public boolean layoutEnabled = true;
    public final TaskEventHandler screenListener = new TaskEventHandler(this, 19);
    /** The 82-unit shade over the bottom of the scene while the horizon game shows; made on first use. */
    public TopCoverRenderable bottomShade;
    /** The keyboard focus chain over the panels, as on the tablet twin; built in initLayout. */
    public FocusController focusController;
    /** The location button's tap listener: opens the location search (added in onValidate when the button is interactive). */
    public final TapListener locationTapListener = new TapListener(this);

    /** The side panel beside the landscape presenter, whose widths the layout sets. */
    public final SidePanel getPanelController() {
        return this.host.getLandscapeNest().sidePanel;
    }

    /**
     * Fails through Checks.throwUninitialized when read before initLayout has assigned the field.
     */
    public final FocusController getFocusController() {
        FocusController controller = this.focusController;
        if (controller == null) {
            Checks.throwUninitialized("focusController");
            throw null;
        }
        return controller;
    }

    /**
     * The GroupActor made here is never stored, so only its constructor has any effect.
     */
    public AppPhoneScreen(HudScreenBase hudScreen) {
        super(hudScreen);
        new GroupActor();
    }

    /**
     * Does its work only once the screen is initialized; otherwise it goes straight to the base
     * class. It disposes the controllers and buttons and removes the listeners initLayout
     * attached, all before the base class step runs.
     */
    @Override
    public final void doBeforeChildrenDispose() {
        if (initialized) {
            getHeader().dispose();
            getForecastPanelController().dispose();
            getTimeBarController().dispose();
            getTimeIndicatorController().dispose();
            getInspectorFolderController().dispose();
            getInfoFlowController().dispose();
            getLiveButtonController().dispose();
            Signal stateSignal = ((SkinnedContainer) getPrecipitationChanceController().topBar).getOnVisibleChange();
            // initLayout adds this same bottomRemovedCallback to both the precipitation bar's
            // visibility signal and the buttons container's layout signal, so it is removed from
            // both here.
            EventDispatcher3 listener = this.bottomRemovedCallback;
            stateSignal.remove(listener);
            WeatherPrecipitationController precipitationController = getPrecipitationChanceController();
            Signal infoChange = ((LandscapeInfoHolder) ((LandscapeViewScreen) precipitationController.owner).host.locationSource.landscapeInfo).onChange;
            ScreenListener precipitationListener = (ScreenListener) precipitationController.listener;
            infoChange.remove(precipitationListener);
            getLandscapeViewButtonsController().dispose();
            Signal buttonsChange = getButtonsContainer().onLayoutChange;
            buttonsChange.remove(listener);
            getLandscapeButton().dispose();
            getActionsButton().dispose();
            getReportWeatherButton().dispose();
            getRadarButton().dispose();
            HeaderLocationButton2 button = locationButton;
            if (button != null) {
                Signal onTap = button.onTap;
                TapListener tapListener = this.locationTapListener;
                // The tap listener is only added when the button was built interactive (view mode
                // 0), so its presence is checked before removal.
                if (onTap.has(tapListener)) {
                    onTap.remove(tapListener);
                }
                button.dispose();
            }
            EngineLocator.main().post(new ActionInvoker5(this, 0));
            LabeledButton menu = menuButton;
            if (menu != null) {
                menu.pressSignal.remove(menuListener);
                // Clearing the field lets a later landscape layout build a fresh button through
                // createMoreButton.
                menuButton = null;
            }
            getFullScreenAlertButton().getOnVisibleChange().remove(alertVisibilityListener);
        }
        super.doBeforeChildrenDispose();
    }

    /**
     * Must be called on the main engine thread, which checkThread enforces. The flag becomes true
     * when either AnalyticsAsserts.debugLogged or the logger's rd flag is set, and a follow-up
     * action is then posted through the thread controller.
     */
    public final void updateDebugMode() {
        EngineLocator.main().checkThread();
        boolean debug;
        if (!AnalyticsAsserts.debugLogged && !MpLogger.INSTANCE.getRd()) {
            boolean debugLogged = ClockFlags.debugLogged;
            debug = false;
        } else {
            debug = true;
        }
        layoutEnabled = debug;
        getThreadController().post(new ActionInvoker5(this, 1));
    }

    /**
     * Positions the children for the current size, orientation (stage.portrait), view mode and
     * text direction in one pass. A running top edge (currentY) stacks the top panels. mainY and
     * sideY are the next free y in the two columns under the folder, and contentBottom tracks the
     * lowest placed control and becomes the HUD height. Controls created on demand here are kept
     * in fields and reused on later passes.
     */
    @Override
    public final void onValidate() {
        HudScreenBase hudScreen = this.host;
        updateHudConflictLevel();
        getHud().setHudEnabled(layoutEnabled && isRegularMode());
        boolean rtl = LocaleManager.rtl;
        Stage stage = hudScreen.getLandscapeRenderer();
        YoWindowApp metrics = hudScreen.app;
        HudLocation locationSource = hudScreen.locationSource;
        boolean isHudShown = getHud().isHudShown();
        ScaleProvider scaleProvider = stage.getScaleProvider();
        float scaleFactor = scaleProvider.getScale();
        LandscapeManifest manifest = getLandscape().getLandscapeInfo().getManifest();
        float viewWidth = this.width;
        float viewHeight = this.height;
        // Before the view has a real size (NaN or zero in either dimension) nothing is laid out,
        // and only a severe log line is written at the end.
        if (!Float.isNaN(viewWidth) && !Float.isNaN(viewHeight) && viewWidth != 0.0F && viewHeight != 0.0F) {
            float topInset = metrics.topInset;
            BackgroundImage background = this.background;
            if (background.parent != null) {
                background.setSize(this.width, this.height);
            }
            TopBarTitle topBar = this.topBar;
            if (topBar == null) {
                Checks.throwUninitialized("topBar");
                throw null;
            }
            boolean topBarVisible;
            // The separate top bar shows only in landscape with a nonzero top inset; in portrait
            // the header's height absorbs the inset instead.
            if (!stage.portrait && topInset != 0.0F) {
                topBarVisible = true;
            } else {
                topBarVisible = false;
            }
            DisplayUtil.attachChild(getHud(), topBar, topBarVisible, -1);
            float currentY;
            if (topBarVisible) {
                topBar.setX(0.0F);
                topBar.setY(0.0F);
                TopBarTitle topBarView = this.topBar;
                if (topBarView == null) {
                    Checks.throwUninitialized("topBar");
                    throw null;
                }
                topBarView.setSize(this.width, topInset);
                currentY = topInset;
            } else {
                currentY = 0.0F;
            }
            HeaderPanel header = getHeader();
            getHeader().yOffset = topInset;
            boolean headerVisible;
            // The header and time bar show only in portrait outside view mode 2, and the forecast
            // panel outside view mode 2 in either orientation. Each visible one is floored to a
            // whole y and pushes currentY down by its height.
            if (stage.portrait && this.viewMode != 2) {
                headerVisible = true;
            } else {
                headerVisible = false;
            }
            header.setVisible(headerVisible);
            if (headerVisible) {
                header.setX(0.0F);
                header.setY((float) Math.floor(currentY));
                // The header height includes the inset: with scale 2 and a top inset of 48 it is
                // floor(56 × 2 + 48) = 160, and currentY advances by that.
                header.setSize(viewWidth, (float) Math.floor(56.0 * scaleFactor + topInset));
                currentY += header.height;
            }
            boolean forecastVisible;
            if (this.viewMode != 2) {
                forecastVisible = true;
            } else {
                forecastVisible = false;
            }
            ForecastPanel forecastPanel = getForecastPanelController().getForecastPanel();
            forecastPanel.setVisible(forecastVisible);
            if (forecastVisible) {
                forecastPanel.setEnabled(isRegularMode());
                ForecastPanel primaryPanel = getForecastPanelController().getPrimaryForecastPanel();
                boolean panelPortrait = stage.portrait;
                // The primary panel relayouts only when the orientation actually changed, so
                // repeated passes do not invalidate it.
                if (primaryPanel.portrait != panelPortrait) {
                    primaryPanel.portrait = panelPortrait;
                    primaryPanel.updateLayoutMode();
                    primaryPanel.invalidate();
                }
                forecastPanel.setWidth(viewWidth);
                forecastPanel.validate();
                forecastPanel.setX(0.0F);
                forecastPanel.setY((float) Math.floor(currentY));
                currentY += forecastPanel.height;
            }
            boolean timeBarVisible;
            if (stage.portrait && this.viewMode != 2) {
                timeBarVisible = true;
            } else {
                timeBarVisible = false;
            }
            TimeBarView timeBar = getTimeBarController().getTimeBar();
            timeBar.setVisible(timeBarVisible);
            if (timeBarVisible) {
                timeBar.setEnabled(isRegularMode());
                timeBar.setWidth(viewWidth);
                timeBar.validate();
                timeBar.setX(0.0F);
                timeBar.setY((float) Math.floor(currentY));
                currentY += timeBar.height;
            }
            // In view mode 2 the folder sits right above a square area at the bottom
            float folderTop;
            if (this.viewMode == 2) {
                // For a 1080 × 1920 view this gives 1920 − 1080 = 840.
                folderTop = viewHeight - viewWidth;
            } else {
                folderTop = currentY;
            }
            int folderTopInt = (int) folderTop;
            // The left column starts offsetBase below the folder top. It moves below the folder
            // when the folder uses its phone layout.
            int mainY = (int) (this.offsetBase + folderTop);
            InspectorFolder folder = getInspectorFolderController().folder;
            GroupActor folderParent = folder.parent;
            SizedControl controls = this.controlsContainer;
            // The folder is attached only on the first pass, at the index the background has among
            // the HUD's children.
            if (folderParent == null) {
                DisplayUtil.attachChild(controls, folder, true, getHud().getChildren().indexOf(this.background));
            }
            folder.setVisible(true);
            folder.setEnabled(isRegularMode());
            // Taps reach the folder only outside view mode 2, only while it is enabled, and only
            // when the HUD is hidden or the stage is portrait.
            folder.setInteractive((!isHudShown || stage.portrait) && this.viewMode != 2 && folder.isEnabled());
            FolderHeader folderHeader = folder.header;
            boolean showTitle;
            if (this.viewMode != 2) {
                showTitle = true;
            } else {
                showTitle = false;
            }
            // The title's attachChild call runs only when showTitle flips, so ordinary passes
            // leave the header alone.
            if (folderHeader.showTitle != showTitle) {
                folderHeader.showTitle = showTitle;
                DisplayUtil.attachChild(folderHeader, folderHeader.getTitle(), showTitle, -1);
            }
            folderHeader.validate();
            // The temperature indicator expands only in portrait, with the HUD shown and in view
            // mode 0.
            boolean compact = stage.portrait && isHudShown && this.viewMode == 0;
            TemperatureIndicator temperatureIndicator = getInspectorFolderController().temperatureIndicator;
            temperatureIndicator.setExpanded(compact);
            temperatureIndicator.validate();
            folder.setWidth(viewWidth);
            int folderMargin = (int) this.sideMargin;
            // Padding follows sideMargin; invalidating only on a change avoids a folder relayout
            // on every pass.
            if (folder.padding != folderMargin) {
                folder.padding = folderMargin;
                folder.invalidate();
            }
            folder.validate();
            folder.setX(0.0F);
            folder.setY(folderTop + this.offsetBase);
            float folderY = folder.getY();
            float folderBottom = folder.height + folderY;
            // With the phone layout, both the left column and the rotating indicator's target move
            // to the folder's bottom edge.
            if (folder.phoneLayout) {
                mainY = (int) (this.offsetBase + folderBottom);
                folderTop = folderBottom;
            }
            boolean debugLogged = ClockFlags.debugLogged;
            // Uses the folder top taken before the phone-layout adjustment, minus the top inset.
            getHud().setBottomOffset(folderTopInt - topInset);
            int leftColumnBottom = (int) folderBottom;
            float contentBottom = leftColumnBottom;
            float gap = this.offsetBase;
            int sideY;
            // In left-to-right text the side column starts offsetBase below the folder, and mainY
            // keeps its start. Right-to-left swaps them: with mainY 300 and folderBottom + gap
            // 416, sideY becomes 300 and mainY becomes max(300, 416) = 416.
            if (rtl) {
                int max = Math.max(mainY, (int) (folderBottom + gap));
                sideY = mainY;
                mainY = max;
            } else {
                sideY = (int) (folderBottom + gap);
            }
            TimeIndicatorWidget timeIndicator = getTimeIndicatorController().getTimeIndicator();
            timeIndicator.setVisible(true);
            timeIndicator.setEnabled(isRegularMode());
            timeIndicator.validate();
            float indicatorX = this.sideMargin;
            boolean folderOpen = folder.phoneLayout;
            float indicatorY;
            // Outside the phone layout, the indicator heads the side column in right-to-left text
            // and the main column otherwise. Its bottom becomes the left column bottom and may
            // raise contentBottom. In the phone layout it sits offsetBase below the top panels
            // instead.
            if (!folderOpen) {
                indicatorY = rtl ? (float) sideY : mainY;
                leftColumnBottom = (int) (timeIndicator.height + indicatorY);
                float indicatorBottom = leftColumnBottom;
                if (indicatorBottom > contentBottom) {
                    contentBottom = indicatorBottom;
                }
            } else {
                indicatorY = currentY + this.offsetBase;
            }
            // Hidden off screen it needs no column space: a width of 200 at scale 2 gives x = −200
            // − 60 = −260. Otherwise the next column starts offsetBase below the indicator.
            if (isHudShown && folderOpen) {
                // Hidden to the left of the screen
                indicatorX = -timeIndicator.width - 30.0F * scaleFactor;
            } else {
                float indicatorGap = this.offsetBase;
                if (rtl) {
                    sideY = Math.max(sideY, (int) (leftColumnBottom + indicatorGap));
                } else {
                    mainY = (int) (leftColumnBottom + indicatorGap);
                }
            }
            timeIndicator.setX((int) indicatorX);
            timeIndicator.setY((int) indicatorY);
            timeIndicator.validate();
            boolean locationButtonVisible;
            // The location button shows in landscape and in view mode 2, and stays hidden in
            // portrait for the other modes. It is created once on first need, padded by 20 units
            // per scale, and made interactive only in view mode 0.
            if (this.viewMode != 2 && stage.portrait) {
                locationButtonVisible = false;
            } else {
                locationButtonVisible = true;
            }
            if (locationButtonVisible && locationButton == null) {
                HeaderLocationButton2 newButton = new HeaderLocationButton2(hudScreen);
                newButton.setPadding(20.0F * scaleFactor);
                newButton.setInteractive(this.viewMode == 0);
                if (newButton.isInteractive()) {
                    newButton.onTap.add(locationTapListener);
                }
                controls.addChild(newButton);
                locationButton = newButton;
            }
            float indicatorLeft = timeIndicator.getX();
            // By default the button sits sideMargin to the right of the time indicator at the same
            // y. View mode 2 moves it to the left margin, offsetBase below the left column.
            float locationX = timeIndicator.width + indicatorLeft + this.sideMargin;
            float locationY = timeIndicator.getY();
            if (this.viewMode == 2) {
                locationX = this.sideMargin;
                locationY = this.offsetBase + leftColumnBottom;
            }
            HeaderLocationButton2 currentButton = locationButton;
            if (currentButton != null) {
                currentButton.setVisible(locationButtonVisible);
                if (locationButtonVisible) {
                    currentButton.setEnabled(isRegularMode());
                    HeaderLocationButton2 checkedButton = locationButton;
                    if (checkedButton == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    // In view mode 2 the button is 38 units per scale tall; otherwise it is as
                    // tall as the time indicator, so the two line up.
                    currentButton.setHeight(this.viewMode == 2 ? 38.0F * scaleFactor : timeIndicator.height);
                    TextField label = checkedButton.label;
                    SkinSource skin = scaleProvider.skin;
                    if (skin == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    TextStyle textStyle = skin.getDefaultStyle();
                    // The overlay text style is used in landscape and in view mode 2, and the
                    // default style otherwise. The label is restyled and invalidated only when the
                    // style changes.
                    if (!stage.portrait || this.viewMode == 2) {
                        textStyle = skin.getOverlayStyle();
                    }
                    if (!Checks.areEqual(label.style, textStyle)) {
                        label.setStyle(textStyle);
                        checkedButton.invalidateLabel();
                    }
                    currentButton.validate();
                    currentButton.setX((float) Math.floor(locationX));
                    currentButton.setY(locationY);
                    checkedButton.setAnchorY(locationY);
                    // The button's bottom plus offsetBase pushes down the column it belongs to
                    // (sideY in right-to-left text, mainY otherwise) and may raise contentBottom.
                    float buttonBottom = currentButton.height + this.offsetBase + locationY;
                    if (rtl) {
                        sideY = Math.max(sideY, (int) buttonBottom);
                    } else {
                        mainY = Math.max(mainY, (int) buttonBottom);
                    }
                    if (buttonBottom > contentBottom) {
                        contentBottom = buttonBottom;
                    }
                    currentButton.validate();
                }
            }
            WarningButton alertButton = getFullScreenAlertButton();
            boolean visibleWhenAlerts;
            // The full-screen alert button may show only while the HUD is hidden and isAboveMinor
            // holds, and refreshState runs only when that flag changes. When visible, the button
            // heads the side column at the right margin (the left margin in right-to-left text),
            // and sideY moves below it.
            if (!isHudShown && getFullScreenAlertButton().isAboveMinor()) {
                visibleWhenAlerts = true;
            } else {
                visibleWhenAlerts = false;
            }
            if (alertButton.visibleWhenAlerts != visibleWhenAlerts) {
                alertButton.visibleWhenAlerts = visibleWhenAlerts;
                alertButton.refreshState();
            }
            WarningButton shownAlertButton = getFullScreenAlertButton();
            boolean alertVisible = shownAlertButton.isVisible();
            DisplayUtil.attachChild(controls, shownAlertButton, true, -1);
            if (alertVisible) {
                shownAlertButton.validate();
                shownAlertButton.setX(rtl ? this.sideMargin : this.width - shownAlertButton.width - this.sideMargin);
                shownAlertButton.setY(sideY);
                float alertY = shownAlertButton.getY();
                sideY = (int) (shownAlertButton.height + alertY + this.offsetBase);
            }
            RotatingIndicatorController indicatorController = getRotatingIndicatorController();
            RefreshSwitch weatherIndicator = indicatorController.indicatorView;
            // The rotating indicator's view is made and initialised on first layout, then attached
            // whenever it has no parent.
            if (weatherIndicator == null) {
                weatherIndicator = new RefreshSwitch();
                indicatorController.indicatorView = weatherIndicator;
                weatherIndicator.initControl();
            }
            if (weatherIndicator.parent == null) {
                controls.addChild(weatherIndicator);
            }
            float centerX = viewWidth / 2.0F;
            RotatingIndicatorController centerController = getRotatingIndicatorController();
            float roundedCenterX = (int) centerX;
            // Its target is the horizontal center truncated to an integer, paired with folderTop;
            // for a 1080-wide view the x is 540. move() runs only when either coordinate changes.
            if (centerController.targetX != roundedCenterX || centerController.targetY != folderTop) {
                centerController.targetX = roundedCenterX;
                centerController.targetY = folderTop;
                centerController.move();
            }
            boolean forecastSceneVisible;
            // The forecast scene shows only in view mode 2 while the weather is not ready. It is
            // created once and placed at the left margin, offsetBase below contentBottom, which
            // then moves to the scene's bottom.
            if (this.viewMode == 2 && !((LandscapeInfoHolder) locationSource.landscapeInfo).weather.ready) {
                forecastSceneVisible = true;
            } else {
                forecastSceneVisible = false;
            }
            if (forecastSceneVisible && forecastScene == null) {
                ForecastScene newScene = new ForecastScene(new LabeledButton());
                controls.addChild(newScene);
                forecastScene = newScene;
            }
            ForecastScene scene = forecastScene;
            if (scene != null) {
                scene.setVisible(forecastSceneVisible);
                if (forecastSceneVisible) {
                    float sceneX = this.sideMargin;
                    float sceneY = (float) Math.floor((double) contentBottom + this.offsetBase);
                    scene.validate();
                    scene.setX((float) Math.floor(sceneX));
                    scene.setY(sceneY);
                    contentBottom = sceneY + scene.height;
                    scene.validate();
                }
            }
            float startX = this.sideMargin;
            LayoutContainer liveButton = getLiveButtonController().container;
            getLiveButtonController();
            if (liveButton.parent == null) {
                controls.addChild(liveButton);
            }
            liveButton.validate();
            // The live button's controller takes the right edge in right-to-left text and 0
            // otherwise. The button itself goes at mainY, and its bottom plus offsetBase becomes
            // liveButtonBottom.
            getLiveButtonController().setCurrentX(rtl ? this.width : 0.0F);
            getLiveButtonController().updateVisibility();
            float liveButtonY = mainY;
            liveButton.setY((int) liveButtonY);
            float liveButtonBottom = (int) (liveButton.height + this.offsetBase + liveButtonY);
            if (liveButtonBottom > contentBottom) {
                contentBottom = liveButtonBottom;
            }
            LayoutContainer timeBarContainer = getTimeBarContainer();
            getLiveButtonController();
            float compactBottom;
            // A non-empty time bar container goes right under the live button. compactBottom is
            // where this stack ends, and it becomes the content height in landscape.
            if (!getTimeBarContainer().getChildren().isEmpty()) {
                timeBarContainer.validate();
                timeBarContainer.setX(rtl ? this.width - timeBarContainer.width - this.sideMargin : startX);
                timeBarContainer.setY(liveButtonBottom);
                compactBottom = timeBarContainer.height + this.offsetBase + liveButtonBottom;
            } else {
                compactBottom = liveButtonBottom;
            }
            getButtonsContainer().setEnabled(isRegularMode());
            // The test button is added to the buttons container only when the logger's rd flag is
            // set, and it must exist by then.
            if (MpLogger.INSTANCE.getRd()) {
                DisplayObject testButton = this.testButton;
                if (testButton == null) {
                    Checks.throwUninitialized("testButton");
                    throw null;
                }
                if (testButton.parent == null) {
                    getButtonsContainer().addChild(testButton);
                }
            }
            boolean warningPortrait = stage.portrait;
            boolean warningVisible = !warningPortrait;
            WarningButton currentWarningButton = warningButton;
            // The warning button is created at most once and attached before the landscape button.
            if (!warningPortrait && currentWarningButton == null) {
                warningButton = currentWarningButton = new WarningButton(hudScreen);
            }
            if (currentWarningButton != null) {
                // attachChild receives the landscape button's index so the warning button lands
                // just before it, plus a flag that holds only in landscape.
                int index = getButtonsContainer().getChildren().indexOf(getLandscapeButton());
                DisplayUtil.attachChild(getButtonsContainer(), currentWarningButton, warningVisible, index);
            }
            DisplayObject actionsButton = getActionsButton();
            if (actionsButton.parent == null) {
                getButtonsContainer().addChild(actionsButton);
            }
            DisplayObject landscapeActionButton = getLandscapeButton();
            if (landscapeActionButton.parent == null) {
                getButtonsContainer().addChild(landscapeActionButton);
            }
            DisplayObject reportButton = getReportWeatherButton();
            // The report-weather and radar buttons join the container only while visible.
            if (reportButton.isVisible() && reportButton.parent == null) {
                getButtonsContainer().addChild(reportButton);
            }
            DisplayObject radarActionButton = getRadarButton();
            if (radarActionButton.isVisible() && radarActionButton.parent == null) {
                getButtonsContainer().addChild(radarActionButton);
            }
            boolean menuPortrait = stage.portrait;
            boolean menuVisible = !menuPortrait;
            LabeledButton menu = menuButton;
            // The menu button is built on the first landscape pass; after that, portrait only
            // hides it.
            if (!menuPortrait && menu == null) {
                menu = createMoreButton();
                menuButton = menu;
            }
            if (menu != null) {
                menu.setVisible(menuVisible);
            }
            LayoutContainer buttons = getButtonsContainer();
            boolean buttonsVisible;
            // The buttons column shows only when it has children, the view mode is 0 and the app's
            // mode is not 2. It sits at sideY on the right margin (the left margin in
            // right-to-left text), but advances sideY and contentBottom only while the HUD is
            // shown.
            if (!getButtonsContainer().getChildren().isEmpty() && this.viewMode == 0 && metrics.mode != 2) {
                buttonsVisible = true;
            } else {
                buttonsVisible = false;
            }
            buttons.setVisible(buttonsVisible);
            if (buttonsVisible) {
                buttons.validate();
                buttons.setX(rtl ? this.sideMargin : this.width - buttons.width - this.sideMargin);
                float buttonsY = sideY;
                buttons.setY(buttonsY);
                if (getHud().isHudShown()) {
                    sideY = (int) (buttons.height + buttonsY + this.offsetBase);
                    float buttonsBottom = sideY;
                    if (buttonsBottom > contentBottom) {
                        contentBottom = buttonsBottom;
                    }
                }
            }
            // The debug info bar spans the full width at sideY and pushes the side column down.
            LayoutContainer infoBar = getDebugPanelController().view;
            if (infoBar != null && infoBar.isVisible()) {
                infoBar.setX(0.0F);
                infoBar.setY(sideY);
                infoBar.setWidth(this.width);
                sideY += (int) (infoBar.height + this.offsetBase);
                float infoBarBottom = sideY;
                if (infoBarBottom > contentBottom) {
                    contentBottom = infoBarBottom;
                }
            }
            // The precipitation bar is placed only while visible, attached on first need and
            // stacked into the side column.
            SkinnedContainer precipitationView = (SkinnedContainer) getPrecipitationChanceController().topBar;
            if (precipitationView.isVisible()) {
                precipitationView.setEnabled(isRegularMode());
                if (precipitationView.parent == null) {
                    controls.addChild(precipitationView);
                }
                precipitationView.validate();
                precipitationView.setX(rtl ? (int) startX : (int) (this.width - precipitationView.width - this.sideMargin));
                float precipitationY = sideY;
                precipitationView.setY(precipitationY);
                sideY = (int) (precipitationView.height + precipitationY + this.offsetBase);
                float precipitationBottom = sideY;
                if (precipitationBottom > contentBottom) {
                    contentBottom = precipitationBottom;
                }
            }
            LayoutContainer transformView = getLandscapeViewButtonsController().container;
            if (getLandscapeViewButtonsController().isActive) {
                if (transformView.parent == null) {
                    controls.addChild(transformView);
                }
                transformView.validate();
                LandscapeTransformPanel transformPanel = getLandscapeViewButtonsController();
                // The open position is at the right margin (the left margin in right-to-left
                // text), and the closed one just past the screen edge. Each animation starts only
                // for the state the panel is in, so a new closed x on an open panel is just
                // stored. Width 1080, panel 120 and margin 16 give openX 944 and closedX 1080, or
                // closedX −120 in right-to-left text.
                int openX = (int) (!rtl ? this.width - transformView.width - this.sideMargin : startX);
                if (transformPanel.visibleX != openX) {
                    transformPanel.visibleX = openX;
                    if (transformPanel.isActive) {
                        transformPanel.animateToX(openX);
                    }
                }
                LandscapeTransformPanel closingPanel = getLandscapeViewButtonsController();
                // Parked just outside the screen edge while closed
                int closedX = (int) (rtl ? -transformView.width : this.width);
                if (closingPanel.hiddenX != closedX) {
                    closingPanel.hiddenX = closedX;
                    if (!closingPanel.isActive) {
                        closingPanel.animateToX(closedX);
                    }
                }
                float transformY = sideY;
                transformView.setY(transformY);
                float transformBottom = (int) (transformView.height + transformY + this.offsetBase);
                if (transformBottom > contentBottom) {
                    contentBottom = transformBottom;
                }
            }
            // Landscape uses the live-button stack's bottom as the content height, and portrait
            // uses the lowest control overall; the info flow view starts there.
            boolean layoutPortrait = stage.portrait;
            if (!layoutPortrait) {
                this.contentHeight = compactBottom;
            }
            if (layoutPortrait) {
                this.contentHeight = contentBottom;
            }
            float contentHeight = this.contentHeight;
            SizedControl bottomPanel = getInfoFlowController().view;
            if (bottomPanel.parent == null) {
                controls.addChild(bottomPanel);
            }
            bottomPanel.setVisible(isRegularMode());
            getInfoFlowController().setTopY(contentHeight);
            // panelBottom is the info flow view's bottom, and the alarm prompt is placed against
            // it. When the nano monitor shows, it is replaced by the monitor's y: the larger of
            // liveButtonBottom + offsetBase and half the view height.
            float panelBottom = getInfoFlowController().view.height + contentHeight;
            boolean nanoMonitorVisible = DebugOptions.INSTANCE.isNanoMonitorVisible();
            NanoMonitor nanoMonitor = this.nanoMonitor;
            if (nanoMonitor == null) {
                Checks.throwUninitialized("nanoMonitor");
                throw null;
            }
            if (nanoMonitorVisible && nanoMonitor.parent == null) {
                addChild(nanoMonitor);
            }
            nanoMonitor.setVisible(nanoMonitorVisible);
            if (nanoMonitorVisible) {
                nanoMonitor.validate();
                panelBottom = Math.max(liveButtonBottom + this.offsetBase, viewHeight / 2.0F);
                nanoMonitor.setY(panelBottom);
            }
            // The HUD becomes as tall as contentBottom, and then the host's metrics are
            // invalidated.
            getHud().setSize(this.width, contentBottom);
            hudScreen.metrics.invalidate();
            boolean toOverlayCopyrightBar = manifest.getToOverlayCopyrightBar();
            CopyrightBar copyrightView = getCopyrightBar();
            boolean copyrightVisible;
            if (stage.portrait && UiOptions.INSTANCE.getToShowCopyrightBar()) {
                if (!AppSettings.isImmersiveMode() && this.viewMode == 0) {
                    copyrightVisible = true;
                } else {
                    copyrightVisible = false;
                }
            } else {
                copyrightVisible = false;
            }
            copyrightView.setVisible(copyrightVisible);
            getCopyrightBar().setDimmed(toOverlayCopyrightBar);
            int bottomInset = metrics.bottomInset;
            bottomOffset = 0.0F;
            int mode = this.viewMode;
            if (mode == 0) {
                bottomOffset = bottomInset;
            }
            boolean insetBarVisible;
            // The inset bar fills the bottom inset only in view mode 0 with a nonzero inset, and
            // on phones only in portrait.
            if (bottomInset != 0 && mode == 0 && (hudScreen.getScreenLayout() != DeviceType.PHONE || stage.portrait)) {
                insetBarVisible = true;
            } else {
                insetBarVisible = false;
            }
            BackgroundImage bottomInsetBar = this.bottomInsetBar;
            if (bottomInsetBar == null) {
                Checks.throwUninitialized("bottomInsetBar");
                throw null;
            }
            DisplayUtil.attachChild(this, bottomInsetBar, insetBarVisible, -1);
            if (insetBarVisible) {
                CopyrightBar overlayBar;
                float alpha;
                if (toOverlayCopyrightBar && (overlayBar = getCopyrightBar()).dimmed) {
                    alpha = overlayBar.background.factors[1];
                } else {
                    alpha = 1.0F;
                }
                BackgroundImage insetBar = this.bottomInsetBar;
                if (insetBar == null) {
                    Checks.throwUninitialized("bottomInsetBar");
                    throw null;
                }
                insetBar.setX(0.0F);
                float insetHeight = bottomInset;
                insetBar.setY(viewHeight - insetHeight);
                insetBar.setSize(this.width, insetHeight);
                insetBar.setAlpha(alpha);
                insetBar.setColor(0);
            }
            // For example, a bottom inset of 48, an extraBottomOffset of 0 and a 150-unit banner
            // in portrait give 198.
            float extendedOffset = bottomOffset += (float) extraBottomOffset;
            if (stage.portrait) {
                bottomOffset = extendedOffset + hudScreen.app.getBannerHeight();
            }
            CopyrightBar copyrightBar = getCopyrightBar();
            if (copyrightBar.isVisible()) {
                float barHeight = 20.0F * scaleFactor;
                // An overlay bar is drawn 60 units per scale tall and any other bar 20, but
                // bottomOffset grows by the 20-unit height either way, which is 40 at scale 2.
                copyrightBar.setHeight(toOverlayCopyrightBar ? 60.0F * scaleFactor : barHeight);
                if (copyrightBar.parent == null) {
                    addChild(copyrightBar);
                }
                copyrightBar.setEnabled(isRegularMode());
                copyrightBar.setWidth(viewWidth);
                copyrightBar.validate();
                copyrightBar.setX(0.0F);
                copyrightBar.setY((float) Math.floor(viewHeight - copyrightBar.height - bottomOffset));
                bottomOffset += barHeight;
            }
            // Only while the controller reports the prompt shown, the prompt is attached while
            // visible and removed from its parent when hidden.
            if (getAlarmPromptController().isShown) {
                SizedControl prompt = getAlarmPromptController().getFadeAnimator();
                boolean promptVisible = prompt.isVisible();
                GroupActor promptParent = prompt.parent;
                if (promptVisible) {
                    if (promptParent == null) {
                        addChild(prompt);
                    }
                    if (prompt.isVisible()) {
                        prompt.validate();
                        float promptX = (int) (centerX - prompt.width / 2.0F);
                        // A quarter of the free space below the panel, but not above the panel itself
                        float promptY = (viewHeight - bottomOffset - panelBottom - prompt.height) * 1.0F / 4.0F + panelBottom;
                        float minPromptY = panelBottom + this.offsetBase;
                        // A 2000-tall view with bottomOffset 200, panelBottom 1000 and a 200-tall
                        // prompt gives 1000 + 600 / 4 = 1150; the final y is the larger of that
                        // and panelBottom + offsetBase.
                        float finalPromptY = promptY <= minPromptY ? minPromptY : promptY;
                        prompt.setX(promptX);
                        prompt.setY((int) finalPromptY);
                    }
                } else if (promptParent != null) {
                    promptParent.removeChild(prompt);
                }
            }
            float screenBottom = 0.0F + viewHeight;
            float visibleBottom = screenBottom - bottomOffset;
            boolean gameVisible;
            // The game view shows when the fun setting is on in regular mode, except on compact
            // devices in landscape. It is started when first attached, and its bottom sits on the
            // reserved bottom edge.
            if (!DeviceQuirks.isCompact() || stage.portrait) {
                if (FunSetting.enabled && isRegularMode()) {
                    gameVisible = true;
                } else {
                    gameVisible = false;
                }
            } else {
                gameVisible = false;
            }
            ChildrenController gameView = getEventBox();
            if (gameVisible && gameView.parent == null) {
                addChild(gameView);
                getEventBox().start();
            }
            gameView.setVisible(gameVisible);
            if (gameVisible) {
                gameView.validate();
                gameView.setY(visibleBottom - gameView.height);
            }
            LayoutContainer bottomContainer = getBottomContainer();
            float containerBottom = screenBottom - bottomOffset;
            // A non-empty bottom container sits offsetBase above the reserved bottom, inset by
            // sideMargin on both sides.
            if (!getBottomContainer().getChildren().isEmpty()) {
                bottomContainer.validate();
                bottomContainer.setY(containerBottom - (bottomContainer.height + this.offsetBase));
                bottomContainer.setX(this.sideMargin);
                bottomContainer.setWidth(viewWidth - this.sideMargin * 2.0F);
            }
            // The side panel gets 260 units per scale in portrait and none in landscape, with a
            // minimum width of 273 units per scale.
            float sideWidth = stage.portrait ? 260.0F * scaleFactor : 0.0F;
            getPanelController().setSideWidth(sideWidth);
            getPanelController().minWidth = (int) (273.0F * scaleFactor);
            LandscapePresenter sceneView = hudScreen.getLandscapeNest();
            float sceneWidth = this.width - 0.0F;
            float sceneHeight = (int) viewHeight - 0.0F;
            if (this.viewMode == 0) {
                sceneHeight -= bottomOffset;
            }
            int sceneBottom = (int) (viewHeight - bottomOffset);
            int bannerOverlap;
            // In landscape the visible bottom is lifted by the banner height less the overlap the
            // manifest allows, scaled by pixelScale and the current transform and floored at 0. A
            // 150-unit banner with an allowed overlap of 40 × 2 × 1 = 80 lifts it by 70. Portrait
            // lifts nothing.
            if (!stage.portrait) {
                bannerOverlap = hudScreen.app.getBannerHeight();
                LandscapeTransform transform = getLandscape().getView().getCurrentTransform();
                if (transform != null) {
                    LandscapeManifest.OrientationInfo orientationInfo = getLandscape().getLandscapeInfo().getManifest()
                            .getOrientationInfo(2);
                    if (orientationInfo != null) {
                        float maxOverlap = orientationInfo.getBottomBannerMaxHeightOverlap();
                        int overlap = (int) (getLandscape().getView().pixelScale * maxOverlap * transform.scale);
                        bannerOverlap = Math.max(0, hudScreen.app.getBannerHeight() - overlap);
                    }
                }
            } else {
                bannerOverlap = 0;
            }
            int bottomLimit = sceneBottom - bannerOverlap;
            // The viewport is rebuilt only when this bottom limit changes.
            if (sceneView.visibleBottom != bottomLimit) {
                sceneView.visibleBottom = bottomLimit;
                sceneView.landscape.heightOverride = bottomLimit;
                sceneView.updateViewport();
            }
            sceneView.setBounds(0.0F, 0.0F, sceneWidth, toOverlayCopyrightBar ? viewHeight : sceneHeight);
            sceneView.validate();
            sceneView.setClipRect(new FloatRect(0.0F, 0.0F, sceneView.width, sceneView.height));
            // Pending dispatcher work is flushed once the landscape presenter has its final
            // bounds.
            getThreadController().getDispatcher().flush();
            TopCoverRenderable shade = this.bottomShade;
            if (shade == null) {
                shade = new TopCoverRenderable();
                shade.variant = 3;
                this.bottomShade = shade;
            }
            // The shade is attached only while the game view shows. Its quad is rewritten only on
            // a size change, for example 164 units tall at scale 2, and its top sits that far
            // above the landscape's bottom.
            DisplayUtil.attachChild(this, shade, gameVisible, -1);
            if (gameVisible) {
                float shadeHeight = scaleFactor * 82.0F;
                Constants2.setColorRgbWithAlpha(shade.requestColorTransform(), 1.0F, 0);
                shade.applyColorTransform();
                int shadeWidthPx = (int) viewWidth;
                int shadeHeightPx = (int) shadeHeight;
                if (shade.width != shadeWidthPx || shade.height != shadeHeightPx) {
                    shade.width = shadeWidthPx;
                    shade.height = shadeHeightPx;
                    // Quad corners: top-left, top-right, bottom-right, bottom-left
                    float[] vertices = shade.vertices;
                    vertices[0] = 0.0F;
                    vertices[1] = 0.0F;
                    float right = vertices[2] = shadeWidthPx;
                    vertices[3] = 0.0F;
                    vertices[4] = right;
                    float bottom = vertices[5] = shadeHeightPx;
                    vertices[6] = 0.0F;
                    vertices[7] = bottom;
                }
                shade.setX(0.0F);
                float sceneY = sceneView.getY();
                shade.setY(sceneView.height + sceneY - shadeHeight);
            }
            return;
        }
        MpLoggerKt.severe("AppPhoneScreen.doLayout(), width=" + viewWidth + ", height=" + viewHeight);
    }

    /**
     * Builds the controllers before the views that depend on them: the inspector folder controller
     * takes a panel and a temperature indicator that share the landscape info. The HUD's children
     * are the background, the header and the controls container, while the time bar container and
     * the bottom container hang off the screen itself.
     */
    @Override
    public final void initLayout() {
        HudScreenBase hudScreen;
        header = new HeaderPanel((hudScreen = this.host).getScreen());
        topBar = new TopBarTitle();
        BackgroundImage backgroundImage = new BackgroundImage();
        backgroundImage.setName("bottomBar");
        bottomInsetBar = backgroundImage;
        forecastPanelController = new NativeBannerController(hudScreen, 0);
        timeBarController = new LanternController(hudScreen);
        timeIndicatorController = new ViewBinder(this);
        LiveMomentModel landscapeInfo = hudScreen.locationSource.landscapeInfo;
        PhoneInspectorPanel inspectorPanel = new PhoneInspectorPanel(landscapeInfo);
        TemperatureIndicator temperatureIndicator = new TemperatureIndicator(hudScreen, landscapeInfo);
        inspectorFolderController = new InspectorHudController(this, inspectorPanel, temperatureIndicator);
        infoFlowController = new InfoFlowController(this);
        liveButtonController = new LiveButtonController(this);
        precipitationChanceController = new WeatherPrecipitationController(this);
        Signal stateSignal = ((SkinnedContainer) getPrecipitationChanceController().topBar).getOnVisibleChange();
        EventDispatcher3 listener = this.bottomRemovedCallback;
        // The same listener also goes on the buttons container's layout signal below, and
        // doBeforeChildrenDispose removes it from both.
        stateSignal.add(listener);
        landscapeViewButtonsController = new LandscapeTransformPanel(this);
        focusController = new FocusController(this);
        topContainer = new GroupActor();
        getHud().addChild(this.background);
        getHud().addChild(getHeader());
        SwipeDrawer hud = getHud();
        SizedControl controls = this.controlsContainer;
        hud.addChild(controls);
        // The forecast panel keeps a reference to the time bar view that is laid out right under
        // it.
        getForecastPanelController().getForecastPanel().timeBar = getTimeBarController().getTimeBar();
        controls.addChild(getForecastPanelController().getForecastPanel());
        controls.addChild(getTimeBarController().getTimeBar());
        controls.addChild(getTimeIndicatorController().getTimeIndicator());
        landscapeButton = new LandscapeButton(hudScreen);
        reportWeatherButton = new ReportWeatherButton(hudScreen);
        radarButton = new MapRoundButton(hudScreen);
        controls.addChild(getButtonsContainer());
        getButtonsContainer().onLayoutChange.add(listener);
        WarningButton alertButton = new WarningButton(hudScreen);
        // The alert button starts hidden with hideIfUnknown set, and its visibility changes reach
        // alertVisibilityListener until dispose removes it.
        alertButton.setVisible(false);
        alertButton.hideIfUnknown = true;
        alertButton.getOnVisibleChange().add(alertVisibilityListener);
        fullScreenAlertButton = alertButton;
        headerButton = new LandscapeActionsButton(hudScreen);
        addChild(getTimeBarContainer());
        addChild(getBottomContainer());
        getFocusController().focusChain.first = getForecastPanelController().getForecastPanel();
        SwipeDrawer drawer = getHud();
        // The swipe state is the inverse of HUD visibility: a visible HUD gives state 0 and open
        // true, and a hidden one gives state 1 and open false.
        int visible = UiOptions.hud.isVisible() ? 1 : 0;
        drawer.getSwipeController().setState(visible ^ 1);
        drawer.getSwipeController().open = visible != 0;
        EngineLocator.main().post(new ActionInvoker5(this, 2));
    }
}
