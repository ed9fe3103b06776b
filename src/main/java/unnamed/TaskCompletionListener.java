/*
 * On each event, clears the sprite's tooltip, first posting a LazyValueSupplier through
 * EngineLocator.main() when that tooltip is in state 2; a null tooltip fails with "Required value
 * was null."
 */
package unnamed;

public final class TaskCompletionListener implements EventListener2 {
    public final FootballBallSprite sprite;

    public TaskCompletionListener(FootballBallSprite footballBallSprite) {
        this.sprite = footballBallSprite;
    }

    @Override
    public final void onEvent(Object obj) {
        FootballBallSprite footballBallSprite = this.sprite;
        RsTooltip task = footballBallSprite.tooltip;
        if (task != null) {
            if (task.state == 2) {
                int state = 0;
                EngineLocator.main().post(new LazyValueSupplier(3));
            }
            footballBallSprite.tooltip = null;
        } else {
            Preconditions2.fail("Required value was null.");
        }
    }
}
