/*
 * Filters directory entries in one of two modes chosen by index, with the mode's argument held in
 * dark. Mode 0 accepts any name that starts with a given string. Any other index accepts only
 * subdirectories whose names are not in a set of names already seen, and looks up the landscape
 * info for each one it accepts. Callers must pass a String for mode 0 and a HashSet for the other
 * mode, or the cast throws.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.HashSet;

import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeServer;

public final class FileNameFilter implements FilenameFilter {
    public final int index;
    public final Serializable dark;

    public FileNameFilter(int index, Serializable dark) {
        this.index = index;
        this.dark = dark;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch (this.index) {
            case 0:
                String fileExtension = (String) this.dark;
                return name.startsWith(fileExtension);
            default:

                HashSet seenPhotos = (HashSet) this.dark;
                boolean result = false;

                // Both checks must hold: a plain file, or a directory whose name is already in the
                // set, gives false.
                if (new File(file, name).isDirectory() && !seenPhotos.contains(name)) {
                    String landscapeID = LandscapeServer.resolvePhotoLandscapeId(name);
                    LandscapeInfoCollection.getOrNull(landscapeID);
                    result = true;
                }
                return result;
        }
    }
}
