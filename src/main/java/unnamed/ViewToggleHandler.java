/*
 * Timer handler for a PlaneActor, with kind choosing the job. Kind 0 moves the plane on each tick
 * and destroys it once progress reaches 1. Any other kind makes the red light blink.
 */
package unnamed;

public final class ViewToggleHandler implements EventHandler5 {

    public final PlaneActor owner;
    public final int kind;

    public ViewToggleHandler(PlaneActor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        int kind = this.kind;
        PlaneActor owner = this.owner;

        switch (kind) {
            case 0:
                ((RsTimer) obj).getClass();
                owner.updatePosition();
                if (owner.getProgress() >= 1.0) {
                    owner.destroy();
                }
                break;
            default:
                ((RsTimer) obj).getClass();
                owner.getRedLight().setVisible(!owner.getRedLight().isVisible());
                RsTimer timer = owner.planeTimer;
                // The new delay follows the new state: 400 ms while the light is shown and 1000 ms
                // while it is hidden, after which the timer restarts with that delay.
                float interval = (float) (owner.getRedLight().isVisible() ? 400 : 1000);

                if (AnalyticsAsserts.debugLogged) {
                    interval *= 1.0f;
                }

                timer.setDelay((long) interval);
                timer.restart();
        }
    }
}
