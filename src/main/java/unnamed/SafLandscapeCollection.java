package unnamed;

import androidx.documentfile.provider.DocumentFile;

import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.storage.YoStorage;

/**
 * A named landscape collection kept in a storage access framework folder (the SAF "recent"
 * collection that LazyValueSupplier case 21 makes when SAF storage is initialized; the file twin is
 * FileLandscapeCollection). The folder is the "recent" category's storage directory as
 * DocumentsLandscapeRepository.getCategoryDirType maps it (IMPORTED), and, as in
 * MyLandscapeChecker, a landscape is present when its .yla file is in that folder.
 */
public final class SafLandscapeCollection extends LandscapeCollection {
    public final DocumentFile dir;

    public SafLandscapeCollection(String name) {
        super(name);
        if (!name.equals("recent")) {
            throw new IllegalArgumentException("NOT supported " + name);
        }
        DocumentFile found = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).findOrCreateDir(LandscapeStorage.StorageDirType.IMPORTED);
        if (found == null) {
            // As MyLandscapeChecker: a missing directory fails the constructor.
            throw new IllegalStateException("Problem accessing " + name + " dir");
        }
        this.dir = found;
    }

    @Override
    public final boolean contains(String landscapeName) {
        return this.dir.findFile(landscapeName.concat(".yla")) != null;
    }
}
