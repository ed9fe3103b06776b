/*
 * Scroll and selection logic for a horizontal row of equal-width cells with fixed gaps between
 * them. Geometry and selection live in per-property state objects, which the setters write and the
 * getters read back through the matching PROPERTIES slot. scrollToCell, snapToSelection,
 * setDragOffset and setProgress turn that geometry into scroll offsets. Touch input arrives
 * through motionListener once attachTo registers it on a control. Animation runs on a 16 ms timer
 * whose ticks go to frameListener; endFling and fling start it, and release stops it and removes
 * both listeners.
 */
package unnamed;

public final class CarouselScrollController {
    /**
     * Each state read or write passes the descriptor at the property's slot (1 scrollX, 2
     * cellCount, 3 cellWidth, 8 selectedIndex, 9 dragged, and so on), so reordering the array
     * breaks every accessor that uses a fixed index.
     */
    public static final KProperty[] PROPERTIES = {
            new MutablePropertyRef(CarouselScrollController.class, "orientation", "getOrientation()I", 0),
            new MutablePropertyRef(CarouselScrollController.class, "scrollX", "getScrollX()F", 0),
            new MutablePropertyRef(CarouselScrollController.class, "cellCount", "getCellCount()I", 0),
            new MutablePropertyRef(CarouselScrollController.class, "cellWidth", "getCellWidth()F", 0),
            new MutablePropertyRef(CarouselScrollController.class, "screenWidth", "getScreenWidth()F", 0),
            new MutablePropertyRef(CarouselScrollController.class, "edgeWidth", "getEdgeWidth()F", 0),
            new MutablePropertyRef(CarouselScrollController.class, "separatorWidth", "getSeparatorWidth()F", 0),
            new MutablePropertyRef(CarouselScrollController.class, "sideGap", "getSideGap()F", 0),
            new MutablePropertyRef(CarouselScrollController.class, "selectedIndex", "getSelectedIndex()I", 0),
            new MutablePropertyRef(CarouselScrollController.class, "isDragged", "isDragged()Z", 0)};
    /**
     * endFling compares the time since dragStartTime with flingThreshold, in milliseconds, to
     * decide whether the tracker's velocity is used at all.
     */
    public long dragStartTime;
    public int flingThreshold;
    public Vector2 flingAnimation;
    public SizedControl motionSource;
    public final RsTimer frameClock;
    public final ScrollGestureHandler motionListener;
    public final SizedControl host;
    public final Signal onDragStart;
    /** onDragStart under the name the inspector's HUD controller listens on (a swipe hides the HUD). */
    public final Signal signal;
    public final Signal onDragEnd;
    public final Signal onScroll;
    public int lastSelectedIndex;
    public boolean wasDragging;
    public final VelocityMeter velocityTracker;
    public final Signal onFling;
    public final ScrollGestureHandler frameListener;
    public Vector2 scrollAnimation;
    public boolean isEnabled;
    /**
     * Whether more than one cell shows at once (orientation other than 1).
     */
    public boolean multiItem;
    /**
     * orientation, scrollX, selectedIndex and dragged are built with ListUtils.observable and an
     * OverlayAction numbered 0 to 3; the other geometry values are plain stored ones.
     */
    public final LazyImpl orientationState;
    public final LazyImpl scrollXState;
    public final LazyImpl cellCountState;
    public final LazyImpl cellWidthState;
    public final LazyImpl screenWidthState;
    public final LazyImpl edgeWidthState;
    public final LazyImpl separatorWidthState;
    public float velocity;
    public final LazyImpl sideGapState;
    public final LazyImpl selectedIndexState;
    public int previousSelectedIndex;
    public float dragOffset;
    public final LazyImpl draggedState;
    public boolean isSnapEnabled;
    public long lastUpdateTime;
    public boolean isPressed;
    public boolean isLayoutDirty;
    public boolean isAttached;
    public boolean isRtl;
    public boolean isClickable;
    /**
     * Cells per page. scrollToPage multiplies by it, snapToSelection clamps the selection with it
     * and endFling sizes the minimum fling speed from it. It starts at 0, which sends every page
     * to cell 0.
     */
    public int visibleCells;
    public boolean isSnapping;
    /**
     * Added to the scroll by snapToSelection: the stored edge width when the selection is clamped
     * at the far end, else 0.
     */
    public float edgeOffset;
    public float targetScrollX;
    /**
     * Cell chosen by scrollToCell; -1 means none, and fling marks its SwipeGesture enabled only
     * when a cell is set.
     */
    public int targetIndex;
    /**
     * Flags the carousel's owners set (ScrollableWidget, LandscapeActionsContainer) and the gesture
     * handler reads: autoScroll decides whether the handler consumes the touches, scrollEnabled
     * takes x as the main axis (else y), hasCells and isFlinging take part in telling a main-axis
     * drag from a cross-axis one, dragEnabled lets drags start. Nothing sets isFlinging.
     */
    public boolean autoScroll;
    public boolean scrollEnabled;
    public boolean hasCells;
    public boolean isFlinging;
    public boolean dragEnabled;

    /**
     * Defaults before any setter runs: cellCount -1, all widths 0 except sideGap 40, selectedIndex
     * 0 and orientation 2. frameListener joins the timer here, while motionListener stays
     * unregistered until attachTo.
     */
    public CarouselScrollController(SizedControl sizedControl) {
        this.host = sizedControl;
        this.onDragStart = new Signal(false);
        this.signal = this.onDragStart;
        this.onDragEnd = new Signal(false);
        this.onScroll = new Signal(false);
        this.onFling = new Signal(false);
        this.isEnabled = true;
        this.orientationState = ListUtils.observable(2, new OverlayAction(this, 0));
        this.isClickable = true;
        this.scrollXState = ListUtils.observable(Float.valueOf(0.0f), new OverlayAction(this, 1));
        this.cellCountState = ListUtils.stored(-1);
        this.cellWidthState = ListUtils.stored(Float.valueOf(0.0f));
        this.isSnapEnabled = true;
        this.screenWidthState = ListUtils.stored(Float.valueOf(0.0f));
        this.edgeWidthState = ListUtils.stored(Float.valueOf(0.0f));
        this.separatorWidthState = ListUtils.stored(Float.valueOf(0.0f));
        this.sideGapState = ListUtils.stored(Float.valueOf(40.0f));
        this.selectedIndexState = ListUtils.observable(0, new OverlayAction(this, 2));
        this.lastSelectedIndex = -1;
        this.previousSelectedIndex = -1;
        this.draggedState = ListUtils.observable(Boolean.FALSE, new OverlayAction(this, 3));
        this.velocityTracker = new VelocityMeter();
        this.frameClock = new RsTimer(16L, 0);
        this.targetScrollX = Float.NaN;
        this.targetIndex = -1;
        this.frameListener = new ScrollGestureHandler(this, 1);
        this.frameClock.onTick.add(this.frameListener);
        this.motionListener = new ScrollGestureHandler(this, 0);
    }

    public final void setCellCount(int i) {
        KProperty kProperty = PROPERTIES[2];
        Integer valueOf = Integer.valueOf(i);
        LazyImpl lazyImpl = this.cellCountState;
        lazyImpl.setValue(kProperty, valueOf);
    }

    public final void setCellWidth(float f) {
        KProperty kProperty = PROPERTIES[3];
        Float valueOf = Float.valueOf(f);
        LazyImpl lazyImpl = this.cellWidthState;
        lazyImpl.setValue(kProperty, valueOf);
    }

    public final void setState(int i) {
        setSelectedIndex(i);
    }

    public final void setSelectedIndex(int i) {
        KProperty kProperty = PROPERTIES[8];
        Integer valueOf = Integer.valueOf(i);
        LazyImpl lazyImpl = this.selectedIndexState;
        lazyImpl.setValue(kProperty, valueOf);
    }

    public final void setScrollX(float f) {
        KProperty kProperty = PROPERTIES[1];
        Float valueOf = Float.valueOf(f);
        LazyImpl lazyImpl = this.scrollXState;
        lazyImpl.setValue(kProperty, valueOf);
    }

    public final void setEdgeWidth(float f) {
        KProperty kProperty = PROPERTIES[5];
        Float valueOf = Float.valueOf(f);
        LazyImpl lazyImpl = this.edgeWidthState;
        lazyImpl.setValue(kProperty, valueOf);
    }

    public final void setSeparatorWidth(float f) {
        KProperty kProperty = PROPERTIES[6];
        Float valueOf = Float.valueOf(f);
        LazyImpl lazyImpl = this.separatorWidthState;
        lazyImpl.setValue(kProperty, valueOf);
    }

    /**
     * Does nothing if attachTo was never called, because motionSource is still null; motionSource
     * keeps its value afterwards.
     */
    public final void detach() {
        DisplayObject displayObject = this.motionSource;
        if (displayObject != null) {
            displayObject.getOnMotion().remove(this.motionListener);
        }
    }

    /**
     * Clears the pending flingAnimation on every call. The rest runs only while a drag is in
     * progress, and it clears the dragged state, so repeated calls start the timer once per drag.
     */
    public final void endFling() {
        VelocityMeter tracker = this.velocityTracker;
        tracker.getClass();
        this.flingAnimation = null;
        if (isDragged()) {
            setDragged(false);
            this.wasDragging = false;
            int i = NumberFormats.ZERO;
            this.lastUpdateTime = System.currentTimeMillis();
            // Half the width of a page: for cells of 100, separators of 10 and 3 visible cells,
            // 110 * 3 / 2 = 165.
            float visibleCellCount = (getSeparatorWidth() + getCellWidth()) * ((float) this.visibleCells) / 2.0f;
            // True when the drag lasted longer than flingThreshold ms; a shorter drag releases
            // with velocity 0 and the timer still starts.
            boolean z = System.currentTimeMillis() - this.dragStartTime > ((long) this.flingThreshold);
            this.isSnapping = false;
            this.velocity = 0.0f;
            if (z) {
                this.velocity = tracker.getVelocity();
                // slow flings are raised to a minimum speed
                float minVelocity = visibleCellCount * 2.5f / 322.0f / DeviceQuirks.getDisplayScale();
                // With 165 and a display scale of 1, the floor is 165 * 2.5 / 322 ≈ 1.28, so a
                // speed of -0.5 becomes -1.28. Speeds of 0.001 or less in size are kept as they
                // are.
                if (Math.abs(this.velocity) < minVelocity && Math.abs(this.velocity) > 0.001d) {
                    this.velocity = (this.velocity > 0.0f ? 1 : -1) * minVelocity;
                }
            }
            this.frameClock.start();
        }
    }

    /**
     * Animated move to an absolute scroll value: it is stored as targetScrollX, velocity is
     * zeroed, lastUpdateTime is stamped and the timer is started. Listeners on onDragStart, and so
     * on signal, then receive a SwipeGesture.
     */
    public final void fling(float f) {
        this.targetScrollX = f;
        this.velocity = 0.0f;
        int i = NumberFormats.ZERO;
        this.lastUpdateTime = System.currentTimeMillis();
        this.frameClock.start();
        SwipeGesture swipeGesture = new SwipeGesture();
        if (this.targetIndex != -1) {
            swipeGesture.enabled = true;
        } else {
            swipeGesture.enabled = false;
        }
        this.onDragStart.dispatch(swipeGesture);
    }

    /** The cell count under the name the inspector's HUD controller reads it by. */
    public final int getChildCount() {
        return getCellCount();
    }

    public final int getCellCount() {
        KProperty kProperty = PROPERTIES[2];
        LazyImpl lazyImpl = this.cellCountState;
        return ((Number) lazyImpl.value).intValue();
    }

    public final float getCellWidth() {
        KProperty kProperty = PROPERTIES[3];
        LazyImpl lazyImpl = this.cellWidthState;
        return ((Number) lazyImpl.value).floatValue();
    }

    public final float getCellWidth2() {
        return getCellWidth();
    }

    /**
     * Screen width minus the content width, where the content is cellCount cells with one
     * separator fewer than cells. E.g. screen 300 with 5 cells of 100 and separators of 10 gives
     * 300 - (110 * 5 - 10) = -240. The result is clamped to at most 0, so content narrower than
     * the screen, or the default cellCount of -1, gives 0.
     */
    public final float getMaxScroll() {
        return Math.min(0.0f, getScreenWidth() - (((getCellWidth() + getSeparatorWidth()) * ((float) getCellCount())) - getSeparatorWidth()));
    }

    /**
     * A stored width of exactly 0, the default, falls back to the cell width, as if one cell
     * filled the screen.
     */
    public final float getScreenWidth() {
        KProperty kProperty = PROPERTIES[4];
        LazyImpl lazyImpl = this.screenWidthState;
        if (((Number) lazyImpl.value).floatValue() == 0.0f) {
            return getCellWidth();
        }
        KProperty kProperty2 = PROPERTIES[4];
        return ((Number) lazyImpl.value).floatValue();
    }

    public final float getScrollX() {
        KProperty kProperty = PROPERTIES[1];
        LazyImpl lazyImpl = this.scrollXState;
        return ((Number) lazyImpl.value).floatValue();
    }

    public final int getSelectedIndex() {
        KProperty kProperty = PROPERTIES[8];
        LazyImpl lazyImpl = this.selectedIndexState;
        return ((Number) lazyImpl.value).intValue();
    }

    public final float getSeparatorWidth() {
        KProperty kProperty = PROPERTIES[6];
        LazyImpl lazyImpl = this.separatorWidthState;
        return ((Number) lazyImpl.value).floatValue();
    }

    public final float getSideGap() {
        KProperty kProperty = PROPERTIES[7];
        LazyImpl lazyImpl = this.sideGapState;
        return ((Number) lazyImpl.value).floatValue();
    }

    public final boolean isDragged() {
        KProperty kProperty = PROPERTIES[9];
        LazyImpl lazyImpl = this.draggedState;
        return ((Boolean) lazyImpl.value).booleanValue();
    }

    /**
     * Moves by the least amount that shows cell i whole, plus half a cell of room on each side;
     * the first and last cells get no room. f2 is the cell's left edge on screen, measured from
     * the right end when right-to-left applies, and f is how far the cell overflows on either
     * side.
     */
    public final void scrollToCell(int i) {
        // Right-to-left layout applies only when both this carousel's isRtl and LocaleManager.rtl
        // are true; snapToSelection uses the same test.
        boolean z = this.isRtl && LocaleManager.rtl;
        float screenWidth = getScreenWidth();
        float cellWidth = getCellWidth() / 2.0f;
        float f = 0.0f;
        if (i == 0 || i == getCellCount() - 1) {
            cellWidth = 0.0f;
        }
        float scrollX = getScrollX();
        float cellWidth2 = getCellWidth();
        float f2 = (getSeparatorWidth() + cellWidth2) * ((float) i) + scrollX;
        if (z) {
            float scrollX2 = getScrollX() + screenWidth;
            float cellWidth3 = getCellWidth();
            f2 = scrollX2 - ((getSeparatorWidth() + cellWidth3) * ((float) (i + 1)));
        }
        // E.g. screen 300, cells 100, separators 10, scrollX 0 and i = 3: f2 = 330, the right edge
        // with room is 480 > 300, so f = 180 and the target is -180. A cell already in view leaves
        // f at 0.
        if (getCellWidth() + f2 + cellWidth > screenWidth) {
            f = getCellWidth() + f2 + cellWidth - screenWidth;
        } else {
            float f3 = f2 - cellWidth;
            if (f3 < 0.0f) {
                f = f3;
            }
        }
        this.targetIndex = i;
        fling(getScrollX() - f);
    }

    /**
     * Page p starts at cell p * visibleCells; e.g. page 2 with 3 visible cells is cell 6.
     */
    public final void scrollToPage(int i) {
        scrollToCell(i * this.visibleCells);
    }

    public final void setDragged(boolean z) {
        KProperty kProperty = PROPERTIES[9];
        Boolean valueOf = Boolean.valueOf(z);
        LazyImpl lazyImpl = this.draggedState;
        lazyImpl.setValue(kProperty, valueOf);
    }

    /**
     * Jumps without animation so the selected cell sits at the start of the view, with f as the
     * direction sign. The index is clamped to 0 .. cellCount - visibleCells. E.g. 10 cells, 3
     * visible and selection 8 give index 7, and with cells of 100 and separators of 10 a scroll of
     * -770 plus the edge width.
     */
    public final void snapToSelection() {
        if (this.isSnapEnabled) {
            float f = -1;
            if (this.isRtl && LocaleManager.rtl) {
                f = 1;
            }
            float selectedIndex = getSelectedIndex();
            if (selectedIndex <= 0.0f) {
                this.edgeOffset = 0.0f;
                selectedIndex = 0.0f;
            } else if (selectedIndex >= getCellCount() - this.visibleCells) {
                selectedIndex = (float) (getCellCount() - this.visibleCells);
                KProperty kProperty = PROPERTIES[5];
                this.edgeOffset = ((Number) this.edgeWidthState.value).floatValue();
            } else {
                this.edgeOffset = 0.0f;
            }
            float cellWidth = getCellWidth();
            // The scroll is negative in left-to-right layout and positive in right-to-left;
            // edgeOffset is 0 for middle selections.
            setScrollX((Math.max(0.0f, (getSeparatorWidth() + cellWidth) * selectedIndex) * f) + this.edgeOffset);
        }
    }

    /**
     * From here on the control's motion signal feeds motionListener; detach or release removes it
     * again.
     */
    public final void attachTo(SizedControl sizedControl) {
        this.motionSource = sizedControl;
        sizedControl.getOnMotion().add(this.motionListener);
    }

    /**
     * The tick listener is removed before the timer stops. Only the constructor adds it, so the
     * timer no longer drives this carousel afterwards, and the dragged state ends false.
     */
    public final void release() {
        RsTimer rsTimer = this.frameClock;
        rsTimer.onTick.remove(this.frameListener);
        rsTimer.stop();
        detach();
        setDragged(false);
    }

    /*
     * The drawer's view of the carousel (SwipeDrawer, whose y follows scrollX and whose height is
     * the cell width; open stop at index 0, closed at index 1).
     */

    /** Whether the drawer is shown open; the screens set it with the swipe state. */
    public boolean open;

    /** The bottom edge of the drawer: its offset plus its height. */
    public final float getBottom() {
        return getScrollX() + getCellWidth();
    }

    /**
     * Moves the content by the given offset from the rest position of the selected cell (the
     * tutorial's drag hint); 0 puts it back at rest.
     */
    public final void setDragOffset(float offset) {
        this.dragOffset = offset;
        // E.g. cells 100, separators 10, selected index 2 and offset 15 give -110 * 2 + 15 = -205.
        // Unlike snapToSelection, it ignores right-to-left layout and edgeOffset.
        setScrollX(-(getCellWidth() + getSeparatorWidth()) * ((float) getSelectedIndex()) + offset);
    }

    /** Scrolls to the given fraction of the whole range: 0 is the start, 1 the end. */
    public final void setProgress(float progress) {
        // With a getMaxScroll() of -240, progress 0.5 scrolls to -120; values outside 0..1 are not
        // clamped.
        setScrollX(getMaxScroll() * progress);
    }
}
