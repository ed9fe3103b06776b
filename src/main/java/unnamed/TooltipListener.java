/*
 * Listener for a TooltipGuide with four behaviours chosen by kind, each of which requires the
 * guide's tooltip to be set. Kind 0 moves the tooltip to the guide's bounds. Kind 1 shows it only
 * on a wide stage or a non-phone layout and repositions it when shown. Kind 2 handles stage
 * touches away from the host button, and any other kind hides the guide when the tooltip's state
 * is 2.
 */
package unnamed;

public final class TooltipListener implements EventListener2 {
    public final int kind;
    public final TooltipGuide owner;

    public TooltipListener(TooltipGuide tooltipController, int i) {
        this.kind = i;
        this.owner = tooltipController;
    }

    @Override
    public final void onEvent(Object obj) {
        boolean visible = false;
        TooltipGuide owner = this.owner;
        switch (this.kind) {
            case 0: {
                FloatRect anchorRect = owner.computeBounds();
                RsTooltip rsTooltip = owner.tooltip;
                if (rsTooltip == null) {
                    Intrinsics.throwUninitialized("tooltip");
                    throw null;
                }
                rsTooltip.updatePosition(anchorRect);
                return;
            }
            case 1: {
                DisplayObject tooltip = owner.tooltip;
                if (tooltip == null) {
                    Intrinsics.throwUninitialized("tooltip");
                    throw null;
                }
                // On a phone with a narrow stage the tooltip is hidden and not repositioned; any
                // other combination shows it.
                if (tooltip.requireStage().wideScreen || owner.host.context.getScreenLayout() != DeviceType.PHONE) {
                    visible = true;
                }
                RsTooltip rsTooltip = owner.tooltip;
                if (rsTooltip == null) {
                    Intrinsics.throwUninitialized("tooltip");
                    throw null;
                }
                rsTooltip.setVisible(visible);
                if (visible) {
                    FloatRect anchorRect = owner.computeBounds();
                    RsTooltip rsTooltip2 = owner.tooltip;
                    if (rsTooltip2 == null) {
                        Intrinsics.throwUninitialized("tooltip");
                        throw null;
                    }
                    rsTooltip2.updatePosition(anchorRect);
                }
                return;
            }
            case 2: {
                EventWrapper event = (EventWrapper) obj;
                event.getClass();
                DisplayObject target = ((TouchEvent) event).displayObject;
                LandscapeButton button = owner.host;
                // Touches on the host button itself are ignored, and touches anywhere else close
                // the guide.
                if (!Intrinsics.areEqual(target, button)) {
                    Stage stage = button.context.getContainer().requireStage();
                    if (owner.guideShown) {
                        // The guideShown flag makes sure this listener leaves the stage's touch
                        // signal only once.
                        stage.touchSignal.remove(this);
                        owner.guideShown = false;
                    }
                    int mode = owner.step;
                    // At step 1 the whole guide is hidden, at step 2 only the tooltip is hidden,
                    // and any other step is reported as unexpected.
                    if (mode != 1) {
                        if (mode == 2) {
                            RsTooltip rsTooltip = owner.tooltip;
                            if (rsTooltip == null) {
                                Intrinsics.throwUninitialized("tooltip");
                                throw null;
                            }
                            rsTooltip.setVisible(false);
                        } else {
                            DebugLog.report("Unexpected action");
                        }
                    } else {
                        owner.hide(1);
                    }
                }
                return;
            }
            default: {
                RsTooltip rsTooltip = owner.tooltip;
                if (rsTooltip == null) {
                    Intrinsics.throwUninitialized("tooltip");
                    throw null;
                }
                // Hides the guide (reason 1) only when the tooltip's state is 2 (the tooltip's
                // otherwise unread state field stands for the pending count read here).
                if (rsTooltip.state == 2) {
                    owner.hide(1);
                }
                return;
            }
        }
    }
}
