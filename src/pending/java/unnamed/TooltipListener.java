package unnamed;

/**
 * One listener type serving four tooltip events, chosen by kind: reposition, show/hide,
 * outside-touch dismissal and pending-count check.
 */
public final class TooltipListener implements EventListener2 {
    public final int kind;
    public final TooltipController owner;

    public TooltipListener(TooltipController tooltipController, int i) {
        this.kind = i;
        this.owner = tooltipController;
    }

    @Override
    public final void onEvent(Object obj) {
        boolean visible = false;
        TooltipController owner = this.owner;
        switch (this.kind) {
            case 0: {
                FloatRect anchorRect = owner.anchorRect();
                RsTooltip rsTooltip = owner.tooltip;
                if (rsTooltip == null) {
                    // throwUninitialized throws; the following "throw null" only ends the branch
                    // for the compiler.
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
                // The tooltip is shown when the stage has a mouse or the device is not a phone, so
                // on phones it appears only with a mouse.
                if (tooltip.requireStage().hasMouse || owner.button.context.getDeviceType() != DeviceType.PHONE) {
                    visible = true;
                }
                RsTooltip rsTooltip = owner.tooltip;
                if (rsTooltip == null) {
                    Intrinsics.throwUninitialized("tooltip");
                    throw null;
                }
                rsTooltip.setVisible(visible);
                if (visible) {
                    FloatRect anchorRect = owner.anchorRect();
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
                AnchorButton button = owner.button;
                // Touches on the anchor button itself are ignored; any other touch stops listening
                // and closes the tooltip according to its mode.
                if (!Intrinsics.areEqual(target, button)) {
                    Stage stage = button.context.getRoot().requireStage();
                    if (owner.listening) {
                        // Removed at most once, guarded by the listening flag.
                        stage.getEvents().touchSignal.removeListener(this);
                        owner.listening = false;
                    }
                    int mode = owner.mode;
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
                        owner.setMode(1);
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
                // Switches to mode 1 only when exactly two items are pending.
                if (rsTooltip.pendingCount == 2) {
                    owner.setMode(1);
                }
                return;
            }
        }
    }
}
