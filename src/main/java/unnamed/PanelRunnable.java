package unnamed;

/**
 * Work of the landscape panel (IconNode) run on the stage's thread: kind 0 once the network is
 * back, kind 1 on each tick of the panel's retry timer. Both retry the landscape content that
 * failed, then update the panel.
 */
public final class PanelRunnable implements NoArgAction {
    public final IconNode owner;
    public final int kind;

    public PanelRunnable(IconNode owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        IconNode owner = this.owner;
        Task4 contentTask = owner.landscape.contentWatcher;
        // Only a failed content task is retried; one that is running or done is left alone.
        if (contentTask.getError() != null) {
            contentTask.retry(true);
        }
        owner.updateView();
        return UnitValue.INSTANCE;
    }
}
