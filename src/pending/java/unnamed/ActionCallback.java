package unnamed;

public final class ActionCallback implements ScopeInitializer {
    public final int actionId;
    public final ShowcaseViewItemRepository repository;

    public ActionCallback(ShowcaseViewItemRepository showcaseViewItemRepository, int i) {
        this.actionId = i;
        this.repository = showcaseViewItemRepository;
    }

    @Override
    public final Object invoke(Object obj) {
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
