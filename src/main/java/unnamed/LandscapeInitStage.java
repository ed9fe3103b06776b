/*
 * Builds the stages used to share a screenshot: a touch handler and a stage that renders the
 * window's GL stage into a cached JPEG through the parent's paint callback. doInit adds both, and
 * for remote or native landscapes it also adds a dynamic link task, except on one store type.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class LandscapeInitStage extends CompositeTask {
    public final AppUpdateStarter touchHandler;
    public final ScreenshotStage screenshotStage;
    public DynamicLinkTask landscapeStage;

    public final LandscapeInfo landscapeInfo;

    public LandscapeInitStage(ScreenshotSharer parent, LandscapeInfo landscapeInfo) {
        // parent is assigned first because the screenshot stage below takes
        // this.parent::paintScreenshotStage.
        this.parent = parent;
        this.landscapeInfo = landscapeInfo;

        this.touchHandler = new AppUpdateStarter(this);

        HudScreenBase window = parent.fragment.getWindowController().getGlView();
        int renderMode = parent.captureMode;
        HudScreenBase yoWindow = window;
        ScreenshotStage stage = new ScreenshotStage(yoWindow.getStage(), "cache://yowindow_screenshot.jpg", renderMode, this.parent::paintScreenshotStage);
        stage.enabled = true;
        this.screenshotStage = stage;
    }

    @Override
    public final void doInit() {
        add(this.touchHandler);
        add(this.screenshotStage);

        // On this store type no link task is added, so only the touch and screenshot stages run.
        if (StoreFeatures.storeType != StoreType.HUAWEI) {
            String id = this.landscapeInfo.getId();
            if (id != null) {
                if (LandscapeInfo.Companion.isRemote(id) || LandscapeInfo.Companion.isNative(id)) {
                    DynamicLinkTask landscapeStage = new DynamicLinkTask(this.parent, this.landscapeInfo);
                    add(landscapeStage, true);
                    this.landscapeStage = landscapeStage;
                    return;
                }
            } else {
                // A landscape without an id reports a failure and gets no link task.
                Checks.fail("Required value was null.");
            }
        }
    }

    public final ScreenshotSharer parent;
}
