package unnamed;

/**
 * The type the dead case 25 of TaskInvoker casts to, which only asks its controller to refresh;
 * nothing in the tree constructs or implements it. ScreenshotSharer, ShotAction and
 * PageLoadFinishHandler also cast to HudScreen and read stage, surface and getLandscapeNest(),
 * which this type does not give yet.
 */
public interface HudScreen {
    Refreshable getController();
}
