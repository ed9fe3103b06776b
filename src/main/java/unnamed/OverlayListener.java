package unnamed;

/**
 * The wait screen overlay's listeners on its wait source (Task4): kind 1 follows the task's
 * progress (onProgressSignal) and redraws the bar, kind 0 follows its label (onLabelChangeSignal)
 * and shows the new label, or the overlay's own message when the task has none.
 */
public final class OverlayListener implements EventHandler5 {
    public final ProgressOverlay owner;
    public final int kind;

    public OverlayListener(ProgressOverlay owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        ProgressOverlay overlay = this.owner;
        if (this.kind == 1) {
            overlay.updateProgress();
            return;
        }
        Task4 source = overlay.owner.waitSource;
        String label = source != null ? source.getLabel() : null;
        overlay.progressTracker.setText(label != null ? label : overlay.message);
        overlay.invalidate();
    }
}
