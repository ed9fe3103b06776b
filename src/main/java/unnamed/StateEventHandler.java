/*
 * Tooltip event listener whose kind picks the reaction: kind 0 hides the tooltip with state 2 when
 * a touch ends, kind 1 refreshes visibility on a Boolean event, and other kinds hide it with state
 * 1 on any event.
 */
package unnamed;

public final class StateEventHandler
implements EventListener2 {
    public final int eventType;
    public final RsTooltip target;

    public StateEventHandler(RsTooltip tooltip, int kind) {
        this.eventType = kind;
        this.target = tooltip;
    }

    @Override
    public final void onEvent(Object event) {
        int kind = this.eventType;
        RsTooltip tooltip = this.target;
        switch (kind) {
            default: {
                event.getClass();
                tooltip.state = 1;
                tooltip.hide();
                break;
            }
            case 1: {
                ((Boolean) event).getClass();
                tooltip.updateVisibility();
                break;
            }
            case 0: {
                TouchEvent touchEvent = (TouchEvent) event;
                touchEvent.getClass();
                // A touch that is not an up event does nothing, since case 0 is the last case.
                if (touchEvent.isUp()) {
                    tooltip.state = 2;
                    tooltip.hide();
                    break;
                }
            }
        }
    }
}
