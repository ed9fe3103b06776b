package unnamed;

/**
 * Listeners of the main window (YoWindowApp) by kind: 1 is the finish callback of its location
 * selection task, which forgets the task once it is done; 0 is the window's first-frame listener
 * (SceneHolder kind 26 adds it once to the renderer's onFrame when the preloaded landscape is
 * bound): the wait screen that the window's start showed for its first load goes, unless a task
 * that it watches still runs (that task's end hides it).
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
        TargetInfo waitScreen = this.window.getGlView().getWaitScreenController();
        if (!waitScreen.taskGroup.isRunning()) {
            waitScreen.onGroupFinish();
        }
    }

    @Override
    public final void onFinish(PendingResponse event) {
        if ((Object) this.window.selectTask == event.requireTarget()) {
            this.window.selectTask = null;
        }
    }
}
