package unnamed;

import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;

/**
 * What the window's preload hands on once the GL surface exists (PreloadTask.getModel(); filled by
 * TaskEventHandler2 kind 11 before onModelReady runs): the "Load Landscape watcher" task, the egg
 * hunt model made from the egg hunt options, whether the first landscape is still loading (set when
 * LocationPreloadAction kind 1 starts its loader, cleared when that loader finishes, Scene's
 * default kind), and the tutorial texture atlas once it has loaded (PromiseLambdaTask kind 15 writes
 * it through the preload task's target).
 */
public final class PreloadModel {
    public Task4 landscapeLoadTask;
    public EggHuntModel eggHuntModel;
    public boolean landscapeLoading;
    public final ObservableValue2<Object> tutorialAtlas = new ObservableValue2<>(null);
}
