/*
 * Callback whose behaviour depends on mode. Mode 0 takes a finished Task4. If the showcase model
 * is loaded, it starts a LandscapeItemTask over the cached model and registers a mode-1 instance
 * on that task's finish signal; otherwise it requests a showcase load and waits for
 * onShowcaseLoadFinished. Any other mode takes a PendingResponse, requests a load and listens for
 * its finish. Both paths return the Unit value.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.showcase.LandscapeShowcaseRepository;

public final class ShowcaseLoadTask implements ScopeInitializer {
    public final int mode;
    public final LandscapeShowcaseRepository repository;
    public final ShowcaseViewItemRepository itemRepository;

    public ShowcaseLoadTask(LandscapeShowcaseRepository landscapeShowcaseRepository, ShowcaseViewItemRepository showcaseViewItemRepository, int i) {
        this.mode = i;
        this.repository = landscapeShowcaseRepository;
        this.itemRepository = showcaseViewItemRepository;
    }

    @Override // unnamed.ScopeInitializer
    public final Object invoke(Object obj) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        ShowcaseViewItemRepository showcaseViewItemRepository = this.itemRepository;
        LandscapeShowcaseRepository landscapeShowcaseRepository = this.repository;
        switch (i) {
            case 0:
                ((Task4) obj).getClass();
                if (landscapeShowcaseRepository.getShowcaseModel().isLoaded()) {
                    MpLoggerKt.p("LandscapeOrganizer::ShowcaseViewItemRepository", "loadMore: preparing result from cache");
                    // The item task reads the model from YoModel.INSTANCE's showcase repository,
                    // not from the repository field whose isLoaded was checked above.
                    Task4 task = new LandscapeItemTask(showcaseViewItemRepository, YoModel.INSTANCE.getShowcaseRepo().getShowcaseModel());
                    task.onFinishSignal.addListener(new ShowcaseLoadTask(landscapeShowcaseRepository, showcaseViewItemRepository, 1));
                    task.start();
                } else {
                    MpLoggerKt.p("LandscapeOrganizer::ShowcaseViewItemRepository", "loadMore: waiting for update task to finish");
                    landscapeShowcaseRepository.requestLoadShowcaseTask();
                    landscapeShowcaseRepository.onShowcaseLoadFinished.addListener(new ActionCallback(showcaseViewItemRepository, 1));
                }
                return unitValue;
            default:
                ((PendingResponse) obj).getClass();
                landscapeShowcaseRepository.requestLoadShowcaseTask();
                landscapeShowcaseRepository.onShowcaseLoadFinished.addListener(new ActionCallback(showcaseViewItemRepository, 2));
                return unitValue;
        }
    }
}
