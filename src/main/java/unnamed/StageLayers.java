package unnamed;

/**
 * The layers of a GL view's stage: the wallpaper adds the landscape container to its stage and
 * the landscape is drawn in it (WallpaperPreloadTask).
 */
public final class StageLayers {
    public final GroupActor landscapeContainer = new GroupActor();
}
