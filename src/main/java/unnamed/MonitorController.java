package unnamed;

/**
 * The tablet screen's monitor: its info column (the tablet twin of the phone's
 * InfoFlowController), placed against the live button's y on each layout pass.
 */
public final class MonitorController {
    public final SizedControl view;

    public MonitorController(LandscapeViewScreen screen) {
        LayoutContainer container = new LayoutContainer(new VerticalLayout());
        container.setName("monitor");
        this.view = container;
    }

    /** Puts the top of the monitor at the live button's y (in the coordinates of the view's parent). */
    public final void layout(float liveButtonY) {
        this.view.setY(liveButtonY);
    }

    public final void dispose() {
        if (!this.view.isDisposed()) {
            this.view.dispose();
        }
    }
}
