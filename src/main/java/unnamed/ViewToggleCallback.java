package unnamed;

/**
 * Ends the TV navigation dock's show/hide transition (ToggleController.animateNavigation): the
 * scene's enter action has already set the dock's expanded margin (ToggleRunnable), so what is
 * left is what the no-transition branch does after it - a hidden dock becomes GONE and gives focus
 * back to the content, and the location list's scrolling, layout animation, pruning and focus
 * search are turned back on (configureGrid). The steps are the direct branch's, in its order.
 */
public final class ViewToggleCallback extends androidx.leanback.transition.TransitionListener {
    public final ToggleController controller;
    public final boolean shown;

    public ViewToggleCallback(ToggleController controller, boolean shown) {
        this.controller = controller;
        this.shown = shown;
    }

    @Override
    public void onTransitionEnd(Object transition) {
        ToggleController controller = this.controller;
        if (!this.shown) {
            controller.navigationFragment.getView().setVisibility(android.view.View.GONE);
            controller.contentFragment.getView().requestFocus();
        }
        controller.navigationFragment.configureGrid(this.shown);
    }
}
