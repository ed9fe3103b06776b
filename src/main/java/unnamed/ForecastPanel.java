/*
 * Lays out and drives a horizontally scrolling strip of day tiles, one per forecast day, with tile
 * i showing the day that starts i days after rangeStartTime. doInit creates the scroll controller
 * and a timer, and doStageAdded subscribes to the date, location, focus and time-bar signals
 * before calling refreshDateRange, which loads the day range and invalidates the panel. onActivate
 * then sizes the cells from the scale and width, reuses or creates tiles, and hands their count
 * and width to the scroll controller. After that it updates the selection, which can scroll the
 * chosen day into view. Methods that use swipeController or liveDateChangeTimer throw until doInit
 * has run.
 */
package unnamed;

import java.util.ArrayList;

public final class ForecastPanel extends SizedControl {
    public static final int STABILITY;

    /**
     * Focus bar, created in doStageAdded only when DeviceQuirks.hasFocusNavigation is set; every
     * use checks it for null.
     */
    public TopBar timeTopBar;
    /**
     * Must be assigned before the panel joins a stage: doStageAdded subscribes to it through
     * getTimeBar, which throws while it is null.
     */
    public TimeBarView timeBar;
    /**
     * Whether onKey is currently registered with the stage key signal; keeps the adds and removes
     * paired.
     */
    public boolean keyListenerAttached;

    public final HudScreenBase deviceInfo;
    public final String panelName;
    public final LandscapeController2 locationData;
    public int defaultDayCount;
    /**
     * Number of forecast days, read from the location's forecast in refreshDateRange; it becomes
     * the tile count unless all days fit in one page.
     */
    public int totalDayCount;
    /**
     * When false, onActivate creates no margin views.
     */
    public boolean marginsEnabled;
    public BoundedShape leftMarginView;
    public BoundedShape rightMarginView;
    /**
     * Fractional width of one tile from the last layout; actual tile widths are rounded so that
     * their sum matches the row.
     */
    public float cellWidth;
    /**
     * Start of the first forecast day: tile i is given this time plus i days, and updateSelection
     * counts whole days from it.
     */
    public long rangeStartTime;
    public final MixedVector cellPool;
    /**
     * -1 while no tile is selected.
     */
    public int selectedIndex;
    public DayTile selectedCell;
    public boolean autoScroll;
    /**
     * Created in doInit; every later access throws an uninitialized-property error if doInit has
     * not run.
     */
    public CarouselScrollController swipeController;
    /**
     * Width of each margin view, and the side gap given to the scroll controller in doInit.
     */
    public int edgeMargin;
    /**
     * Number of whole cells that fit the width; also serves as the fling threshold and as the jump
     * size in alignToSelection.
     */
    public int pageCellCount;
    /**
     * First tile index to highlight; -1 turns highlighting off.
     */
    public int highlightStart;
    /**
     * Selected date and time zone; onKey moves it, and its listeners include dateChangeListener.
     */
    public final LocationModel dateState;
    /**
     * Pool of every tile created, by index; onActivate takes tiles back from it after clearTiles
     * has removed them from the container.
     */
    public final ArrayList cellList;
    public final LayoutContainer tileContainer;
    /**
     * Sum of the rounded tile widths from the last layout; it places the right margin.
     */
    public float contentWidth2;
    /**
     * Tiles laid out: the day count, or the page count when the days fit in one page or cells are
     * fixed.
     */
    public int visibleCellCount;
    public float cellSize;
    public boolean pendingRefresh;
    /**
     * Created in doInit; refreshDateRange re-arms it to fire just after the next day start.
     */
    public RsTimer liveDateChangeTimer;

    public final GroupActor contentContainer;
    public final GroupActor scrollContainer;
    public final FrameCycler frameCycler;

    public boolean fixedCellSize;
    public boolean keyboardFocused;
    /** The stage orientation the panel was last laid out for (the screens set it on a change). */
    public boolean portrait;
    /** The top padding of each day tile's content (DayTile reads it); the tablet screen sets it. */
    public float defaultSpacing;

    /**
     * Each listener object is created once, so the very same instance can be removed in
     * doStageRemoved or doDispose.
     */
    public final ForecastCallback timeZoneListener;

    public final ForecastCallback localeListener;

    public final EventRouter swipeListener;
    public final ResetCallback visibleChangeListener;
    public final ResetCallback timeBarListener;

    public final ArenaEventHandler dateChangeListener;

    public final ArenaEventHandler swipeChangeListener;

    public final ArenaEventHandler settingsListener;

    public final ArenaEventHandler locationListener;

    public final ArenaEventHandler liveTimerListener;

    public final ArenaEventHandler focusListener;

    public ForecastPanel(HudScreenBase deviceInfo, LandscapeController2 location) {
        super();
        this.deviceInfo = deviceInfo;
        this.locationData = location;
        this.panelName = "ForecastPanel";
        this.defaultDayCount = 8;
        this.marginsEnabled = true;
        this.cellSize = 150.0F;
        this.cellPool = new MixedVector(1);
        this.selectedIndex = -1;
        this.highlightStart = -1;
        this.setName("ForecastPanel");
        this.setInteractive(true);
        this.allowHit = true;
        this.setTracked(true);
        this.dateState = new LocationModel();
        this.cellList = new ArrayList<>();
        // Hierarchy: root, then scrollContainer, then contentContainer, then tileContainer; the
        // margin views are added to contentContainer later.
        GroupActor root = new GroupActor();
        this.addChild(root);
        this.scrollContainer = new GroupActor();
        root.addChild(this.scrollContainer);
        this.contentContainer = new GroupActor();
        this.contentContainer.setName("content");
        this.scrollContainer.addChild(this.contentContainer);
        // Tiles are placed by a reversed layout with no gap, and the container does not clip them.
        VerticalLayout var5 = new VerticalLayout();
        var5.reverse = true;
        var5.setSpacing(0.0F);
        LayoutContainer var6 = new LayoutContainer(var5);
        var6.setClipping(false);
        this.tileContainer = var6;
        this.tileContainer.setName("tileContainer");
        this.contentContainer.addChild(this.tileContainer);
        int atlasId = ResourceIds.atlasId;
        // Atlas frames whose names start with the weather_icon prefix feed the frame cycler.
        Cell[] frames = TickerDialogHost.findByPrefix(MemoryUtils.getInstance().getAtlas(), "weather_icon");
        this.frameCycler = new FrameCycler(frames);
        this.swipeChangeListener = new ArenaEventHandler(this, 4);
        this.swipeListener = new EventRouter(5);
        this.settingsListener = new ArenaEventHandler(this, 5);
        this.localeListener = new ForecastCallback(this, 0);
        this.timeZoneListener = new ForecastCallback(this, 1);
        this.locationListener = new ArenaEventHandler(this, 1);
        this.dateChangeListener = new ArenaEventHandler(this, 2);
        this.visibleChangeListener = new ResetCallback(this, 0);
        this.timeBarListener = new ResetCallback(this, 1);
        this.liveTimerListener = new ArenaEventHandler(this, 0);
        this.focusListener = new ArenaEventHandler(this, 3);
        new GroupActor();
        new ArrayList<>();
    }

    /**
     * Removes tiles one at a time from the last child until the container is empty; the tiles stay
     * in cellList for reuse.
     */
    public final void clearTiles() {
        while (true) {
            LayoutContainer var10000 = this.tileContainer;
            if (var10000.getChildren().size() == 0) {
                return;
            }

            var10000.removeChild(var10000.getChildAt(var10000.getChildren().size() - 1));
        }
    }

    /**
     * Drops the day tiles from the strip, so the next layout (onActivate) adds them anew at the
     * current cell size; the tablet screen calls it for a pending refresh.
     */
    public final void rebuild() {
        clearTiles();
        invalidate();
    }

    /**
     * The screens call it (under two names) when portrait changed: the panel is laid out anew.
     */
    public final void updateLayoutMode() {
        invalidate();
    }

    // A changed highlight lays the panel out anew.
    public final void invalidateContent() {
        invalidate();
    }

    // Turning auto-scroll on brings the selected day into view, as a selection change does.
    public final void onAutoScrollChange() {
        if (this.selectedCell != null && this.autoScroll) {
            this.alignToSelection();
        }
    }

    public final void applyOrientation() {
        updateLayoutMode();
    }

    /**
     * Returns the time bar, or throws an uninitialized-property error while it is unset.
     */
    public final TimeBarView getTimeBar() {
        TimeBarView var10000 = this.timeBar;
        if (var10000 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("timeBar");
            throw null;
        }

        return var10000;
    }

    /**
     * Places the two margin views just outside the tile row. In left-to-right layouts the left
     * margin ends at x 0 and the right one starts at the row's total width; for example, a margin
     * 12.5 wide on a 500-wide row puts the left one at floor(-12.5) = -13 and the right one at
     * 500. In RTL both margins are placed from the container's x instead.
     */
    public final void updateMarginPositions() {
        boolean rtl = LocaleManager.rtl;
        BoundedShape leftMargin = this.leftMarginView;
        if (leftMargin != null) {
            float leftX = (float) Math.floor(-(double) leftMargin.getWidth());
            LayoutContainer container = this.tileContainer;
            leftMargin.setX(rtl ? container.getX() - container.contentWidth - (float) Math.floor(leftMargin.getWidth()) : leftX);
            float rightX = (float) Math.floor(this.contentWidth2);
            if (rtl) {
                rightX = container.getX();
            }

            DisplayObject rightMargin = this.rightMarginView;
            if (rightMargin != null) {
                rightMargin.setX(rightX);
                return;
            }

            // The two margins are created together in onActivate, so a left margin without a right
            // one ends in this failure.
            Checks.fail("Required value was null.");
        }
    }

    /**
     * Re-places the margins. While the panel is pressable or keyboard-focused, it passes pressable
     * to the selected tile, or to the panel itself when it is keyboard-focused with no tile
     * selected.
     */
    public final void updateTopBar() {
        this.requireStage().getScaleProvider().getScale();
        this.updateMarginPositions();
        if (this.pressableFlag || this.keyboardFocused) {
            DayTile var4 = this.selectedCell;
            if (var4 != null) {
                var4.setPressable(true);
            } else if (this.keyboardFocused) {
                this.setPressable(true);
            }

            TopBar topBar = this.timeTopBar;
            if (topBar != null) {
                SizedControl content = topBar.contentParent;
                BoundedShape top = topBar.timeTop;
                if (top == null) {
                    AppUtilsKt.throwUninitializedPropertyAccessException("timeTop");
                    throw null;
                }

                // The bar's timeTop spans its content parent's full width at x 0, placed at the
                // content height minus the bar's totalHeight.
                top.setX(0.0F);
                top = topBar.timeTop;
                if (top == null) {
                    AppUtilsKt.throwUninitializedPropertyAccessException("timeTop");
                    throw null;
                }

                top.setWidth(content.contentWidth);
                BoundedShape timePeriodText = topBar.timeTop;
                if (timePeriodText == null) {
                    AppUtilsKt.throwUninitializedPropertyAccessException("timeTop");
                    throw null;
                }

                timePeriodText.setY(content.contentHeight - topBar.totalHeight);
            }
        }
    }

    /**
     * Only action 0 is handled. Key code 22 advances the date state by one day (86400000 ms), and
     * 21 steps back one day; each marks the event consumed.
     */
    public final void onKey(RsKeyEventMessage e) {
        int keyCode = e.keyCode;
        if (e.action == 0) {
            LocationModel state = this.dateState;
            if (keyCode != 21) {
                if (keyCode == 22) {
                    state.setGmt(state.getGmt() + 86400000L);
                    state.markDirty();
                    e.consumed = true;
                    return;
                }
            } else {
                // The back key may only go to a time later than one day after the start of today,
                // in the state's zone. Example: today starts at T; from T+2d+5h it moves to
                // T+1d+5h, but from T+1d+5h the target T+5h is not later than T+1d, so it stops.
                long earliest = Clock2.truncateToDay(Clock2.getTimeAtOffset(state.timeZone)) + 86400000L;
                long previousDay = state.getGmt() - 86400000L;
                if (previousDay <= earliest) {
                    // Already at the first day: leave the panel or return to the live time
                    if (state.live && e.event.getRepeatCount() == 0) {
                        this.requireStage().getScaleProvider().focus.navigator.focusPrevious();
                    } else {
                        state.setLive();
                    }
                } else {
                    state.setGmt(previousDay);
                    state.markDirty();
                }

                e.consumed = true;
            }
        }
    }

    /**
     * Scrolls the controller to bring the selected cell into view. It first finds on which side
     * the cell overflows, then targets the cell one page minus one away in that direction, so that
     * the selected cell lands near the far edge.
     */
    public final void alignToSelection() {
        int index = this.selectedIndex;
        if (index != -1) {
            CarouselScrollController var10000 = this.swipeController;
            if (var10000 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                throw null;
            }

            float position = (float) index;
            boolean mirrored = var10000.isRtl && LocaleManager.rtl;
            float screenWidth = var10000.getScreenWidth();
            // -1: cell starts before the view, 1: cell ends after it, 0: cell is inside
            float direction = -1.0F;
            if (position == -1.0F) {
                DebugLog.error("isCellInsideView(), cellIndex is -1");
                direction = 0.0F;
            } else {
                float scrollX = var10000.getScrollX();
                float cellWidth = var10000.getCellWidth2();
                // Left edge of the cell in view coordinates. Example: separator 0, width 100,
                // index 7, scrollX -200 gives 500; with a 500-wide view its end at 600 overflows,
                // so the direction is 1.
                float cellStart = (var10000.getSeparatorWidth() + cellWidth) * position + scrollX;
                if (mirrored) {
                    float viewEnd = var10000.getScrollX() + screenWidth;
                    float mirroredCellWidth = var10000.getCellWidth2();
                    // In the mirrored case the edge is measured back from the view's right end,
                    // one cell past the index.
                    cellStart = viewEnd - (var10000.getSeparatorWidth() + mirroredCellWidth) * (position + 1.0F);
                }

                if (!(cellStart < 0.0F)) {
                    if (var10000.getCellWidth2() + cellStart > screenWidth) {
                        direction = 1.0F;
                    } else {
                        direction = 0.0F;
                    }
                }
            }

            // The sign is inverted under RTL.
            if (LocaleManager.rtl) {
                direction = -direction;
            }

            if (index == -1) {
                var10000 = this.swipeController;
                if (var10000 == null) {
                    AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                    throw null;
                }

                var10000.snapToSelection();
                return;
            }

            if (direction != 0.0F) {
                // Example: page 5, index 7, direction 1 gives 7 + 4 = 11, which is clamped to
                // visibleCellCount - 1; direction -1 would give 3. Negative targets clamp to 0.
                int target = (int) ((this.pageCellCount - 1) * direction + position);
                int var1 = 0;
                if (target >= 0) {
                    var1 = target;
                }

                int last = this.visibleCellCount - 1;
                if (var1 > last) {
                    var1 = last;
                }

                var10000 = this.swipeController;
                if (var10000 == null) {
                    AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                    throw null;
                }

                var10000.scrollToCell(var1);
            }
        }
    }

    /**
     * Needs both a location id and a resolved id: it logs when there is no location id and does
     * nothing while the id is unresolved.
     */
    public final void refreshDateRange() {
        LandscapeController2 ovr = this.locationData;
        if (ovr.getLocationId() != null) {
            if (ovr.getResolvedId() == null) {
                return;
            }

            RsTimer var13 = this.liveDateChangeTimer;
            if (var13 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("liveDateChangeTimer");
                throw null;
            }

            var13.stop();
            long nowMillis = Clock2.getTimeAtOffset(this.dateState.timeZone);
            // Delay until one second past the next day start. Example: at day start + 23h the
            // delay is 86401000 - 82800000 = 3601000 ms, that is, 1 h 1 s.
            long delayMillis = Clock2.truncateToDay(nowMillis) + 86401000L - nowMillis;
            var13 = this.liveDateChangeTimer;
            if (var13 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("liveDateChangeTimer");
                throw null;
            }

            var13.setDelay(delayMillis);
            var13 = this.liveDateChangeTimer;
            if (var13 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("liveDateChangeTimer");
                throw null;
            }

            var13.start();
            // The first day and the day count come from the location's forecast; the invalidate
            // lets the next layout rebuild the tiles for the new range.
            this.rangeStartTime = ovr.sunMoonHandler.forecast.getDayStart();
            this.totalDayCount = ovr.sunMoonHandler.forecast.getDayCount();
            this.invalidate();
            return;
        }

        DebugLog.i("locationId is null");
    }

    /**
     * Only runs on a stage. It paints both margins with the theme's dark background color and
     * alpha, and tints the top bar with the focus color. The bar is shown only when focus is
     * visible and the panel is pressable or keyboard-focused.
     */
    public final void applyColors() {
        if (this.getStage() != null) {
            ScaleProvider var2 = this.requireStage().getScaleProvider();
            DisplayObject cover = this.leftMarginView;
            if (cover != null) {
                cover.setColor(var2.getColor("darkBackgroundColor"));
                cover.setAlpha(var2.getFloat("darkBackgroundAlpha"));
            }

            cover = this.rightMarginView;
            if (cover != null) {
                cover.setColor(var2.getColor("darkBackgroundColor"));
                cover.setAlpha(var2.getFloat("darkBackgroundAlpha"));
            }

            cover = this.timeTopBar;
            if (cover != null) {
                cover.setColor(var2.getColor("focusColor"));
            }

            cover = this.timeTopBar;
            if (cover != null) {
                cover.setVisible(var2.focus.isFocusVisible() && (this.pressableFlag || this.keyboardFocused));
            }
        }
    }

    /**
     * Registers onKey with the stage key signal when the panel becomes pressable or
     * keyboard-focused, and removes it when neither holds. The attached flag prevents a second add
     * or a removal of something never added.
     */
    public final void updateKeyListener2() {
        if (this.getStage() != null) {
            boolean attach = this.pressableFlag || this.keyboardFocused;
            if (this.keyListenerAttached != attach) {
                this.keyListenerAttached = attach;
                DisplayObject var10000 = this.timeTopBar;
                if (var10000 != null) {
                    var10000.setVisible(attach && this.requireStage().getScaleProvider().focus.isFocusVisible());
                }

                // Key events are only handled while the panel or its keyboard focus is active
                if (attach) {
                    SignalDispatcher var9 = this.requireStage().keySignal;
                    ReferenceAdapter var8 = new ReferenceAdapter(1, this, ForecastPanel.class, "onKey", "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V", 0, 15);
                    var9.add(var8);
                    return;
                }

                SignalDispatcher var12 = this.requireStage().keySignal;
                // Removal passes a new adapter naming the same receiver and method as the one that
                // was added.
                ReferenceAdapter var11 = new ReferenceAdapter(1, this, ForecastPanel.class, "onKey", "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V", 0, 16);
                var12.remove(var11);
            }
        }
    }

    public final void updateSelection() {
        // Whole days from rangeStartTime to the state's local time give the tile index. Example:
        // with the range starting Monday and a local time on Wednesday, the index is 2.
        long days = Clock2.daysBetween(this.dateState.getLocalTime(), this.rangeStartTime);
        int newIndex = -1;
        int index;
        if (days >= 0L && days <= this.visibleCellCount - 1) {
            index = (int) days;
        } else {
            index = -1;
        }

        // A live time bar always selects the first tile, whatever the date state says.
        if (this.getTimeBar().timeState.isLive()) {
            index = 0;
        }

        int current = this.selectedIndex;
        // The tiles are touched only when nothing was selected or the index changed.
        if (current == -1 || current != index) {
            LayoutContainer var7;
            DayTile newS;
            // With no tiles yet, before the first layout, nothing can be selected.
            if (index != -1 && (var7 = this.tileContainer).getChildren().size() != 0) {
                newS = (DayTile) var7.getChildAt(index);
            } else {
                newS = null;
            }

            DayTile var12 = this.selectedCell;
            if (var12 != newS) {
                // The old tile leaves the selected state and gets its underline back, while the
                // new tile hides its own underline; both are invalidated to redraw.
                if (var12 != null && var12.isSelectedState) {
                    var12.isSelectedState = false;
                    DisplayObject underline = var12.selectionUnderline;
                    if (underline == null) {
                        AppUtilsKt.throwUninitializedPropertyAccessException("selectionUnderline");
                        throw null;
                    }

                    underline.setVisible(true);
                    var12.invalidate();
                }

                if (newS != null) {
                    if (!newS.isSelectedState) {
                        newS.isSelectedState = true;
                        DisplayObject underline = newS.selectionUnderline;
                        if (underline == null) {
                            AppUtilsKt.throwUninitializedPropertyAccessException("selectionUnderline");
                            throw null;
                        }

                        underline.setVisible(false);
                        newS.invalidate();
                    }

                    newIndex = index;
                }

                this.selectedCell = newS;
                this.selectedIndex = newIndex;
                // With auto-scroll on, a newly selected tile is brought into view.
                if (newS != null && this.autoScroll) {
                    this.alignToSelection();
                }

                this.updateTopBar();
            }
        }
    }

    /**
     * Converts the tile's x into panel coordinates by adding the scroll and container offsets; in
     * RTL it adds contentWidth instead of the container's x, where onActivate places the
     * container. The tile is hidden when it lies wholly left of 0 or starts past contentWidth.
     * Example: width 500, a tile at 480 that is 100 wide stays visible, and one at 520 is hidden.
     */
    public final void updateCellVisibility(DayTile cell) {
        DisplayObject scroll = this.scrollContainer;
        float var3 = scroll.getX();
        float var4 = this.tileContainer.getX() + var3;
        float var5 = cell.getX() + var4;
        if (LocaleManager.rtl) {
            var3 = scroll.getX() + this.contentWidth;
            var5 = cell.getX() + var3;
        }

        boolean outside;
        if (!(cell.contentWidth + var5 < 0.0F) && !(var5 > this.contentWidth - 0.0F)) {
            outside = false;
        } else {
            outside = true;
        }

        boolean visible = !outside;
        if (cell.isVisible() != visible) {
            cell.setVisible(visible);
            // Only a tile that has just become visible is validated, so hidden tiles skip layout
            // work.
            if (!outside) {
                cell.validate();
            }
        }
    }

    /**
     * Skips tiles marked manuallyHidden. It reads the first visibleCellCount children, which
     * onActivate adds before calling it.
     */
    public final void updateCellsVisibility() {
        int count = this.visibleCellCount;

        for (int i = 0; i < count; ++i) {
            DayTile cell = (DayTile) this.tileContainer.getChildAt(i);
            if (!cell.manuallyHidden) {
                this.updateCellVisibility(cell);
            }
        }
    }

    /**
     * Undoes doInit. The controller and the timer are torn down only if init ran; the settings,
     * locale and optional time-zone listeners are removed either way.
     */
    @Override
    public final void doDispose() {
        if (this.initialized) {
            CarouselScrollController var10000 = this.swipeController;
            if (var10000 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                throw null;
            }

            var10000.onScroll.remove(this.swipeListener);
            var10000 = this.swipeController;
            if (var10000 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                throw null;
            }

            var10000.onDragEnd.remove(this.swipeChangeListener);
            var10000 = this.swipeController;
            if (var10000 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                throw null;
            }

            var10000.detach();
            var10000 = this.swipeController;
            if (var10000 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                throw null;
            }

            var10000.release();
            RsTimer var1 = this.liveDateChangeTimer;
            if (var1 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("liveDateChangeTimer");
                throw null;
            }

            var1.tickSignal.remove(this.liveTimerListener);
            var1 = this.liveDateChangeTimer;
            if (var1 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("liveDateChangeTimer");
                throw null;
            }

            var1.stop();
        }

        TemperatureFormatter.onChange.remove(this.settingsListener);
        LocaleManager.sync.remove(this.localeListener);
        // Same condition as in doInit, so the time-zone listener is removed under the flag it was
        // added with.
        if (AnalyticsAsserts.debugLogged) {
            Clock2.flag.remove(this.timeZoneListener);
        }
    }

    /**
     * Creates the scroll controller with snapping off and edgeMargin as its side gap, attaches it,
     * subscribes to the settings and locale signals, and creates a 1000 ms timer that
     * refreshDateRange arms later.
     */
    @Override
    public final void doInit() {
        (this.swipeController = new CarouselScrollController(this)).onDragEnd.add(this.swipeChangeListener);
        CarouselScrollController var1 = this.swipeController;
        if (var1 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
            throw null;
        }

        var1.onScroll.add(this.swipeListener);
        var1 = this.swipeController;
        if (var1 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
            throw null;
        }

        var1.isEnabled = true;
        var1.autoScroll = true;
        var1.isRtl = true;
        var1.isSnapEnabled = false;
        float var2 = (float) this.edgeMargin;
        var1.sideGapState.setValue(CarouselScrollController.PROPERTIES[7], var2);
        var1 = this.swipeController;
        if (var1 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
            throw null;
        }

        var1.attachTo(this);
        TemperatureFormatter.onChange.add(this.settingsListener);
        LocaleManager.sync.add(this.localeListener);
        if (AnalyticsAsserts.debugLogged) {
            Clock2.flag.add(this.timeZoneListener);
        }

        (this.liveDateChangeTimer = new RsTimer(1000L, 0)).tickSignal.add(this.liveTimerListener);
        // Height is 54 on phones and 64 otherwise, times the scale and floored; at scale 2 a phone
        // panel is 108 high.
        float scale = this.requireStage().getScaleProvider().getScale();
        float phoneHeight = (float) Math.floor(54.0F * scale);
        this.setHeight(this.deviceInfo.getDeviceType() != DeviceType.PHONE ? (float) Math.floor(64.0F * scale) : phoneHeight);
    }

    /**
     * Creates a hidden top bar once when focus navigation exists, and subscribes to the scale,
     * focus-visibility, date, location and time-bar signals. Then it loads the date range and
     * settles the key listener for the current focus state.
     */
    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        if (DeviceQuirks.hasFocusNavigation) {
            boolean var2 = AnalyticsAsserts.debugLogged;
            if (this.timeTopBar == null) {
                TopBar var6 = new TopBar(this);
                var6.setVisible(false);
                this.addChild(var6);
                this.timeTopBar = var6;
            }
        }

        ScaleProvider var3 = this.requireStage().getScaleProvider();
        var3.onChange.add(this.focusListener);
        SignalDispatcher var9 = var3.focus.onFocusVisibleChange;
        ReferenceDispatcher var4 = new ReferenceDispatcher(0, this, ForecastPanel.class, "onFocusVisibleChange", "onFocusVisibleChange()V", 0, 23);
        var9.add(var4);
        this.dateState.listeners.add(this.dateChangeListener);
        this.locationData.onChange.add(this.locationListener);
        this.getTimeBar().getOnVisibleChange().subscribe(this.visibleChangeListener);
        this.getTimeBar().draggingFlag.subscribe(this.timeBarListener);
        this.refreshDateRange();
        this.updateKeyListener2();
    }

    /**
     * Mirrors doStageAdded, and also drops the key listener if it is attached, all before the
     * superclass call.
     */
    @Override
    public final void doStageRemoved() {
        ScaleProvider var1 = this.requireStage().getScaleProvider();
        var1.onChange.remove(this.focusListener);
        SignalDispatcher var5 = var1.focus.onFocusVisibleChange;
        ReferenceDispatcher var10001 = new ReferenceDispatcher(0, this, ForecastPanel.class, "onFocusVisibleChange", "onFocusVisibleChange()V", 0, 24);
        var5.remove(var10001);
        this.dateState.listeners.remove(this.dateChangeListener);
        this.locationData.onChange.remove(this.locationListener);
        this.getTimeBar().getOnVisibleChange().unsubscribe(this.visibleChangeListener);
        this.getTimeBar().draggingFlag.unsubscribe(this.timeBarListener);
        if (this.keyListenerAttached) {
            SignalDispatcher var4 = this.requireStage().keySignal;
            ReferenceAdapter var3 = new ReferenceAdapter(1, this, ForecastPanel.class, "onKey", "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V", 0, 14);
            var4.remove(var3);
            this.keyListenerAttached = false;
        }

        super.doStageRemoved();
    }

    /**
     * Touches pass only when allowHit is set and the controller is not in the middle of a drag.
     */
    @Override
    public final boolean isHitAllowed(TouchEvent e) {
        if (this.allowHit) {
            CarouselScrollController var10000 = this.swipeController;
            if (var10000 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                throw null;
            }

            if (!var10000.isDragged()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void onActivate() {
        // Does nothing while hidden, off the stage or zero wide.
        if (!super.isVisible() || this.getStage() == null || this.contentWidth <= 0.0F) {
            return;
        }

        Stage var4 = this.requireStage();
        float scale = var4.getScaleProvider().getScale();
        // Cells are recomputed only while a layout is pending or validating; the top bar and the
        // hit rect below are updated on every call.
        if (this.layoutPending || this.validating) {
            // Nominal cell size is 80 on phones, 104 in compact mode and 114 otherwise, times the
            // scale and floored.
            float var9 = (float) (this.deviceInfo.getDeviceType() == DeviceType.PHONE ? Math.floor(80.0F * scale)
                    : DeviceQuirks.compactMode ? Math.floor(104.0F * scale) : Math.floor(114.0F * scale));
            this.cellSize = var9;
            // Whole cells that fit after leaving half a cell free. At width 500 and size 80 this
            // is floor(460/80) = 5; with fixedCellSize it is floor(500/80) = 6.
            int var7 = (int) (float) Math.floor((this.contentWidth - var9 / 2.0F) / var9);
            if (this.fixedCellSize) {
                var7 = (int) (float) Math.floor(this.contentWidth / this.cellSize);
            }

            int dayCount = this.visibleCellCount = this.totalDayCount;
            float width = this.contentWidth;
            float cellCount = (float) var7;
            // Without a fixed size, half a cell is left over so the row looks scrollable
            float var6 = (this.cellWidth = width / (0.5F + cellCount)) / 2.0F;
            // Example, width 500 with 5 cells: with 10 days the tiles are 500/5.5 ≈ 90.9 wide with
            // an edge of ≈ 45.5. With 4 days, or with fixed cells, there are 5 tiles of 100 each
            // and no edge.
            if (this.fixedCellSize || dayCount <= var7) {
                this.visibleCellCount = var7;
                this.cellWidth = width / cellCount;
                var6 = 0.0F;
            }

            if (this.pageCellCount != var7) {
                this.pageCellCount = var7;
            }

            float height = this.contentHeight;
            LayoutContainer var11 = this.tileContainer;
            var11.setHeight(height);
            LandscapeController2 var14 = this.locationData;
            float var13 = var14.timeOffset;
            long var15 = this.rangeStartTime;
            int cellTotal = this.visibleCellCount;
            // Extra tiles beyond the new count are removed from the end; they stay in cellList.
            if (cellTotal != -1 && cellTotal != 0) {
                while (var11.getChildren().size() > cellTotal) {
                    var11.removeChild(var11.getChildAt(var11.getChildren().size() - 1));
                }
            }

            // The margins are created once, on the first layout with margins enabled, and colored
            // at once.
            if (this.leftMarginView == null && this.marginsEnabled) {
                BoundedShape var17 = new BoundedShape();
                var17.setSize(this.edgeMargin, 40.0F);
                var17.setName("leftMargin");
                var17.setHeight(var11.contentHeight);
                GroupActor content = this.contentContainer;
                content.addChild(var17);
                this.leftMarginView = var17;
                BoundedShape var18 = new BoundedShape();
                var18.setSize(this.edgeMargin, 40.0F);
                var18.setName("rightMargin");
                var18.setHeight(var11.contentHeight);
                content.addChild(var18);
                this.rightMarginView = var18;
                this.applyColors();
            }

            float var5 = 0.0F;
            for (int index = 0; index < cellTotal; ++index) {
                DayTile cell;
                // Tiles come, in order, from the container, then the cellList pool, then are
                // created new; isFirst and isLast are reset whenever a tile is added to the
                // container.
                if (index < var11.getChildren().size()) {
                    cell = (DayTile) var11.getChildAt(index);
                } else {
                    ArrayList list = this.cellList;
                    if (index < list.size()) {
                        cell = (DayTile) list.get(index);
                    } else {
                        cell = new DayTile(this);
                        cell.isToday = index == 0;
                        cell.setVisible(false);
                        list.add(cell);
                    }

                    cell.isFirst = index == 0;
                    cell.isLast = index == cellTotal - 1;
                    var11.addChild(cell);
                }

                // Each width is floor(running end) minus floor(start), so the widths add up to the
                // floor of the total. With 90.9 the tiles get 90, 91, 91, 91, 91.
                cell.setWidth((int) (Math.floor(this.cellWidth + var5) - Math.floor(var5)));
                var5 += this.cellWidth;
                cell.setHeight(var11.contentHeight);
                int start = this.highlightStart;
                // Highlighted from highlightStart up to the last forecast day.
                cell.isHighlighted = start != -1 && index >= start && index < this.totalDayCount;
                // Each tile's time model gets the location's offset and info and its own day
                // start, and is activated the first time it is used.
                TimeState model = cell.currentTime;
                model.setTimeOffset(var13);
                model.locationInfo = var14.getLocationInfo();
                model.setLocalTime(var15);
                if (!model.active) {
                    model.paused = false;
                    model.active = true;
                }

                model.apply();
                cell.needsUpdate = true;
                cell.scheduleValidation();
                cell.validate();
                // The first tile's laid-out width is passed on to the time bar.
                if (cell.isFirst && cell.contentWidth > 0.0F) {
                    TimeBarView var20 = this.getTimeBar();
                    float var12 = cell.contentWidth;
                    var20.firstTabWidthProp.setValue(TimeBarView.delegatedProperties[2], var12);
                }

                var15 += 86400000L;
            }

            this.contentWidth2 = var5;
            this.updateMarginPositions();
            var11.scheduleValidation();
            var11.deactivate();
            this.updateCellsVisibility();
            var11.deactivate();
            // In RTL the container is anchored at the panel's right edge.
            var11.setX(LocaleManager.rtl ? this.contentWidth : 0.0F);
            CarouselScrollController var23 = this.swipeController;
            if (var23 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                throw null;
            }

            // The controller receives the tile count, the width, the page size as fling threshold,
            // the half-cell edge and the view width, in that order, before selection and alignment
            // use it.
            var23.setCellCount(this.visibleCellCount);
            var23 = this.swipeController;
            if (var23 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                throw null;
            }

            var23.setCellWidth(this.cellWidth);
            var23 = this.swipeController;
            if (var23 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                throw null;
            }

            var23.flingThreshold = this.pageCellCount;
            var23.setEdgeWidth(var6);
            var23 = this.swipeController;
            if (var23 == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("swipeController");
                throw null;
            }

            float screenWidth = this.contentWidth;
            var23.screenWidthState.setValue(CarouselScrollController.PROPERTIES[4], screenWidth);
            this.updateSelection();
            this.alignToSelection();
        }

        this.updateTopBar();
        // The hit rect is created once, then resized to the content on later calls.
        FloatRect var3 = this.getHitRect();
        if (var3 == null) {
            this.setHitRect(new FloatRect(0.0F, 0.0F, this.contentWidth, this.contentHeight));
            return;
        }

        var3.setWidth(this.contentWidth);
        var3.setHeight(this.contentHeight);
    }

    @Override
    public final String getStyleName() {
        return this.panelName;
    }

    @Override
    public final boolean isPressable() {
        return this.pressableFlag;
    }

    /**
     * Becoming visible while in a parent reloads the date range, which also re-arms the timer.
     */
    @Override
    public final void setVisible(boolean value) {
        if (super.isVisible() != value) {
            super.setVisible(value);
            if (this.parent != null && value) {
                this.refreshDateRange();
            }
        }
    }

    /**
     * Pressable focus goes to the selected tile if there is one, otherwise to the panel itself;
     * the key listener and a validation pass follow any change.
     */
    @Override
    public final void setPressable(boolean value) {
        if (this.pressableFlag == value) {
            return;
        }

        if (!value) {
            super.setPressable(false);
        } else {
            DayTile var10000 = this.selectedCell;
            if (var10000 != null) {
                var10000.setPressable(true);
            } else {
                super.setPressable(true);
            }
        }

        this.updateKeyListener2();
        this.scheduleValidation();
    }

    static {
        STABILITY = 0;
        new FloatRect();
    }
}
