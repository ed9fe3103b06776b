package unnamed;

/**
 * The wallpaper screen's stage-resize listener (LandscapeLoadTask4 subscribes it to the stage's
 * onResize after sizing and laying out the screen once): on each resize the wallpaper screen takes
 * the stage's new size and is laid out again, as it was before the subscription. The app screen's
 * counterpart is EventDispatcher4 kind 0.
 */
public final class LandscapeChangeListener implements EventHandler5 {
    public final NativeBannerController controller;

    public LandscapeChangeListener(NativeBannerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object event) {
        NativeBannerController controller = this.controller;
        Stage stage = ((AndroidPixiRenderer) controller.view).getStage();
        controller.getPendingScreen().setSize(stage.width, stage.height);
        controller.getPendingScreen().validate();
    }
}
