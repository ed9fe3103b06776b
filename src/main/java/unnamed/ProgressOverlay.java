/*
 * A box laid over a wait screen that shows the owner's wait task label and a progress bar.
 * setProgressShown(true) calls onBeforeStart, subscribes two listeners to the owner's waitSource,
 * and fills in the text and bar. setProgressShown(false) goes through startTracking, which calls
 * onTaskStart and unsubscribes them. The started flag guards both directions, and subclasses may
 * override the empty hooks.
 */
package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;

public abstract class ProgressOverlay extends ValidatingBox {

    public final WaitScreenWidget owner;
    public final Signal progressState;
    /**
     * Fallback text, translated at construction, shown when the wait task has no label of its own.
     */
    public String message;

    public final TextField progressTracker;
    public final boolean completed; // WaitScreenWidget.updateFinished waits for it with the source task
    public boolean started;
    public final SimpleProgressIndicator progressBar;
    public final OverlayListener progressListener;
    public final OverlayListener labelListener;

    public ProgressOverlay(WaitScreenWidget waitScreenWidget) {
        super();
        this.owner = waitScreenWidget;
        this.progressState = new Signal(false);
        this.completed = true;
        this.message = LocaleManager.translate("Please wait...");
        // requireStage means the owner must already be on a stage when the overlay is constructed.
        TextStyle namedCount = waitScreenWidget.requireStage().getUiManager().getLandscape().getMediumFontStyle();
        HashMap hashMap = Stage.instances;
        SelectionHolder font = AngleMath.getDefault().getFont();
        this.progressTracker = new TextField(font, namedCount);
        this.progressTracker.setAlpha(0.7f);
        addChild(this.progressTracker);
        this.progressBar = new SimpleProgressIndicator();
        DisplayObject displayObject = this.progressBar.fillBar;
        // The fill and track colors, and then the padding, are written only when they differ. The
        // padding change also triggers one invalidate.
        if (displayObject.getColor() != 4820169) {
            displayObject.setColor(4820169);
        }
        DisplayObject displayObject2 = this.progressBar.track;
        if (displayObject2.getColor() != 2055572) {
            displayObject2.setColor(2055572);
        }
        SimpleProgressIndicator simpleProgressIndicator = this.progressBar;
        if (simpleProgressIndicator.padding != 0.0f) {
            simpleProgressIndicator.padding = 0.0f;
            simpleProgressIndicator.invalidate();
        }
        addChild(this.progressBar);
        setInteractive(true);
        // The same two listener instances are added and removed, so removal finds exactly what was
        // subscribed.
        this.progressListener = new OverlayListener(this, 1);
        this.labelListener = new OverlayListener(this, 0);
    }

    /** Lays the page out again with its new texts and icon (LoadingPage), as invalidate. */
    public final void refresh() {
        invalidate();
    }

    public void onBeforeStart() {
    }

    public void onTaskStart() {
    }

    public void onTaskFinish() {
    }

    /**
     * Despite its name, this method ends tracking. It does nothing unless tracking is on, and it
     * clears started before calling the onTaskStart hook.
     */
    public final void startTracking() {
        if (!this.started) {
            return;
        }
        this.started = false;
        onTaskStart();
        Task4 task4 = this.owner.waitSource;
        // If the owner has no wait source by now, there is nothing to unsubscribe, and only the
        // flag and hook take effect.
        if (task4 != null) {
            task4.onProgressSignal.remove(this.progressListener);
            task4.onLabelChangeSignal.remove(this.labelListener);
        }
    }

    /**
     * Shows or hides the progress, the switch WaitScreenWidget makes inline: showing subscribes to
     * the owner's wait source and shows its label (or the message), hiding unsubscribes through
     * startTracking. Nothing happens when the state is already the requested one.
     */
    public final void setProgressShown(boolean shown) {
        if (this.started == shown) {
            return;
        }
        if (!shown) {
            startTracking();
            return;
        }
        onBeforeStart();
        this.started = true;
        Task4 source = this.owner.waitSource;
        if (source == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        source.onProgressSignal.add(this.progressListener);
        source.onLabelChangeSignal.add(this.labelListener);
        String label = source.getLabel();
        // The task's label wins, and the overlay's message fills in when the label is null.
        this.progressTracker.setText(label != null ? label : this.message);
        updateProgress();
        invalidate();
    }

    public final void updateProgress() {
        Task4 task4 = this.owner.waitSource;
        // The bar is shown only when a wait task exists and its total units are nonzero.
        boolean z = task4 != null && task4.getTotalUnits() != 0;
        this.progressBar.setVisible(z);
        if (z) {
            if (task4 != null) {
                float units = task4.getUnits();
                // Units above the total are logged and clamped, except when the total is -1.
                // Example: 12 units of 10 is logged and shown as 100.
                if (units > task4.getTotalUnits() && task4.getTotalUnits() != -1) {
                    MpLoggerKt.severe("units > totalUnits, units=" + units + ", totalUnits=" + task4.getTotalUnits() + ", task=" + task4);
                    units = task4.getTotalUnits();
                }
                // Progress is a percentage: 3 units of 12 gives 25.
                this.progressBar.setProgress((units / task4.getTotalUnits()) * 100.0f);
                return;
            }
            Errors.illegalState("Required value was null.");
        }
    }
}
