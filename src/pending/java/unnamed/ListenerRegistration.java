package unnamed;

import yo.lib.mp.model.YoModel;

/**
 * Mode 0 detaches the button's three listeners; any other mode attaches them and refreshes the
 * level.
 */
public final class ListenerRegistration implements NoArgAction {
    public final int mode;
    public final WarningButton owner;
    public final ModelComponents context;

    public ListenerRegistration(WarningButton owner, ModelComponents context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ModelComponents context = this.context;
        WarningButton owner = this.owner;
        switch (mode) {
            case 0:
                YoModel.INSTANCE.getOptions().onChange.removeListener(owner.stageListener);
                LandscapeManager.instance.onInfoChange.unsubscribe(owner.hideAction);
                context.session.detach(owner.alertDataListener);
                return unit;
            default:
                // Attaching is skipped for a disposed button so no listeners outlive it.
                if (!owner.isDisposed()) {
                    YoModel.INSTANCE.getOptions().onChange.addListener(owner.stageListener);
                    LandscapeManager.instance.onInfoChange.addListener(owner.hideAction);
                    context.session.attach(owner.alertDataListener);
                    owner.updateLevel();
                }
                return unit;
        }
    }
}
