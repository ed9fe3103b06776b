package unnamed;

import yo.lib.mp.model.YoModel;

/**
 * A step of the host load that runs once the options are read (HostLoadTask adds kind 0 after the
 * options load, in order): the host load goes on to the model's load (locations, landscapes,
 * locale, remote config), which the host's finish reads (AppHost.onFinish: the built-in
 * landscapes' infos, YoModel.start's loaded remote config).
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
        this.task.addOrNot(YoModel.INSTANCE.getLoadTask(), true);
        return UnitValue.INSTANCE;
    }
}
