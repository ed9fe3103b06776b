package unnamed;

public final class ActionCallback implements ScopeInitializer {
    public final int actionId;
    public final ShowcaseViewItemRepository repository;

    public ActionCallback(ShowcaseViewItemRepository showcaseViewItemRepository, int i) {
        this.actionId = i;
        this.repository = showcaseViewItemRepository;
        this.handler = null;
    }

    /** The door step whose clip this hears (id 25); null for the showcase's callbacks. */
    public final DoorTrackHandler handler;

    /**
     * Id 25: the event of the clip that a door step plays as the actor comes out
     * (DoorTrackHandler state 1): the step is done and its script goes on.
     */
    public ActionCallback(DoorTrackHandler handler, int i) {
        this.actionId = i;
        this.repository = null;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.handler != null) {
            this.handler.complete();
            return UnitValue.INSTANCE;
        }
        int i = this.actionId;
        UnitValue unitValue = UnitValue.INSTANCE;
        ShowcaseViewItemRepository showcaseViewItemRepository = this.repository;
        Task4 task4 = (Task4) obj;
        // Every action id does the same thing; the task argument is cast but not used.
        switch (i) {
            case 0:
                showcaseViewItemRepository.handleUpdateFinished();
                return unitValue;
            case 1:
                showcaseViewItemRepository.handleUpdateFinished();
                return unitValue;
            default:
                showcaseViewItemRepository.handleUpdateFinished();
                return unitValue;
        }
    }
}
