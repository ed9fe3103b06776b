/*
 * Deferred call bound to a LoadShowcaseTask and an item: kind 0 invokes onMockShowcaseLoaded,
 * every other kind invokes onMockVersionLoaded, and the call's result is returned.
 */
package unnamed;

import yo.lib.mp.model.landscape.LoadShowcaseTask;

public final class ShowcaseTaskInvoker implements NoArgAction {
    public final LoadShowcaseTask task;
    public final BaseItem arg;
    public final int kind;

    public ShowcaseTaskInvoker(LoadShowcaseTask task, BaseItem arg, int kind) {
        this.kind = kind;
        this.task = task;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> LoadShowcaseTask.onMockShowcaseLoaded(task, arg);
            default -> LoadShowcaseTask.onMockVersionLoaded(task, arg);
        };
    }
}
