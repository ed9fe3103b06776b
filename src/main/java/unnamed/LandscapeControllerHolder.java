package unnamed;

import yo.lib.mp.model.landscape.LandscapeTransform;

/**
 * The window's landscape camera (GlView.getCamera): moves the view of the presenter's landscape
 * one zoom step nearer (stepForward) or farther (stepBack). A step scales the landscape's user
 * transform by STEP; the view clamps the pan of the result as usual.
 */
public final class LandscapeControllerHolder {
    public static final float STEP = 1.1f;
    public final LandscapePresenter presenter;

    public LandscapeControllerHolder(LandscapePresenter presenter) {
        this.presenter = presenter;
    }

    public final void stepForward() {
        zoom(STEP);
    }

    public final void stepBack() {
        zoom(1.0f / STEP);
    }

    private void zoom(float factor) {
        ActionCategories landscape = this.presenter.landscape;
        // Without a landscape there is nothing to move.
        if (landscape == null) {
            return;
        }
        LandscapeView2 view = landscape.getView();
        // A view not laid out yet has no transform to scale (the window's start replays its steps
        // as soon as it binds the landscape).
        if (landscape.userTransform == null && view.defaultTransform == null) {
            return;
        }
        LandscapeTransform transform = new LandscapeTransform(view.getOrCreateUserTransform());
        transform.scale *= factor;
        view.setUserTransform(transform);
    }
}
