/*
 * Lays out a landscape screen's HUD: forecast panel, time bar, a column of round buttons, time and
 * precipitation indicators, live buttons, info flow, debug panel, nano monitor, event box and the
 * landscape presenter. initLayout runs first. It derives margins from the display size, creates
 * the controllers and the button column, and wires button signals to the listeners built in the
 * constructor. onValidate then stacks the views downward from topOffset, tweens the HUD away when
 * it is hidden, and sizes the presenter. applyOffset slides the buttons and the time indicator
 * between the stored hidden and shown positions, and doBeforeChildrenDispose takes the wiring
 * down.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.options.DebugOptions;
import yo.lib.mp.model.options.UiOptions;

public final class TabletScreenController extends LandscapeViewScreen {
    /** The 250 ms tween that moves the HUD to its y; made on first use. */
    public Tween pendingTween;
    /** The HUD's last target y that onValidate moved it to (compared to restart the tween only on a change). */
    public float previousX;
    /**
     * Column of round buttons named "tvButtons". It is null until initLayout, and each access goes
     * through throwUninitialized if it is still missing.
     */
    public LayoutContainer buttonContainer;
    /**
     * Time indicator y at applyOffset 0; onValidate sets it to the buttons' top.
     */
    public float buttonsHiddenY;
    /**
     * Horizontal margin in whole pixels, taken from headerHeight after initLayout raises that to
     * at least 2.5% of the display width.
     */
    public int sideMargin;
    /**
     * Y where the forecast panel starts, taken from scrollOffset after initLayout raises that to
     * at least 2.5% of the display height.
     */
    public int topOffset;
    /**
     * Buttons' x at applyOffset 0; onValidate sets it to minus their width, which puts them just
     * past the left edge.
     */
    public float buttonsHiddenX;
    public float buttonsShownY;
    public float buttonsShownX;
    public SetHomeButton extraButton;

    /**
     * Holds 2.5% of the display width and height, set by initLayout. The height part lifts the
     * event box off the bottom.
     */
    public final Vector2 paddingSize = new Vector2(0.0f, 0.0f);

    public final EventDispatchListener mainListener = new EventDispatchListener(this, 0);

    public final EventForwarder reloadAction;

    public final EventForwarder settingsAction;

    public final EventForwarder moreAction;

    public final EventDispatchListener eggAction;

    public final EventDispatchListener overlayAction;

    public TabletScreenController(HudScreenBase screen) {
        super(screen);
        // Each forwarder gets the screen and its own kind value: 3 for reload, 2 for settings and
        // 1 for more.
        this.reloadAction = new EventForwarder(screen, 3);
        this.settingsAction = new EventForwarder(screen, 2);
        this.moreAction = new EventForwarder(screen, 1);
        this.eggAction = new EventDispatchListener(this, 2);
        this.overlayAction = new EventDispatchListener(this, 1);
    }

    @Override
    public final void applyOffset(float value) {
        super.applyOffset(value);
        DisplayObject z = this.buttonContainer;
        if (z == null) {
            AppUtilsKt.throwUninitialized("tvButtons");
            throw null;
        }
        z.setX((buttonsShownX - buttonsHiddenX) * value + buttonsHiddenX);
        z = this.getTimeIndicatorController().getView();
        z.setY((buttonsShownY - buttonsHiddenY) * value + buttonsHiddenY);
    }

    @Override
    public final void doBeforeChildrenDispose() {
        HeaderLocationButton2 xu = this.locationButton;
        if (xu != null) {
            xu.sizeSignal.remove(this.bottomRemovedCallback);
            xu.dispose();
            this.locationButton = null;
        }

        getLandscapeButton().dispose();
        getActionsButton().dispose();

        LabeledButton u = this.extraButton;
        if (u != null) {
            Signal oy = u.pressSignal;
            if (oy != null) {
                oy.remove(this.overlayAction);
            }
        }

        getForecastPanelController().dispose();
        getTimeBarController().dispose();
        getTimeIndicatorController().dispose();
        getInspectorFolderController().dispose();
        getLiveButtonController().dispose();

        ((SkinnedContainer) getPrecipitationChanceController().view).getOnRemoved().remove(this.bottomRemovedCallback);
        WeatherPrecipitationController item = getPrecipitationChanceController();
        // The precipitation controller's listener on the live moment's change dispatcher is
        // removed here, along with the onRemoved hook added in initLayout.
        SignalDispatcher dispatcher = ((LandscapeViewScreen) item.owner).screen.locationSource.liveMoment.changeDispatcher;
        TaskEventHandler event_handler = (TaskEventHandler) item.listener;

        dispatcher.removeListener(event_handler);
        int zero = NumberFormats.ZERO;

        // Further cleanup is posted to EngineLocator.main() as task kind 0 rather than run inline.
        EngineLocator.main().post(new TabletControllerTask(this, 0));

        super.doBeforeChildrenDispose();
    }

    /**
     * Recomputes every position on each validation pass. A null stage ends in throwIllegalState. A
     * zero width or height is logged as severe and stops the pass, leaving the previous positions
     * in place.
     */
    @Override
    public final void onValidate() {
        HudScreenBase hud = this.screen;
        this.updateHudConflictLevel();

        Stage stage = this.getStage();
        if (stage != null) {
            boolean rtl = LocaleManager.rtl;
            float scale = stage.getScaleProvider().getScale();
            boolean hud_visible = UiOptions.hud.isVisible();

            float width = this.width;
            float height = this.height;

            if (width == 0.0f || height == 0.0f) {
                MpLoggerKt.severe("AppTabletScreenController.afterPreload(), " + "stage.width=" + width + ", stage.height=" + height);
                return;
            }

            // Views stack downward: the forecast panel starts at topOffset, and the time bar sits
            // under it. The time bar's bottom becomes the HUD's bottom offset.
            float forecast_panel_y = this.topOffset;

            ForecastPanel forecast_panel = getForecastPanelController().getPanel();
            forecast_panel.setVisible(true);
            // The flag is cleared before the rebuild, so each pending refresh is consumed exactly
            // once.
            if (forecast_panel.pendingRefresh) {
                forecast_panel.pendingRefresh = false;
                forecast_panel.rebuild();
                forecast_panel.invalidateLayout();
            }

            double scale_d = scale;
            // At scale 1.5 the panel is floor(120) = 120 px tall and each cell is floor(15 + 171)
            // = 186 px wide.
            forecast_panel.setHeight((int) Math.floor(80.0 * scale_d));
            forecast_panel.setWidth(width - this.sideMargin * 2);
            forecast_panel.cellSize = (float) Math.floor(10.0f * scale + 114.0f * scale);
            forecast_panel.validate();
            forecast_panel.setX(this.sideMargin);
            forecast_panel.setY((float) Math.floor(forecast_panel_y));

            float time_bar_y = forecast_panel_y + forecast_panel.height;

            TimeBarView time_bar = this.getTimeBarController().requireView();
            time_bar.setVisible(true);

            TimeBarView padded_time_bar = this.getTimeBarController().requireView();
            int time_bar_edge_padding = this.sideMargin;
            float info_flow_gap = 20.0f * scale;

            // The bar spans the width minus both margins, and its content is further inset by the
            // margin plus a 20*scale gap.
            padded_time_bar.edgePadding = time_bar_edge_padding + info_flow_gap;
            time_bar.setWidth(width - time_bar_edge_padding * 2);
            time_bar.validate();
            time_bar.setX(this.sideMargin);
            time_bar.setY((float) Math.floor(time_bar_y));

            float hud_y = time_bar_y + time_bar.height;
            this.getHud().setBottomOffset(hud_y);

            float next_hud_y = 0.0f;

            // A hidden HUD's target y sits above the screen by its bottom plus half a scale unit:
            // hud_y 300 at scale 2 gives floor(-301) = -301.
            if (!hud_visible) {
                next_hud_y = (float) Math.floor(-hud_y - 0.5 * scale_d);
                boolean debug_logged = AnalyticsAsserts.debugLogged;
            }

            // The tween restarts only when the target changes. previousX starts at 0, so a visible
            // HUD on the first pass starts no tween.
            if (this.previousX != next_hud_y) {
                this.previousX = next_hud_y;
                Tween tween = this.pendingTween;
                // On first use the HUD jumps straight to the target, and the new 250 ms tween runs
                // to that same value, so there is no slide at first.
                if (tween == null) {
                    tween = new Tween(this.getHud(), new ViewPropertyAccessor2("y", 2));
                    tween.setDuration(250L);
                    this.pendingTween = tween;
                    this.getHud().setY(next_hud_y);
                }

                tween.setTarget(next_hud_y);
                if (tween.isRunning()) {
                    tween.cancel();
                }

                tween.start();
            }

            InspectorFolder inspector_folder = this.getInspectorFolderController().folder;
            // The inspector folder is attached once, at the time bar container's index among the
            // HUD's children.
            if (inspector_folder.parent == null) {
                int index = this.getHud().getChildren().indexOf(this.getTimeBarContainer());
                boolean perform_layout = true;
                DisplayUtil.attachChild(this.getHud(), inspector_folder, perform_layout, index);
            }

            inspector_folder.setVisible(true);

            // The folder's background shows only while the HUD is visible and the inspector option
            // is not.
            boolean show_background = hud_visible && !UiOptions.Hud.inspector.isVisible();
            this.getInspectorFolderController().background.setShown(show_background);
            inspector_folder.setWidth(width);

            int inspector_padding = this.sideMargin;
            // Invalidating only when the padding changes avoids an extra layout pass on every
            // validation.
            if (inspector_folder.padding != inspector_padding) {
                inspector_folder.padding = inspector_padding;
                inspector_folder.invalidate();
            }

            inspector_folder.validate();
            inspector_folder.setX(0.0f);
            inspector_folder.setY(this.scrollOffset + hud_y);

            float buttons_y = (float) Math.floor(hud_y + this.scrollOffset);

            this.buttonsShownX = this.sideMargin;

            LayoutContainer buttons = this.buttonContainer;
            if (buttons == null) {
                AppUtilsKt.throwUninitialized("tvButtons");
                throw null;
            }

            buttons.validate();
            float hidden_x = this.buttonsHiddenX = -buttons.width;
            float shown_x = this.buttonsShownX;
            // The buttons jump to the end matching the current visibility; applyOffset later
            // slides between the two stored ends.
            buttons.setX((float) Math.floor(hud_visible ? shown_x : hidden_x));
            buttons.setY(buttons_y);

            float scroll_offset = this.scrollOffset;
            // The info flow starts below the buttons while the HUD is visible, and at scrollOffset
            // otherwise.
            float info_flow_base_y = hud_visible ? buttons.getY() + buttons.height + this.scrollOffset : scroll_offset;

            this.buttonsHiddenY = buttons_y;
            float shown_y = this.buttonsShownY = (float) Math.floor((double) (buttons.getY() + buttons.height) + this.scrollOffset);
            // The time indicator drops below the buttons, except in host mode 2. In that mode
            // initLayout hid the button column, and the indicator takes its top.
            if (hud_visible && hud.host.mode != 2) {
                buttons_y = shown_y;
            }

            float time_indicator_x = (float) this.sideMargin;

            TimeIndicatorWidget temperature_indicator = this.getTimeIndicatorController().getIndicator();
            temperature_indicator.setVisible(true);
            temperature_indicator.validate();

            double time_indicator_x_d = time_indicator_x;
            temperature_indicator.setX((float) Math.floor(time_indicator_x_d));
            temperature_indicator.setY((float) Math.floor(buttons_y));

            // Tracks the lowest bottom reached so far, which later becomes the HUD's height.
            float last_visible_element_y = temperature_indicator.height + buttons_y;
            int info_flow_visible_y = (int) (this.scrollOffset + last_visible_element_y);

            SkinnedContainer precipitation_chance = (SkinnedContainer) this.getPrecipitationChanceController().view;
            if (precipitation_chance.isVisible()) {
                if (precipitation_chance.parent == null) {
                    this.getHud().addChild(precipitation_chance);
                }

                precipitation_chance.validate();
                // In right-to-left layouts the view aligns to the right edge, less headerHeight;
                // otherwise it shares the indicator's x.
                precipitation_chance.setX((float) Math.floor(rtl ? this.width - precipitation_chance.width - this.headerHeight : time_indicator_x_d));
                float chance_y = info_flow_visible_y;
                precipitation_chance.setY(chance_y);

                // Each following view starts at the previous bottom plus scrollOffset, truncated
                // to an int.
                info_flow_visible_y = (int) (chance_y + precipitation_chance.height + this.scrollOffset);
                float chance_bottom = info_flow_visible_y;

                if (chance_bottom > last_visible_element_y) {
                    last_visible_element_y = chance_bottom;
                }
            }

            this.getLiveButtonController();
            LayoutContainer live_buttons = this.getLiveButtonController().container;
            if (live_buttons.parent == null) {
                this.getHud().addChild(live_buttons);
            }

            live_buttons.validate();
            // Live buttons are anchored at the right edge in right-to-left layouts and at 0
            // otherwise.
            this.getLiveButtonController().setCurrentX(rtl ? this.width : 0.0f);
            this.getLiveButtonController().updateVisibility();
            live_buttons.setY(info_flow_visible_y);

            float live_buttons_bottom = info_flow_visible_y + (int) (float) Math.floor(live_buttons.height + this.scrollOffset);
            float live_buttons_y = live_buttons_bottom;

            if (live_buttons_y > last_visible_element_y) {
                last_visible_element_y = live_buttons_y;
            }

            // Both the info flow and a visible debug panel start 20*scale below info_flow_base_y.
            float info_flow_manual_y = info_flow_base_y + info_flow_gap;

            DisplayObject info_flow = getInfoFlowController().view;
            if (info_flow.parent == null) {
                this.getHud().addChild(info_flow);
            }

            this.getInfoFlowController().setTopY(info_flow_manual_y);

            DisplayObject debug_container = this.getDebugPanelController().view;
            if (debug_container != null) {
                if (debug_container.isVisible()) {
                    debug_container.setX(0.0f);
                    debug_container.setY(info_flow_manual_y);
                }
            }

            // The HUD's height is the lowest bottom found among the indicator, the precipitation
            // view and the live buttons.
            this.getHud().setSize(width, last_visible_element_y);
            LandscapeManifest manifest = this.getLandscape().getLandscapeInfo().getManifest();
            hud.host.update();
            manifest.getToOverlayCopyrightBar();

            boolean nano_monitor_visible = DebugOptions.INSTANCE.isNanoMonitorVisible();

            NanoMonitor nano_monitor = this.nanoMonitor;
            if (nano_monitor == null) {
                AppUtilsKt.throwUninitialized("nanoMonitor");
                throw null;
            }

            // The nano monitor is added only when first shown. It sits below the live buttons, but
            // never higher than half the screen height.
            if (nano_monitor_visible && nano_monitor.parent == null) {
                this.addChild(nano_monitor);
            }

            nano_monitor.setVisible(nano_monitor_visible);
            if (nano_monitor_visible) {
                nano_monitor.validate();
                float final_y = Math.max(live_buttons_bottom + this.scrollOffset, height / 2.0f);
                nano_monitor.setX(this.sideMargin);
                nano_monitor.setY(final_y);
            }

            ChildrenController eb_container = this.getEventBox();
            if (eb_container.parent == null) {
                this.addChild(eb_container);
                this.getEventBox().start();
            }

            eb_container.setVisible(true);
            eb_container.validate();
            eb_container.setX(this.sideMargin);

            // The event box hangs from the bottom, lifted by its own height and the vertical
            // padding: height 1000, box 80 and padding 20 give y 900.
            float eb_final_y = this.height + 0.0f - 0.0f;
            float eb_final_height = eb_container.height;
            float eb_final_padding_y = this.paddingSize.values[1];

            float eb_final_y_total = eb_final_y - eb_final_height - eb_final_padding_y;
            eb_container.setY(eb_final_y_total);

            LandscapePresenter presenter = hud.getLandscapeNest();

            presenter.model.setMinSize(100.0f * scale);

            // The presenter fills the width and the height less 1 px, and clips its drawing to
            // those bounds.
            int presenter_m_now_target_height = (int) (this.height - 1.0f);
            presenter.setBounds(0.0f, 0.0f, width, presenter_m_now_target_height);
            FloatRect clip_rect = new FloatRect(0.0f, 0.0f, presenter.width, presenter.height);
            presenter.setClipRect(clip_rect);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    /**
     * Builds the HUD's controllers and the button column; calling it twice would add duplicate
     * children.
     */
    @Override
    public final void initLayout() {
        HudScreenBase view = this.screen;
        Stage stage = requireStage();
        this.getHud().setAutoLayout(true);

        ScaleProvider scale_provider = stage.getScaleProvider();
        float scale = scale_provider.getScale();

        float horizontal_sizes = 0.025f;
        float device_width = DeviceQuirks.getDisplayWidth() * horizontal_sizes;
        float vertical_sizes = 0.025f;
        float device_height = DeviceQuirks.getDisplayHeight() * vertical_sizes;

        this.paddingSize.values[0] = device_width;
        this.paddingSize.values[1] = device_height;

        float header_height = this.headerHeight;
        float width_padding = this.paddingSize.values[0];

        // headerHeight and scrollOffset only ever grow toward the padding: a 1600 px wide display
        // gives 40, so a header height of 30 becomes 40 and sideMargin becomes 40.
        if (header_height < width_padding) {
            header_height = width_padding;
        }

        this.headerHeight = header_height;

        float scroll_offset = this.scrollOffset;
        float height_padding = this.paddingSize.values[1];

        if (scroll_offset < height_padding) scroll_offset = height_padding;

        this.scrollOffset = scroll_offset;

        int side_margin = (int) header_height;
        this.sideMargin = side_margin;

        int top_offset = (int) scroll_offset;
        this.topOffset = top_offset;

        LanternController time_bar_controller = new LanternController(view);
        HostApp app = view.host;
        this.timeBarController = time_bar_controller;

        this.timeIndicatorController = new ViewBinder(this);

        LiveMomentModel model = view.locationSource.liveMoment;

        WeatherInspector weather_inspector = new WeatherInspector(model);
        weather_inspector.autoSize = true;
        weather_inspector.setInteractive(true);
        TemperatureIndicator inspector_details = new TemperatureIndicator(view, model);

        InspectorHudController inspector_hud_controller = new InspectorHudController(this, weather_inspector, inspector_details);
        this.inspectorFolderController = inspector_hud_controller;

        InfoFlowController info_flow_controller = new InfoFlowController(this);
        this.infoFlowController = info_flow_controller;

        LiveButtonController live_button_controller = new LiveButtonController(this);
        this.liveButtonController = live_button_controller;

        WeatherPrecipitationController precipitation_chance_controller = new WeatherPrecipitationController(this);
        this.precipitationChanceController = precipitation_chance_controller;

        ((SkinnedContainer) getPrecipitationChanceController().view).getOnRemoved().add(this.bottomRemovedCallback);

        this.timeBarContainer = new LayoutContainer(new VerticalLayout());

        getHud().addChild(getTimeBarContainer());
        getHud().addChild(getTimeBarController().getTimeBar());

        NativeBannerController forecast_panel_controller = new NativeBannerController(view, 0);
        this.forecastPanelController = forecast_panel_controller;

        // The forecast panel takes the time bar created above, so the time bar controller must
        // exist before this line.
        getForecastPanelController().getPanel().timeBar = getTimeBarController().getTimeBar();
        getHud().addChild(getForecastPanelController().getPanel());

        ForecastPanel forecast_panel = getForecastPanelController().requirePanel();
        forecast_panel.fixedCellSize = true;
        int icon_size = (int) (10.0f * scale);
        forecast_panel.defaultSpacing = icon_size;
        forecast_panel.edgeMargin = 0;
        forecast_panel.marginsEnabled = false;

        ColumnLayout column_layout = new ColumnLayout();
        column_layout.setItemSpacing(8.0f * scale);
        column_layout.setAlignmentCenter();
        (this.buttonContainer = new LayoutContainer(column_layout)).setName("tvButtons");

        SizedControl host = getHud();
        LayoutContainer buttons_container = this.buttonContainer;
        if (buttons_container == null) {
            AppUtilsKt.throwUninitialized("tvButtons");
            throw null;
        }
        host.addChild(buttons_container);

        int assets_id = ResourceIds.DEFAULT;
        TickerDialogHost icons = MemoryUtils.getInstance().getUiAtlas();

        SizedControl refreshContainer = this.buttonContainer;
        if (refreshContainer == null) {
            AppUtilsKt.throwUninitialized("tvButtons");
            throw null;
        }
        // In host mode 2 the whole column is hidden, each button that checks the mode is hidden
        // too, and the location button is not interactive.
        refreshContainer.setVisible(app.mode != 2);

        this.headerButton = new LandscapeActionsButton(view);
        SizedControl tip_button_container = getActionsButton();
        LayoutContainer buttonContainer2 = this.buttonContainer;
        if (buttonContainer2 == null) {
            AppUtilsKt.throwUninitialized("tvButtons");
            throw null;
        }
        buttonContainer2.addChild(tip_button_container);

        if (app.mode == 2) {
            tip_button_container.setVisible(false);
        }

        this.landscapeButton = new LandscapeButton(view);
        SizedControl landscape_button_container = getLandscapeButton();
        LayoutContainer buttonContainer3 = this.buttonContainer;
        if (buttonContainer3 == null) {
            AppUtilsKt.throwUninitialized("tvButtons");
            throw null;
        }
        buttonContainer3.addChild(landscape_button_container);

        if (app.mode == 2) {
            landscape_button_container.setVisible(false);
        }

        LabeledButton refresh_button = new LabeledButton();
        refresh_button.typeName = "round-button";
        refresh_button.initControl();
        refresh_button.setIcon(new ScalableDisplayObject(icons.getTexture("reload"), false));
        refresh_button.setStyleSource(getSkin());
        LayoutContainer buttonContainer4 = this.buttonContainer;
        if (buttonContainer4 == null) {
            AppUtilsKt.throwUninitialized("tvButtons");
            throw null;
        }
        buttonContainer4.addChild(refresh_button);

        if (app.mode == 2) {
            refresh_button.setVisible(false);
        }
        refresh_button.pressSignal.add(this.reloadAction);

        LabeledButton settings_button = new LabeledButton();
        settings_button.typeName = "round-button";
        settings_button.initControl();
        settings_button.setIcon(new ScalableDisplayObject(icons.getTexture("tv-settings"), false));
        settings_button.setStyleSource(getSkin());
        LayoutContainer buttonContainer5 = this.buttonContainer;
        if (buttonContainer5 == null) {
            AppUtilsKt.throwUninitialized("tvButtons");
            throw null;
        }
        buttonContainer5.addChild(settings_button);

        if (app.mode == 2) {
            settings_button.setVisible(false);
        }
        settings_button.pressSignal.add(this.settingsAction);

        // The location and home buttons share a height of 53*scale, for example 106 px at scale 2.
        float button_radius = 53.0f * scale;

        HeaderLocationButton2 header_location_button = new HeaderLocationButton2(view);
        header_location_button.setHeight(button_radius);
        header_location_button.setInteractive(app.mode != 2);
        header_location_button.setMaxWidth(100.0f * scale);
        header_location_button.sizeSignal.add(this.bottomRemovedCallback);
        LayoutContainer buttonContainer6 = this.buttonContainer;
        if (buttonContainer6 == null) {
            AppUtilsKt.throwUninitialized("tvButtons");
            throw null;
        }
        buttonContainer6.addChild(header_location_button);
        this.locationButton = header_location_button;

        SetHomeButton set_home_button = new SetHomeButton(view);
        this.extraButton = set_home_button;
        set_home_button.setHeight(button_radius);
        float home_button_size = 16.0f * scale;
        set_home_button.setGap(home_button_size);
        set_home_button.pressSignal.add(this.overlayAction);
        this.extraButton = set_home_button;
        LayoutContainer buttonContainer7 = this.buttonContainer;
        if (buttonContainer7 == null) {
            AppUtilsKt.throwUninitialized("tvButtons");
            throw null;
        }
        buttonContainer7.addChild(set_home_button);

        // The egg and more buttons are added only when MpLogger.INSTANCE.getRd() is true.
        if (MpLogger.INSTANCE.getRd()) {
            LabeledButton egg_button = new LabeledButton();
            egg_button.typeName = "round-button";
            egg_button.initControl();
            egg_button.setIcon(new ScalableDisplayObject(icons.getTexture("egg"), false));
            egg_button.setStyleSource(getSkin());
            LayoutContainer buttonContainer8 = this.buttonContainer;
            if (buttonContainer8 == null) {
                AppUtilsKt.throwUninitialized("tvButtons");
                throw null;
            }
            buttonContainer8.addChild(egg_button);

            if (app.mode == 2) {
                egg_button.setVisible(false);
            }
            egg_button.pressSignal.add(this.eggAction);

            LabeledButton more_button = new LabeledButton();
            more_button.typeName = "round-button";
            more_button.initControl();
            more_button.setIcon(new ScalableDisplayObject(icons.getTexture("ic_more_vert_white_24dp"), false));
            more_button.setStyleSource(getSkin());
            LayoutContainer buttonContainer9 = this.buttonContainer;
            if (buttonContainer9 == null) {
                AppUtilsKt.throwUninitialized("tvButtons");
                throw null;
            }
            buttonContainer9.addChild(more_button);

            if (app.mode == 2) {
                more_button.setVisible(false);
            }
            more_button.pressSignal.add(this.moreAction);
        }

        getHud().addChild(getTimeIndicatorController().getIndicator());

        // The swipe state starts at 1 when the HUD option is hidden and 0 otherwise, matching the
        // saved visibility.
        int hidden_state = !UiOptions.hud.isVisible() ? 1 : 0;
        getHud().getSwipeController().setState(hidden_state);

        // Further setup is posted to EngineLocator.main() as task kind 1 rather than run inline.
        EngineLocator.main().post(new TabletControllerTask(this, 1));

        scale_provider.focusState.host = getForecastPanelController().getPanel();
    }

    /**
     * Returns the first focused LabeledButton in the column, or null when none has focus; other
     * child types are skipped.
     */
    @Override
    public final DisplayObject getLandscapeOverlay() {
        LayoutContainer buttons = this.buttonContainer;
        if (buttons == null) {
            AppUtilsKt.throwUninitialized("tvButtons");
            throw null;
        }

        ArrayList<DisplayObject> collection = buttons.getChildren();
        DisplayObject result = null;

        for (DisplayObject child : collection) {
            if (child instanceof LabeledButton) {
                LabeledButton u = (LabeledButton) child;
                if (u.isFocused()) {
                    result = child;
                    break;
                }
            }
        }

        return result;
    }
}
