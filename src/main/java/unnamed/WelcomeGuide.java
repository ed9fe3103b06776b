package unnamed;

/**
 * The first guide of a fresh install, which GuideController.startGuides starts while no home
 * location is set. Nothing in the tree shows a welcome page of its own, so it ends at once; its
 * observer (GuideController.welcomeListener) then starts the time swipe tutorial, as it does
 * after any welcome that was not finished early.
 */
public final class WelcomeGuide extends BaseGuide {

    public WelcomeGuide(GuideController host) {
        super(host);
    }

    @Override
    public final void doStart() {
        finishGuide();
    }

    @Override
    public final String toString() {
        return "WelcomeGuide";
    }
}
