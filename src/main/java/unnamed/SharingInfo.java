package unnamed;

import java.io.File;

import yo.lib.mp.model.landscape.LandscapeInfo;

/**
 * Finds out how a landscape is to be shared (LoadTask2 kind 5, CallbackDispatcher2 kind 6 reads
 * it when the task finishes): isDirectory tells whether the landscape's local files form a
 * directory, which has to be dumped to one file first, rather than a single file that is shared
 * as it is.
 */
public class SharingInfo extends Task4 {
    public final LandscapeInfo landscapeInfo;
    public Boolean isDirectory;

    public SharingInfo(LandscapeInfo landscapeInfo) {
        this.landscapeInfo = landscapeInfo;
    }

    @Override
    public void doStart() {
        String path = landscapeInfo.getLocalPath();
        // A landscape behind a content Uri is always a single document.
        isDirectory = Boolean.valueOf(!landscapeInfo.isContentUri() && path != null && new File(path).isDirectory());
        done();
    }
}
