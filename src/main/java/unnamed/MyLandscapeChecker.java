/*
 * Landscape collection "my" that checks whether a landscape belongs to it by looking for a file
 * named after its id in the MY storage directory. The directory is found or created at
 * construction; if none is returned, construction fails, and any throwable is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.storage.YoStorage;

public final class MyLandscapeChecker extends LandscapeCollection {
    public final DocumentFile myDir;

    public MyLandscapeChecker() {
        super("my");
        try {
            DocumentFile dir = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).findOrCreateDir(LandscapeStorage.StorageDirType.MY);
            if(dir != null) {
                this.myDir = dir;
            } else {
                // Caught just below and rethrown as this checked Exception, without wrapping.
                throw new Exception("Problem accessing my dir");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean contains(String landscapeId) {
        // An id of "abc" is looked up as the file "abc.yla".
        String fileName = landscapeId.concat(".yla");
        return this.myDir.findFile(fileName) != null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
