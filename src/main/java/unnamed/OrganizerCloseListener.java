package unnamed;

/**
 * Told when the organizer fragment closes (detaches): the controller may add a new one again.
 */
public final class OrganizerCloseListener implements EventHandler5 {
    public final LandscapeOrganizerController controller;
    public final int kind;

    public OrganizerCloseListener(LandscapeOrganizerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        this.controller.openCount = 0;
    }
}
