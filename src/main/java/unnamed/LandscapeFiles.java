package unnamed;

import java.io.File;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;

/**
 * The cached thumbnail file of a landscape (path): the file that LandscapeThumbnailLoader keeps for
 * a local landscape, named by its id's hash with the thumbnail suffix. ThumbnailTask reuses an
 * existing file as is, so after the landscape's photo is edited (the sky eraser's result in
 * LandscapeEditController and LandscapeOrganizerFragment) prepare drops the stale file and the next
 * load builds the thumbnail again from the edited photo; the callers then drop Picasso's copy of
 * the same path.
 */
public final class LandscapeFiles {
    public final LandscapeInfo info;
    public final String path;

    public LandscapeFiles(LandscapeInfo info) {
        this.info = info;
        this.path = LandscapeThumbnailLoader.getArchiveThumbnailPath(info.getId());
    }

    /**
     * Removes the stale thumbnail file, when there is one.
     */
    public final void prepare() {
        File file = new File(this.path);
        if (file.exists() && !file.delete()) {
            MpLoggerKt.severe("LandscapeFiles.prepare(): thumbnail not deleted, path=" + this.path);
        }
    }
}
