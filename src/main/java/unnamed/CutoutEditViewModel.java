/*
 * Sky-cutout edit view model. It adds an error signal, a photo view state and three inference
 * listeners that point back to it, and wraps the open-view callback. finish() only records a
 * pending finish while canFinishImmediately is true. A real finish happens once that flag is
 * false.
 */
package unnamed;

import rs.core.RsError;

import yo.lib.mp.window.edit.SkyCutoutViewModel;

public final class CutoutEditViewModel extends SkyCutoutViewModel {
    /**
     * Starts true. While it stays true, finish() only sets finishPending and does not call the
     * base finish.
     */
    public boolean canFinishImmediately;
    public boolean finishPending;
    /**
     * The work postponed while the fragment is paused; SkyCutoutFragment.onResume
     * runs it once and clears it, and the task (MultiCaseTask kind 0) clears it before it runs.
     */
    public MultiCaseTask pendingAction;
    /**
     * Emits a WizardErrorEvent carrying the text built in showError.
     */
    public final Signal errorEvents;

    public final ObservableValue2 state;

    public final SkyMaskInferenceListener onStartCallback;
    public final SkyMaskInferenceListener onEndCallback;

    public static final int NO_STATE = 0;

    public CutoutEditViewModel() {
        super();
        this.canFinishImmediately = true;
        this.errorEvents = new Signal(false);
        // Starts from a PhotoViewState with null, two empty strings and 0.
        this.state = new ObservableValue2(new PhotoViewState(null, "", "", 0));

        SignalDispatcher onInferenceTaskStart = getOnInferenceTaskStart();
        // Only the kind-0 listener is attached here, to the inference start signal. The kind-1 and
        // kind-2 listeners below are only stored in fields.
        var listener = new SkyMaskInferenceListener(this, 0);
        onInferenceTaskStart.addListener(listener);

        onStartCallback = new SkyMaskInferenceListener(this, 1);

        onEndCallback = new SkyMaskInferenceListener(this, 2);

    }

    @Override
    public final void beforeOpenView(String mode, ByteHolder sky, ByteHolder poly, BinaryFunction callback) {
        super.beforeOpenView(mode, sky, poly, callback);
        // The caller's callback is wrapped together with this view model (kind 0) and installed
        // after the base class has stored its own.
        var function = new ViewCallbackLambda(0, this, callback);
        set_callback(function);
    }

    public final void showError(RsError e) {
        // With an error, the text is its message and its internal message joined by a newline.
        // With null, it is the translated word "Error".
        var text = e != null ? StringHelpers.concat(e.message, "\n", e.internalMessage) : LocaleManager.translate("Error");
        this.errorEvents.emit(new WizardErrorEvent(text));
    }

    @Override
    public final void finish() {
        if (this.canFinishImmediately) {
            this.finishPending = true;
            return;
        }
        super.finish();
    }
}
