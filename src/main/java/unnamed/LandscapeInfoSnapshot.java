package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

/**
 * Keeps the source, the info and the id so createHolder can build a new grayscale load task for
 * them on each call.
 */
public final class LandscapeInfoSnapshot extends FrameSource {
    public final Metrics landscapeSource;
    public final LandscapeInfo info;
    public final String infoId;

    public LandscapeInfoSnapshot(Metrics landscapeSource, LandscapeInfo info, String infoId) {
        this.landscapeSource = landscapeSource;
        this.info = info;
        this.infoId = infoId;
    }

    @Override
    public final TextureHolder createHolder() {
        return new LandscapeGrayscaleTextureLoadTask(this.landscapeSource, this.info, this.infoId);
    }
}
