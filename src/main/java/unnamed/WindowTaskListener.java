package unnamed;

/**
 * Listeners of the main window (YoWindowApp) by kind: 1 is the finish callback of its location
 * selection task, which forgets the task once it is done; 0 is the window's tick listener, which
 * nothing in the tree adds to a ticker, so its events change nothing.
 */
public final class WindowTaskListener implements SignalListener, FinishListener {
    public final AndroidWindow window;
    public final int kind;

    public WindowTaskListener(AndroidWindow window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
    }

    @Override
    public final void onFinish(PendingResponse event) {
        if ((Object) this.window.selectTask == event.requireTarget()) {
            this.window.selectTask = null;
        }
    }
}
