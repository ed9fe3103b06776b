package unnamed;

/**
 * id 0 fires helper only; any other id fires holder, then finishes holder and then helper
 */
public final class ControllerAction implements NoArgAction {
    public final int actionId;
    public final MultiPanelController owner;

    public ControllerAction(MultiPanelController owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                ((ActionDispatcher) this.owner.helper).fireEmpty();
                return UnitValue.INSTANCE;
            default:
                ActionDispatcher holder = (ActionDispatcher) this.owner.holder;
                holder.fireEmpty();
                holder.removeAll();
                ((ActionDispatcher) this.owner.helper).removeAll();
                return UnitValue.INSTANCE;
        }
    }
}
