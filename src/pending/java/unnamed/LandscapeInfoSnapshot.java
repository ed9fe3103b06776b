package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

/**
 * Keeps the source, the info and the id so createTextureHolder can build a new holder for them on
 * each call.
 */
public final class LandscapeInfoSnapshot extends SerialDescriptors {
    public final Metrics landscapeSource;
    public final LandscapeInfo info;
    public final String infoId;

    public LandscapeInfoSnapshot(Metrics landscapeSource, LandscapeInfo info, String infoId) {
        this.landscapeSource = landscapeSource;
        this.info = info;
        this.infoId = infoId;
    }

    @Override
    public final TextureHolder createTextureHolder() {
        return new LandscapeSnapshotHolder(this.landscapeSource, this.info, this.infoId);
    }
}
