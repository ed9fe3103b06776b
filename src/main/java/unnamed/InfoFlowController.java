package unnamed;

/**
 * The info flow of a landscape screen: the column that the phone and tablet layouts place below
 * their content. The screens make it in initLayout, add its view to the HUD on their layout pass
 * when it has no parent yet, and put its top at the y they computed (setTopY); the phone screen
 * disposes it with the other controllers before its children go.
 */
public final class InfoFlowController {
    public final SizedControl view;

    public InfoFlowController(LandscapeViewScreen screen) {
        LayoutContainer container = new LayoutContainer(new VerticalLayout());
        container.setName("infoFlow");
        this.view = container;
    }

    /** Puts the top of the info flow at y (in the coordinates of the view's parent). */
    public final void setTopY(float y) {
        this.view.setY(y);
    }

    public final void dispose() {
        if (!this.view.isDisposed()) {
            this.view.dispose();
        }
    }
}
