package unnamed;

/**
 * The wait screen controller (its name says so: "WaitScreenController.App"; NativePickPhotoPage
 * knows it as WaitScreenController): a WaitScreenWidget that the window puts on its stage over the
 * landscape, and a watcher task group whose progress the widget shows.
 *
 * start() shows the screen at once, for the window's first load. execute(task, show) runs a task
 * under the screen: with show set the screen fades in first and the task joins the group when it
 * is fully shown (DeferredTaskLauncher); without it the task only joins the group. When the group
 * has no running task left the screen fades out, and once it is gone running is cleared and
 * onFinishSignal fires (SceneHolder.onResult).
 */
public final class TargetInfo {
    public final Renderer2 renderer;
    public String name = "WaitScreenController";
    public final WaitScreenWidget widget;
    /** The widget under the names its users read it by. */
    public final WaitScreenWidget waitScreen;
    public final WaitScreenWidget view;
    /** A watcher: it restarts when a task is added after it finished, and never starts tasks itself. */
    public final CompositeTask taskGroup;
    /** The screen switch that shows the widget (NativePickPhotoPage). */
    public final ScreenSwitcher switcher;
    public boolean running;
    public final Signal onFinishSignal = new Signal(false);
    /**
     * Listeners (EventHandler5) that the live wallpaper's controller adds once its screen is up:
     * the update listeners and the time listeners (the latter ask the wallpaper for a frame).
     * apply() hands the current state to both.
     */
    public final java.util.ArrayList updateListeners = new java.util.ArrayList();
    public final java.util.ArrayList timeListeners = new java.util.ArrayList();
    /**
     * The fading-panel role that ActionRunner4 case 0x12 (which nothing constructs) reads: the
     * panel, the content whose last child leaving fades it out, and the panel's view group that
     * fades (FadingPanel.fadeOut).
     */
    public FadingPanel panel;
    public GroupActor content;
    public int fadeTarget;
    /** Run when the group turns out empty (DeferredTaskLauncher): the same end as a finished group. */
    public final NoArgAction finishCallback = () -> {
        onGroupFinish();
        return UnitValue.INSTANCE;
    };

    public TargetInfo(Renderer2 renderer) {
        this.renderer = renderer;
        WaitScreenWidget widget = new WaitScreenWidget();
        // Its location page names the location being loaded (the app's locations).
        widget.locationManager = yo.lib.mp.model.YoModel.INSTANCE.getLocationManager();
        this.widget = widget;
        this.waitScreen = widget;
        this.view = widget;
        this.switcher = new ScreenSwitcher(this, widget);
        CompositeTask group = new CompositeTask();
        group.setName("WaitScreenController.taskGroup");
        group.setWatcher(true);
        this.taskGroup = group;
        widget.waitSource = group;
        group.onFinishSignal.add((EventHandler5) event -> onGroupFinish());
    }

    /** Shows the screen fully, with no fade, and marks it running. */
    public final void start() {
        this.running = true;
        this.widget.cancelFade();
        this.widget.setAlpha(1.0f);
        this.widget.setVisible(true);
    }

    public final void execute(Task4 task, boolean show) {
        if (task.isFinished() || task.isCancelled()) {
            return;
        }
        if (!show) {
            this.taskGroup.add(task);
            if (!task.isRunning()) {
                task.start();
            }
            return;
        }
        this.running = true;
        WaitScreenWidget widget = this.widget;
        widget.setVisible(true);
        // A fade still under way reports false to its own listener before the new one is set.
        widget.cancelFade();
        DeferredTaskLauncher launcher = new DeferredTaskLauncher(task, this);
        widget.activeListener = launcher::onResult;
        widget.fadeTo(1.0f);
    }

    /** Tells every update listener, then every time listener, of this controller's current state. */
    public final void apply() {
        for (Object listener : new java.util.ArrayList(this.updateListeners)) {
            ((EventHandler5) listener).onEvent(this);
        }
        for (Object listener : new java.util.ArrayList(this.timeListeners)) {
            ((EventHandler5) listener).onEvent(this);
        }
    }

    /** The name NativePickPhotoPage calls execute by. */
    public final void watchTask(Task4 task, boolean show) {
        execute(task, show);
    }

    /** Every task of the group has finished: the screen fades out, then the wait is over. */
    public final void onGroupFinish() {
        if (!this.running) {
            return;
        }
        SceneHolder onHidden = new SceneHolder(this, 0);
        this.widget.fadeOut(onHidden::onResult);
    }
}
