package unnamed;

/**
 * The location button's listeners (HeaderLocationButton2), chosen by kind: 0 follows the touch on
 * the button (pressed look while the touch is down and over it, a tap on release over it fires
 * the button's touchState), 1 answers a change of the stage's style settings by reading the
 * button's colours again.
 */
public final class LocationButtonCallback implements EventListener2 {
    public final HeaderLocationButton2 button;
    public final int kind;

    public LocationButtonCallback(HeaderLocationButton2 button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        HeaderLocationButton2 button = this.button;
        switch (this.kind) {
            case 0: {
                TouchEvent touchEvent = (TouchEvent) event;
                if (!button.isInteractive()) {
                    return;
                }
                // Phases above 1 end the gesture: the pressed look is cleared and the event is
                // consumed.
                if (touchEvent.getPhase() > 1) {
                    button.setHovered(false);
                    touchEvent.handled = true;
                    return;
                }
                if (touchEvent.isDown()) {
                    button.setHovered(true);
                    return;
                }
                // While moving, the pressed look follows whether the touch is still over the
                // button.
                if (touchEvent.isMove()) {
                    button.setFlipped(button.hovered && button.isHit());
                    return;
                }
                if (touchEvent.isUp()) {
                    button.setHovered(false);
                    // A release outside the button, or a cancel (action 3), is no tap.
                    if (!button.isHit() || touchEvent.action == 3) {
                        return;
                    }
                    button.touchState.fire();
                }
                return;
            }
            default:
                button.updateColors();
                return;
        }
    }
}
