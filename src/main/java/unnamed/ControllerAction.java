package unnamed;

/**
 * id 0 fires helper only; any other id fires holder, then finishes holder and then helper
 */
public final class ControllerAction implements NoArgAction, Runnable {
    public final int actionId;
    public final MultiPanelController owner;

    public ControllerAction(MultiPanelController owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    /**
     * The temperature leap notification's forced test check (TemperatureLeapCheckTask): posted 5
     * seconds after the forced check, it turns forceCheck off again, as the rain notification's
     * follow-up (TaskRunner) turns its forced flag off.
     */
    public LeapNotificationController leapController;

    public ControllerAction(LeapNotificationController leapController, int actionId) {
        this.actionId = actionId;
        this.owner = null;
        this.leapController = leapController;
    }

    @Override
    public final void run() {
        if (this.leapController != null) {
            this.leapController.forceCheck = false;
            return;
        }
        invoke();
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
