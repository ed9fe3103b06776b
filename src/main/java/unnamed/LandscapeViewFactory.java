/*
 * Creates a new PhotoTextureLoadTask for the stored landscape view on each createHolder call and
 * copies three settings onto its textureInfo first. The flags are read when the task is built, so
 * later changes affect only tasks created afterwards.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeViewInfo;

public final class LandscapeViewFactory extends FrameSource {

    public final Metrics context;
    public final LandscapeViewInfo viewInfo;
    public boolean forceRefresh;
    public SwitchLambda viewParams;
    public boolean preferNight;

    public LandscapeViewFactory(Metrics context, LandscapeViewInfo viewInfo) {
        this.context = context;
        this.viewInfo = viewInfo;
    }

    @Override
    public final TextureHolder createHolder() {
        PhotoTextureLoadTask task = new PhotoTextureLoadTask(this.context, this.viewInfo);
        task.textureInfo.onReady = this.viewParams;
        task.textureInfo.blackoutBackground = this.forceRefresh;
        task.textureInfo.keepPreview = this.preferNight;
        return task;
    }
}
