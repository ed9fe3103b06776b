/*
 * Abstract base for a scrolling column of items with an optional header and footer, with swiping
 * handled by a CarouselScrollController. doInit() builds the scrolled container and adds the
 * header, container and footer in that order. Stage add and remove register and unregister
 * styleListener on the stage's scale provider, and colour and alpha are read from it.
 * updateVisibility() keeps the controller's motion listening in step with whether the widget has a
 * parent and is world-enabled. Touches are refused while a drag is under way.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ScrollableWidget extends SizedControl {
    public final LandscapeInfoHolder infoHolder;
    public final Signal motionSignal;
    public final CarouselScrollController swipeController;
    /** swipeController under the name the inspector's HUD controller reads it by. */
    public final CarouselScrollController motionHelper;
    /** Whether the view is the tablet form of the inspector; off unless its owner sets it. */
    public boolean tabletMode;
    public LayoutContainer scrolledContainer;
    public boolean footerVisible;
    /**
     * doInit() reads it only when footerVisible is set.
     */
    public final LazyValue footer;
    public boolean interactive;
    public HighlightableItem header;
    public final ArrayList items;
    public final FloatRect atlasEntry;
    public int spacing;
    public float alpha;
    /**
     * 16777215 is 0xFFFFFF; applyStyle() replaces it with the style's colour.
     */
    public int color;
    /**
     * Set by WallpaperViewController on the inspector it shows over the wallpaper (both layout
     * modes). The drawing that honours it is not in the tree; nothing here reads it yet.
     */
    public boolean isTransparent;

    public final ClickHandler styleListener;

    public abstract void onStateChanged();
    public abstract void onLayoutChanged();
    public abstract TextField createHeader();
    public abstract ClockWidget createLayout();

    public ScrollableWidget(LandscapeInfoHolder holder) {
        holder.getClass();
        this.infoHolder = holder;
        new LazyValue(new StateFactory(18));
        new LazyValue(new StateFactory(19));
        this.motionSignal = new Signal(false);
        this.swipeController = new CarouselScrollController(this);
        this.motionHelper = this.swipeController;
        this.footerVisible = true;
        this.footer = new LazyValue(new StateFactory(24));
        this.interactive = true;
        this.items = new ArrayList();
        this.atlasEntry = new FloatRect();
        this.spacing = 5;
        this.color = 16777215;
        this.styleListener = new ClickHandler(this, 9);
    }

    public final CrumbBar getFooter() {
        return (CrumbBar) footer.getValue();
    }

    /**
     * Throws if read before doInit() has created the container.
     */
    public final LayoutContainer getScrolledContainer() {
        LayoutContainer container = scrolledContainer;
        if (container == null) {
            KotlinHelpers.throwUninitialized("scrolledContainer");
            throw null;
        }
        return container;
    }

    /** Shows or hides the widget (the folder's inspector while the HUD's own inspector is not shown). */
    public final void setActive(boolean active) {
        setVisible(active);
    }

    public final void setShown(boolean shown) {
        setActive(shown);
    }

    public final void applyStyle() {
        if (getStage() == null) {
            return;
        }
        ScaleProvider style = requireStage().getScaleProvider();
        this.color = style.getInt("color");
        float value = style.getFloat("alpha");
        // The style alpha is halved while the widget is not world-enabled, so 0.8 becomes 0.4; a
        // NaN alpha is kept as is.
        this.alpha = !Float.isNaN(value) && !super.isWorldEnabled() ? value * 0.5F : value;
    }

    /**
     * Compares the wanted state (has a parent and is world-enabled) with the actual one (the
     * controller's listener is on its motion source's signal). It attaches or detaches only on a
     * mismatch, so repeated calls change nothing.
     */
    public final void updateVisibility() {
        Object parent = this.parent;
        boolean attached = parent != null && super.isWorldEnabled();

        CarouselScrollController controller = this.swipeController;
        boolean listening = false;
        SizedControl target = controller.motionSource;
        if (target != null) {
            Signal onMotion = target.getOnMotion();
            if (onMotion != null && onMotion.has(controller.motionListener)) {
                listening = true;
            }
        }
        if (listening == attached) {
            return;
        }
        if (attached) {
            controller.attachTo(this);
        } else {
            controller.detach();
        }
    }

    @Override
    public final void doDispose() {
        // Release is skipped for a widget that was never initialized.
        if (this.initialized) {
            this.swipeController.release();
        }
    }

    @Override
    public void doInit() {
        this.allowHit = true;
        this.scrolledContainer = new LayoutContainer(new ColumnLayout());
        LayoutContainer container = getScrolledContainer();
        container.setName("container");
        container.setClipping(false);

        CarouselScrollController controller = this.swipeController;
        controller.autoScroll = true;

        controller.hasCells = true;
        HighlightableItem headerItem = this.header;
        if (headerItem != null) {
            addChild(headerItem);
        }
        addChild(getScrolledContainer());
        if (this.footerVisible) {
            addChild(getFooter());
        }
    }

    @Override
    public void doStageAdded() {
        super.doStageAdded();
        applyStyle();
        // Style is applied before subscribing, so the first values do not wait for a change event.
        requireStage().getScaleProvider().onChange.add(this.styleListener);
        updateVisibility();
    }

    @Override
    public void doStageRemoved() {
        // Unsubscribes from the same provider doStageAdded() used, before super.doStageRemoved()
        // runs.
        requireStage().getScaleProvider().onChange.remove(this.styleListener);
        updateVisibility();
        super.doStageRemoved();
    }

    @Override
    public final boolean isHitAllowed(TouchEvent event) {
        event.getClass();
        // Hits are refused while the carousel is being dragged.
        return this.allowHit && !this.swipeController.isDragged();
    }

    @Override
    public final void setWorldEnabled(boolean z) {
        // Returns at once when the state is unchanged. Otherwise it rechecks swipe listening,
        // reapplies style (alpha depends on this state) and notifies the subclass.
        if (super.isWorldEnabled() == z) {
            return;
        }
        super.setWorldEnabled(z);
        updateVisibility();
        applyStyle();
        onStateChanged();
    }
}
