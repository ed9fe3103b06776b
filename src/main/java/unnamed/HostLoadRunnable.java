package unnamed;

import yo.lib.mp.model.YoModel;

/**
 * A step of the host load that runs once the options are read (HostLoadTask adds kind 0 after the
 * options load, in order): the host load goes on to the model's load (locations, landscapes,
 * locale, remote config), which the host's finish reads (AppHost.onFinish: the built-in
 * landscapes' infos, YoModel.start's loaded remote config). When the model has loaded (or had
 * loaded already), the host load's finish listener (Cache kind 23) adds the migrations and
 * schedules the showcase check and the weather cache purge.
 */
public final class HostLoadRunnable implements NoArgAction {
    public final HostLoadTask task;
    public final int kind;

    public HostLoadRunnable(HostLoadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CompositeTask load = new CompositeTask();
        load.addOrNot(YoModel.INSTANCE.getLoadTask(), true);
        load.onFinishCallback = this.task.finishListener;
        this.task.add(load, true);
        return UnitValue.INSTANCE;
    }
}
