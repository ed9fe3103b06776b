/*
 * Hosts one of two interchangeable content views, a phone view and a tablet view, over a shared
 * skin, and lays out whichever is current. setPhoneLayout picks the view and moves the size
 * listener and visibility to it; onActivate places the view at the left padding or against the
 * right edge and sizes the skin to match. view stays null until doStageAdded, and skin is not
 * assigned in this class, so it must be set before doInit, since getView and getSkin refuse a null
 * field. The skin's dense flag is recomputed whenever the world transform updates.
 */
package unnamed;

public final class InspectorFolder extends SizedControl {
    public final LandscapeViewScreen host;
    public final TemperatureIndicator tabletView;
    public final ScrollableWidget phoneView;
    public final Signal hoverSignal = new Signal(false);
    public final Signal changeSignal = new Signal(false);
    public final String folderName = "InspectorFolder";
    public int layoutMode = 1;
    public final FloatInterpolator phoneAlpha;
    public final FloatInterpolator tabletAlpha;
    public final InputEventHandler phoneMotionListener;
    public final InputEventHandler motionListener;
    public final InputEventHandler tabletMotionListener;
    public PooledBuffer scrollInfo;
    public SizedControl view;
    public SizedControl previousView;
    public boolean phoneLayout;
    public int padding;
    public HighlightableItem skin;
    public LayoutInfo layoutInfo;
    public PointTween tweenData;
    public boolean layouting;
    public boolean hovered;
    /** Redoes the skin density when the HUD read-conflict level of scrollInfo changes. */
    public final ReadConflictListener conflictListener = new ReadConflictListener(this);
    /** The folder's header row, whose title the phone layout shows or hides. */
    public final FolderHeader header = new FolderHeader(this);

    public InspectorFolder(LandscapeViewScreen host, ScrollableWidget phoneView, TemperatureIndicator tabletView) {
        this.host = host;
        this.phoneView = phoneView;
        this.tabletView = tabletView;

        FloatValue2 phoneAlpha = phoneView.getAlphaWrapper();
        this.phoneAlpha = new FloatInterpolator(phoneAlpha);

        FloatValue2 tabletAlpha = tabletView.getAlphaWrapper();
        this.tabletAlpha = new FloatInterpolator(tabletAlpha);

        this.setName("InspectorFolder");
        // Both views' alpha starts at 0 and is aimed at 1.
        this.phoneAlpha.setCurrentValue(0.0F);
        this.phoneAlpha.setTargetValue(1.0F);
        this.tabletAlpha.setCurrentValue(0.0F);
        this.tabletAlpha.setTargetValue(1.0F);

        this.setInteractive(true);

        // The three handlers differ only in the int argument; the one built with 2 goes on the
        // current view's sizeSignal and the one built with 0 on this folder's onMotion in doInit.
        this.phoneMotionListener = new InputEventHandler(this, 2);
        this.motionListener = new InputEventHandler(this, 0);
        this.tabletMotionListener = new InputEventHandler(this, 1);
    }

    /** The folder itself, as the tutorial closes it (getFolder().setOpen(false)). */
    public final InspectorFolder getFolder() {
        return this;
    }

    /** Opens or closes the folder: the tablet view's expanded state (the phone view has none). */
    public final void setOpen(boolean open) {
        if (this.tabletView != null) {
            this.tabletView.setExpanded(open);
        }
    }

    /**
     * Never returns null: a missing skin goes to throwUninitialized, and the throw null after it
     * means control cannot fall through.
     */
    public final HighlightableItem getSkin() {
        HighlightableItem skin = this.skin;
        if (skin == null) {
            AppUtilsKt.throwUninitialized("skin");
            throw null;
        }

        return skin;
    }

    /**
     * Same guard as getSkin; view is null until doStageAdded assigns it.
     */
    public final SizedControl getView() {
        SizedControl view = this.view;
        if (view == null) {
            AppUtilsKt.throwUninitialized("view");
            throw null;
        }

        return view;
    }

    /**
     * Dense when the folder's bottom in world space passes scrollInfo.count: contentHeight 200 at
     * world Y 150 gives 350, which is over a count of 300, so dense. A missing scrollInfo or a
     * count of -1 leaves it false; element 5 of _worldTransform is read as world Y.
     */
    public final void updateSkinState() {
        boolean isDense = false;
        PooledBuffer scrollInfo = this.scrollInfo;
        if (scrollInfo != null) {
            int count = scrollInfo.count;
            if (count != -1) {
                float contentHeight = this.contentHeight;
                float[] worldTransform = this._worldTransform;
                float worldY = worldTransform[5];
                if (contentHeight + worldY > (float) count) {
                    isDense = true;
                }
            }
        }

        this.getSkin().isDenseProp.setValue(HighlightableItem.PROPERTIES[1], isDense);
    }

    /**
     * Does nothing when value is unchanged. The phone view takes input only in phone layout, and
     * the swap runs only if the target is not already current, re-adding it only when it is not
     * yet a child.
     */
    public final void setPhoneLayout(boolean value) {
        if (this.phoneLayout != value) {
            this.phoneLayout = value;
            SizedControl dst = value ? this.phoneView : this.tabletView;
            this.phoneView.setInteractive(value);
            if (this.getView() != dst) {
                // Removing from the old view before adding keeps only the shown view listening.
                this.getView().sizeSignal.removeListener(this.phoneMotionListener);
                this.getView().setVisible(false);
                if (dst.parent != this) {
                    this.addChild(dst);
                }

                dst.setVisible(true);
                dst.setAlpha(1.0F);
                this.view = dst;
                dst.sizeSignal.addListener(this.phoneMotionListener);
            }

            // Any real change queues validation, runs deactivate and dispatches changeSignal with
            // no payload, even when no swap was needed.
            this.scheduleValidation();
            this.deactivate();
            this.changeSignal.dispatch(null);
        }
    }

    /**
     * Pressed only while hovered and hit; leaving hover always clears pressed.
     */
    public final void setHovered(boolean value) {
        if (this.hovered != value) {
            this.hovered = value;
            boolean isPressed = value && this.isHit();
            HighlightableItem skin = this.getSkin();
            skin.setPressed(isPressed);
        }
    }

    @Override
    public final boolean hitTest(float x, float y) {
        // Shifts the point into the view's local coordinates: with the view at x 270, a hit at x
        // 300 is tested at 30.
        return this.getView().hitTest(x - this.getView().getX(), y - this.getView().getY());
    }

    @Override
    public final void onActivate() {
        // Skipped while not on a stage; layouting is true only while this layout runs.
        if (this.getStage() != null) {
            this.layouting = true;
            int x;
            int w;
            // Phone layout on a PHONE screen fills the width less padding on both sides:
            // contentWidth 400 and padding 10 give x 10 and w 380. Otherwise the view keeps its
            // own width and is right-aligned: a view width of 120 gives x = 400 - 120 - 10 = 270.
            if (this.phoneLayout) {
                x = this.padding;
                HudScreenBase screen = this.host.hudScreen;
                if (screen.getScreenLayout() == DeviceType.PHONE) {
                    w = (int) this.contentWidth - this.padding * 2;
                    this.getView().deactivate();
                } else {
                    this.getView().deactivate();
                    w = (int) this.getView().contentWidth;
                    x = (int) (this.contentWidth - (float) w - (float) this.padding);
                }

                this.getView().setWidth((float) w);
            } else {
                this.getView().deactivate();
                x = (int) (this.contentWidth - this.getView().contentWidth - (float) this.padding);
                w = (int) this.getView().contentWidth;
            }

            int h = (int) this.getView().contentHeight;
            // Only layout mode 1 places the view and skin at (x, 0), with the skin sized w by h;
            // other modes only apply the height below.
            if (this.layoutMode == 1) {
                DisplayObject currentView = this.getView();
                float viewX = (float) x;
                currentView.setX(viewX);
                this.getView().setY(0.0F);
                HighlightableItem skin = this.getSkin();
                skin.setX(viewX);
                skin.setY(0.0F);
                skin.setSize(w, h);
                this.getSkin().revalidate();
            }

            // The folder keeps its own width and takes the view's height, and the dense flag is
            // then recomputed from the new height.
            this.applySize(this.contentWidth, (float) h, false);
            this.layouting = false;
            this.updateSkinState();
        }
    }

    @Override
    public final String getStyleName() {
        return folderName;
    }

    @Override
    public final void doInit() {
        // The skin goes in at child index 0, before the view in child order. Its x, y, width and
        // height each get an interpolator in the new LayoutInfo.
        this.addChildAt(this.getSkin(), 0);
        FloatValue2 xWrapper = this.getSkin().getXWrapper();
        FloatValue2 yWrapper = this.getSkin().getYWrapper();
        FloatValue2 widthValue = this.getSkin().widthValue;
        FloatValue2 heightValue = this.getSkin().heightValue;
        LayoutInfo info = new LayoutInfo();
        info.xInterpolator = new FloatInterpolator(xWrapper);
        info.yInterpolator = new FloatInterpolator(yWrapper);
        info.widthInterpolator = new FloatInterpolator(widthValue);
        info.heightInterpolator = new FloatInterpolator(heightValue);
        this.layoutInfo = info;
        this.initialized = true;
        // This listener is registered here and removed first in doDispose.
        this.getOnMotion().addListener(this.motionListener);
    }

    @Override
    public final void doDispose() {
        // The phone view is disposed only when it has no parent or this folder is its parent. Any
        // other parent fails the check and returns early, which leaves the tablet view undisposed
        // too.
        this.getOnMotion().removeListener(this.motionListener);
        DisplayObject phone = this.phoneView;
        if (!phone.isDisposed()) {
            GroupActor parent = phone.parent;
            if (parent != null && !AppUtilsKt.equalsNullSafe(parent, this)) {
                ThrowHelpers.throwIllegalState("Check failed.");
                return;
            }

            phone.dispose();
        }

        DisplayObject tablet = this.tabletView;
        if (!tablet.isDisposed()) {
            tablet.dispose();
        }
    }

    @Override
    public final void doStageAdded() {
        // Attaches the view for the current layout; this is where view is first set.
        super.doStageAdded();
        SizedControl dst;
        if (this.phoneLayout) {
            dst = this.phoneView;
        } else {
            dst = this.tabletView;
        }

        this.view = dst;
        this.addChild(this.getView());
    }

    @Override
    public final void doStageRemoved() {
        // The view is removed only if it is still this folder's child.
        if (this.getView().parent == this) {
            this.removeChild(this.getView());
        }

        super.doStageRemoved();
    }

    @Override
    public final void dragged() {
        super.dragged();
        // A drag ends hover, which also clears the pressed look.
        this.setHovered(false);
    }

    @Override
    public final void updateWorldTransform() {
        // Moving in world space can change world Y, so the dense flag is recomputed after each
        // transform update.
        super.updateWorldTransform();
        this.updateSkinState();
    }
}
