/*
 * Turns pull events into updates on the owning RotatingIndicatorController. Mode 0 derives the
 * pull from the indicator's y, the default mode derives it from how far a touch has moved below
 * lastTouchPoint, and mode 1 resets the offset. Pixel distances are divided by the device density
 * before factor is called. The owner's offsetY and pullDistance carry the state between events.
 */
package unnamed;

/**
 * mode selects which pull gesture step this listener handles for owner (RotatingIndicatorController
 * makes 0 its tween-clock listener, 1 and 2 its touch controller listeners).
 */
public final class ValueEventListener implements EventHandler5 {
    public final int mode;
    public final RotatingIndicatorController owner;

    public ValueEventListener(RotatingIndicatorController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object e) {
        switch (this.mode) {
            case 0:
                DisplayObject indicator = owner.indicatorView;
                if (indicator != null) {
                    float y = indicator.getY();
                    // A NaN y would carry through to factor, so the update is skipped.
                    if (!Float.isNaN(y)) {
                        // Only distance below targetY counts: y 150, targetY 90 and density 2 give
                        // factor(30), and any y above targetY gives 0.
                        owner.factor(Math.max(0.0F, indicator.getY() - owner.targetY) / DeviceQuirks.getDensity());
                    }
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                break;
            case 1:
                owner.offsetY = 0.0F;
                owner.move();
                float offsetScale = 60.0F;
                // A release after more than 60 density units of pull posts a SwitchTask to the
                // main engine; shorter pulls only snap offsetY back to 0.
                if (owner.pullDistance > offsetScale) {
                    EngineLocator.main().post(new SwitchTask(owner, 26)::invoke);
                }
                break;
            default:
                TouchEvent event = (TouchEvent) e;
                Vector2 origin = this.owner.getDisplayConfig().lastTouchPoint;
                if (origin != null) {
                    float eventY = event.positionY;
                    float originY = origin.components[1];
                    // Upward movement clamps to 0; pullDistance keeps the density-scaled value,
                    // while offsetY keeps raw pixels for move.
                    float offset = Math.max(0.0F, eventY - originY);
                    this.owner.factor(this.owner.pullDistance = offset / DeviceQuirks.getDensity());
                    this.owner.offsetY = offset;
                    this.owner.move();
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
        }

    }
}
