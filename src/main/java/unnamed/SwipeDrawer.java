/*
 * A control that slides along one axis under a two-cell CarouselScrollController, whose cell width
 * serves as the distance the drawer travels. The constructor sets up the controller and registers
 * listeners for drag start, drag end and fling. setTracking attaches or detaches the controller to
 * this control. setOffset places the control and reports how far open it is to the screen
 * callback. animateTo starts a single open or close motion. doInit and doDispose add and remove
 * the motion listener, and doDispose also unregisters the controller listeners.
 */
package unnamed;

public final class SwipeDrawer extends SizedControl {

    public final LandscapeViewScreen callback;

    public final Signal closedFlag;

    public final SceneEventHandler3 footListener;

    public final SceneEventHandler3 headListener;
    public boolean locked;

    public final Signal openedFlag;

    public final StateUpdateListener stateListener;
    public final CarouselScrollController swipeController;
    public boolean tracking;
    public boolean transitioning;
    public float openFraction;
    public final EventRouter motionListener;

    public SwipeDrawer(LandscapeViewScreen landscapeViewScreen) {
        this.callback = landscapeViewScreen;
        Signal booleanState = new Signal(false);
        this.openedFlag = booleanState;
        this.closedFlag = new Signal(false);
        this.headListener = new SceneEventHandler3(this, 1);
        this.footListener = new SceneEventHandler3(this, 0);
        this.stateListener = new StateUpdateListener(this);
        setInteractive(true);
        this.swipeController = new CarouselScrollController(this);
        // Orientation and side gap are set through the controller's property table, before any
        // cell sizes are set.
        getSwipeController().orientationState.setValue(CarouselScrollController.PROPERTIES[0], 1);
        getSwipeController().onDragStart.add(this.headListener);
        getSwipeController().onDragEnd.add(this.footListener);
        getSwipeController().onFling.add(this.stateListener);
        // Two cells with one visible, starting 400 wide with no edge and a fling threshold of 200;
        // the controller starts disabled.
        getSwipeController().visibleCells = 1;
        getSwipeController().setCellCount(2);
        getSwipeController().setCellWidth(400.0f);
        getSwipeController().setEdgeWidth(0.0f);
        getSwipeController().sideGapState.setValue(CarouselScrollController.PROPERTIES[7], 0.0f);
        getSwipeController().flingThreshold = 200;
        getSwipeController().isEnabled = false;
        this.motionListener = new EventRouter(9);
    }

    /** Whether the drawer lays its content out by itself (the second tablet layout turns it on). */
    public boolean autoLayout;

    public final void setAutoLayout(boolean value) {
        // Redraws only on a real change, so setting the same value again costs nothing.
        if (this.autoLayout != value) {
            this.autoLayout = value;
            invalidate();
        }
    }

    public final CarouselScrollController getSwipeController() {
        CarouselScrollController carouselScrollController = this.swipeController;
        // Only reachable if the getter runs before the constructor assigns the field; it throws
        // instead of returning null.
        if (carouselScrollController == null) {
            Intrinsics.throwUninitialized("swipeController");
            throw null;
        }
        return carouselScrollController;
    }

    /**
     * The drawer under the names that the screen layouts take: swiping on or off, shown (at the
     * first stop), and the swipe distance.
     */
    public final void setHudEnabled(boolean enabled) {
        // Turning the HUD on or off attaches or detaches the swipe controller through setTracking.
        setTracking(enabled);
    }

    /** Moves the drawer to the given stop: 0 shows the HUD (isHudShown). */
    public final void setMode(int mode) {
        getSwipeController().setSelectedIndex(mode);
    }

    public final boolean isHudShown() {
        return isAtStart();
    }

    public final void setBottomOffset(float f) {
        // The bottom offset becomes the controller's cell width, and with it the drawer's travel
        // distance.
        setTargetHeight(f);
    }

    public final boolean isAtStart() {
        return getSwipeController().getSelectedIndex() == 0;
    }

    public final void setOffset(float f) {
        // Without a stage the offset is dropped, and neither the position nor the callback is
        // updated.
        if (getStage() == null) {
            return;
        }
        super.setY((float) Math.floor(f));
        // The offset is measured against the cell width and clamped to 0..1. With a width of 400:
        // f = 0 gives 1.0, f = -100 gives 0.75, and f = -500 gives 0.0. Any positive f gives 1.0.
        float fraction = this.openFraction = 1.0f - Math.min(1.0f, Math.max(0.0f, (-f) / getSwipeController().getCellWidth()));
        this.callback.applyOffset(fraction);
    }

    public final void animateTo(boolean z) {
        float density = requireStage().getMetrics().getDensity();
        // A call made while a transition is running does nothing, so at most one fling listener is
        // waiting at a time.
        if (this.transitioning) {
            return;
        }
        this.transitioning = true;
        // The one-shot fling listener is registered before the motion starts, so it catches the
        // end of this motion.
        getSwipeController().onFling.addOnce(new VisibilityEventHandler2(this, z));
        if (!z) {
            // Closing flings at 340 pixels per density unit; at density 2 that is -680.
            getSwipeController().fling(-340.0f * density);
        } else {
            // Opening makes the control visible first, then scrolls back to the currently selected
            // page.
            setVisible(true);
            getSwipeController().scrollToPage(getSwipeController().getSelectedIndex());
        }
    }

    public final void setTargetHeight(float f) {
        // A width change also snaps to the selection, so the drawer sits correctly on the new cell
        // size.
        if (getSwipeController().getCellWidth() != f) {
            getSwipeController().setCellWidth(f);
            getSwipeController().snapToSelection();
        }
    }

    public final void setTracking(boolean z) {
        // Repeated calls with the same value do nothing, which keeps attach and detach calls
        // paired.
        if (this.tracking == z) {
            return;
        }
        this.tracking = z;
        if (z) {
            getSwipeController().attachTo(this);
            return;
        }
        getSwipeController().detach();
    }

    @Override
    public final void doDispose() {
        getOnMotion().remove(this.motionListener);
        getSwipeController().onDragStart.remove(this.headListener);
        getSwipeController().onDragEnd.remove(this.footListener);
        getSwipeController().onFling.remove(this.stateListener);
        // Detaching runs after the listeners are removed and before the base dispose.
        setTracking(false);
        super.doDispose();
    }

    @Override
    public final void doInit() {
        getOnMotion().add(this.motionListener);
    }

    @Override
    public final boolean hitTest(float f, float f2) {
        // Hits also need f2 below the cell width. With a width of 400, y = 399 hits and y = 400
        // does not.
        return super.hitTest(f, f2) && f2 < getSwipeController().getCellWidth();
    }
}
