/*
 * Supplies one of three File locations for a PhotoFileSaver, chosen by index, as a no-argument
 * action. Index 0 gives the landscape's local file, 1 gives a ".old" sibling of the current file,
 * and any other index gives a temp target in a storage directory. The owner's fields are read on
 * each invoke, so the result reflects the owner's state at call time.
 */
package unnamed;

import java.io.File;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class FileSupplier implements NoArgAction {
    public final int index;

    public final PhotoFileSaver owner;

    public FileSupplier(PhotoFileSaver owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        String path;
        int index = this.index;
        PhotoFileSaver self = owner;
        switch (index) {
            case 0: {
                PhotoData sourcePhotoData = self.photoRequest.sourceLandscape;
                LandscapeInfo info;
                // Prefers the path of the request's source landscape. Any null link in that chain
                // falls back to the owner's own landscapeInfo, and a null there as well yields
                // null.
                if (sourcePhotoData == null || (info = sourcePhotoData.landscapeInfo) == null || (path = info.getLocalPath()) == null) {
                    path = self.landscapeInfo.getLocalPath();
                }
                return path != null ? new File(path) : null;
            }
            case 1: {
                File current = (File) self.currentFile.getValue();
                if (current != null) {
                    // For example, /photos/a.jpg gives /photos/a.jpg.old. With no current file the
                    // result is null.
                    return new File(Strings.concat(current.getAbsolutePath(), ".old"));
                }
                return null;
            }
            default: {
                String targetFileName = self.getTargetFile().getName();
                PhotoLandscapeHelper storage = (PhotoLandscapeHelper) self.lazyFileProvider.getValue();
                File newFile = new File(storage.getStorageDirectory(5), targetFileName);
                    // An earlier temp file with the same name is removed so the caller gets a
                    // fresh location. A failed delete is reported through Errors.illegalState.
                    if (newFile.exists()) {
                        DebugLog.debug("FileStorageSaver", "save: removing previous temp file");
                        if (!newFile.delete()) {
                            Errors.illegalState("Check failed.");
                            return null;
                        }
                    }
                return newFile;
            }
        }

    }
}
