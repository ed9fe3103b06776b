/*
 * Shows a pointed tooltip guide anchored to a LandscapeButton and takes it down again. show
 * attaches the guide as the button's listener, swaps the button's click action for onCloseAction,
 * highlights its skin, positions the tooltip from computeBounds, and subscribes to layout, touch
 * and resize signals; hide undoes this and dispatches a ButtonGuideEvent on guideSignal. A button
 * carries at most one guide: showing another first hides the current one with reason 1. labelText
 * must be set before show.
 */
package unnamed;

public final class TooltipGuide {
    public final Signal guideSignal = new Signal(false);
    /**
     * True once show has added the touch listener; hide removes that listener only while it is
     * set.
     */
    public boolean guideShown;
    public final LandscapeButton host;
    public final NoArgAction listener;
    public final DeferredAction5 onCloseAction;
    public final TooltipListener onClearListener;
    public final TooltipListener onFocusListener;
    public final TooltipListener onHideListener;
    public final TooltipListener onStageListener;
    public String labelText;
    public RsTooltip tooltip;
    public int step = 1;

    /**
     * Each TooltipListener gets this guide and its own kind, 0 to 3; the close action is a
     * DeferredAction5 of kind 14, used as the button's click action while the guide is shown.
     */
    public TooltipGuide(LandscapeButton lbHost, PresenterTask listener) {
        this.host = lbHost;
        this.listener = listener;
        this.onFocusListener = new TooltipListener(this, 3);
        this.onHideListener = new TooltipListener(this, 2);
        this.onStageListener = new TooltipListener(this, 1);
        this.onClearListener = new TooltipListener(this, 0);

        this.onCloseAction = new DeferredAction5(this, 14);
    }

    public final FloatRect computeBounds() {
        Vector2 global = new Vector2();
        LandscapeButton landscapeButton = this.host;
        // The vector serves as both input and output of localToGlobal, and the result gives the
        // rect's x and y while the button supplies width and height.
        landscapeButton.localToGlobal(global, global);
        FloatRect bounds = new FloatRect(global.components[0], global.components[1], landscapeButton.width, landscapeButton.height);
        float y = bounds.getY2();
        // Moves the rect when the host lies off the origin side: vertically when y2 plus height is
        // negative, horizontally when x2 plus width is negative.
        if (bounds.getHeight2() + y < 0.0f) {
            bounds.setY(0.0f - bounds.getHeight2());
        }
        if (bounds.getWidth2() + bounds.getX2() < 0.0f) {
            bounds.setX(0.0f - bounds.getWidth2());
        }
        return bounds;
    }

    /**
     * Undoes show: restores the default click action, unhighlights, disposes the tooltip, detaches
     * every listener show added, then reports the reason via ButtonGuideEvent. Throws if show never
     * created a tooltip.
     */
    public final void hide(int reason) {
        this.host.clickAction = this.host.defaultAction;
        ((HighlightableItem) this.host.currentSkin).stopHighlight();
        this.host.invalidateState();
        RsTooltip tooltip = this.tooltip;
        if (tooltip == null) {
            Checks.throwUninitialized("tooltip");
            throw null;
        }
        tooltip.dispose();
        if (this.guideShown) {
            Stage stage = this.host.context.getContainer().requireStage();

            stage.touchSignal.remove(this.onHideListener);
            this.guideShown = false;
        }
        SignalDispatcher rootSignal = this.host.context.getContainer().getOnAfterLayout();

        rootSignal.remove(this.onClearListener);
        SignalDispatcher resizeSignal = this.host.context.getContainer().requireStage().onResize;

        resizeSignal.remove(this.onStageListener);
        LandscapeButton landscapeButton = this.host;
        landscapeButton.listener = null;
        Signal signal = this.guideSignal;
        // Listeners on guideSignal receive the guide and the reason; show passes 1 when it
        // replaces a guide.
        ButtonGuideEvent hideTask = new ButtonGuideEvent(this, reason);
        signal.dispatch(hideTask);
    }

    public final void show() {

        LandscapeButton landscapeButton = this.host;
        HudScreenBase context = landscapeButton.context;

        TooltipGuide current = landscapeButton.listener;
        // A guide already on the button, this one included, is hidden with reason 1; hide clears
        // host.listener, so the branch below then takes the button.
        if(current != null) current.hide(1);

        if (this.host.listener == null) {
            this.host.listener = this;
            this.host.clickAction = this.onCloseAction;

            ((HighlightableItem) this.host.currentSkin).startHighlight();
            this.host.invalidateState();

            SignalDispatcher rootSignal = this.host.context.getContainer().getOnAfterLayout();

            rootSignal.add(this.onClearListener);
            float pixelsPerDp = context.getContainer().requireStage().getMetrics().getDensity();
            RsTooltip created = new RsTooltip("pointed");
            created.visibleChangeKeys.addOnce(this.onFocusListener);
            // The 300 is in dp and scaled by the stage density: at density 2 the tooltip is at
            // most 600 pixels wide.
            float maxWidth = (pixelsPerDp * 300);
            created.setMaxWidth(maxWidth);
            String str = this.labelText;
            // Without labelText set beforehand show throws here, after the highlight and layout
            // listener are already in place.
            if (str == null) {
                Checks.throwUninitialized("labelText");
                throw null;
            }
            created.setText(TextUtil.translate(str));
            this.tooltip = created;
            context.getContainer().addChild(created);
            FloatRect bounds = this.computeBounds();
            RsTooltip rsTooltip = this.tooltip;
            if (rsTooltip == null) {
                Checks.throwUninitialized("tooltip");
                throw null;
            }
            rsTooltip.updatePosition(bounds);
            // The tooltip is made visible only on a wide stage or a non-phone layout; on a narrow
            // phone it is still created and positioned but kept hidden.
            if (context.getContainer().requireStage().wideScreen || context.getScreenLayout() != DeviceType.PHONE) {
                RsTooltip rsTooltip2 = this.tooltip;
                if (rsTooltip2 == null) {
                    Checks.throwUninitialized("tooltip");
                    throw null;
                }

                rsTooltip2.wantsVisible = true;
                rsTooltip2.updateVisibility();
            } else {
                RsTooltip rsTooltip3 = this.tooltip;
                if (rsTooltip3 == null) {
                    Checks.throwUninitialized("tooltip");
                    throw null;
                }
                rsTooltip3.hide();
            }
            this.guideShown = true;
            Stage stage = context.getContainer().requireStage();

            stage.touchSignal.add(this.onHideListener);
            stage.onResize.add(this.onStageListener);
            return;
        }
        ErrorUtils.reportError("guideController is already set");
    }
}
