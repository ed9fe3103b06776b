/*
 * Event listener bound to a LandscapeViewScreen that reacts by kind. Kind 0 refreshes the HUD.
 * Kind 1 posts an ActionsContainerTask of kind 4 to the main engine thread. Any other kind
 * decrements the screen's alert counter.
 */
package unnamed;

public final class EventDispatcher3 implements EventListener2 {
    public final int kind;
    public final LandscapeViewScreen owner;

    public EventDispatcher3(LandscapeViewScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        LandscapeViewScreen owner = this.owner;
        switch (kind) {
            case 0:
                Object e = event;
                owner.refreshHud();
                return;
            case 1:
                // The cast throws ClassCastException unless the event is a LabeledButton, although
                // the button is not otherwise used.
                LabeledButton labeledButton = (LabeledButton) event;
                EngineLocator.main().post(new ActionsContainerTask(owner, 4));
                return;
            default:
                // Decrement the alert counter and reset touch state when it crosses zero
                int alertCounter = owner.alertCounter;
                int decremented = alertCounter - 1;
                if (alertCounter != decremented) {
                    boolean wasAlert = alertCounter != 0;
                    owner.alertCounter = decremented;
                    boolean isAlert = decremented != 0;
                    // Example: going from 1 to 0 or from 0 to -1 resets the touch controller,
                    // while going from 3 to 2 leaves it alone.
                    if (wasAlert != isAlert) {
                        owner.presenter.touchController.reset();
                    }
                }
                return;
        }
    }
}
