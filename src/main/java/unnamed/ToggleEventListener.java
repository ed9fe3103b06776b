/*
 * Sets the target's toggled state from a fixed kind whenever an event arrives: kinds 0, 2, 4, 5
 * and 7 set it to true, while 1, 3, 6 and every other kind set it to false. The event itself only
 * goes through a cast to Script, which throws ClassCastException for any other non-null type.
 */
package unnamed;

public final class ToggleEventListener implements EventHandler5 {
    public final int kind;
    public final ToggleTarget target;

    public ToggleEventListener(ToggleTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(Object event) {
        // Example: an instance built with kind 5 sets toggled to true on each event, while one
        // with kind 8 falls to the default and sets it to false.
        switch (kind) {
            case 0: {
                Script script = (Script) event;
                target.setToggled(true);
                break;
            }
            case 1: {
                Script script = (Script) event;
                target.setToggled(false);
                break;
            }
            case 2: {
                Script script = (Script) event;
                target.setToggled(true);
                break;
            }
            case 3: {
                Script script = (Script) event;
                target.setToggled(false);
                break;
            }
            case 4: {
                Script script = (Script) event;
                target.setToggled(true);
                break;
            }
            case 5: {
                Script script = (Script) event;
                target.setToggled(true);
                break;
            }
            case 6: {
                Script script = (Script) event;
                target.setToggled(false);
                break;
            }
            case 7: {
                Script script = (Script) event;
                target.setToggled(true);
                break;
            }
            default: {
                Script script = (Script) event;
                target.setToggled(false);
                break;
            }
        }
    }
}
