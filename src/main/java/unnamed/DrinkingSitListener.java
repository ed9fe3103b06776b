package unnamed;

/**
 * The listeners of a cafe sitter's behaviour (DrinkingSitBehavior), chosen by kind.
 * 0 hears the Sit armature's "complete" events: once the drinkDown clip has played out the round
 * of drinks is over (startDrinkUp sets drinking, nothing else clears it, and a sitter that is
 * drinking neither leaves nor joins a new round). 1 hears the cafe room's change signal (Room.lock,
 * sent when its open hours begin or end) and 2 the landscape context's changes (the weather decides
 * Room.canStart): both re-check whether the sitter may stay (updateSitRequirement).
 */
public final class DrinkingSitListener implements EventHandler5 {
    public final DrinkingSitBehavior behavior;
    public final int kind;

    public DrinkingSitListener(DrinkingSitBehavior behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        switch (this.kind) {
            case 0:
                Object data = ((Event) event).data;
                if (data instanceof TimelinePlayer && "drinkDown".equals(((TimelinePlayer) data).animationName)) {
                    this.behavior.setDrinking(false);
                }
                return;
            default:
                this.behavior.updateSitRequirement();
                return;
        }
    }
}
