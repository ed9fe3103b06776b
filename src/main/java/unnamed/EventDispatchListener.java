/*
 * Turns an incoming event into an ActionsContainerTask for the controller and ignores the event
 * data. The kind chosen at construction fixes both the task code and the queue the task is posted
 * to.
 */
package unnamed;

public final class EventDispatchListener implements EventHandler5 {
    public final int kind;
    public final TabletScreenController controller;
    // 0: forwards to threadController
    // other kinds: post to EngineLocator mainExecutor

    public EventDispatchListener(TabletScreenController c, int kind) {
        this.kind = kind;
        this.controller = c;
    }

    @Override
    public void onEvent(Object data) {
        int kind = this.kind;
        TabletScreenController c = this.controller;
        switch (kind) {
            case 0:
                c.getThreadController().post(new ActionsContainerTask(c, 2));
                return;
            case 1:
                EngineLocator.main().post(new ActionsContainerTask(c, 3));
                return;
            // Any kind other than 0 or 1, negative values included, posts task code 4.
            default:
                EngineLocator.main().post(new ActionsContainerTask(c, 4));
                return;
        }
    }
}
