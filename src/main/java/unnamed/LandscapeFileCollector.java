/*
 * Finds a named child directory of a storage-access-framework tree. For each plain file directly
 * inside it whose name ends in ".yla", it appends a ResourceKey3 tagged with the MY storage
 * directory type. It reports whether anything was added.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.Iterator;

import yo.lib.mp.model.landscape.saf.LandscapeStorage;

public final class LandscapeFileCollector {

    public boolean active;

    public static boolean addLandscapeFiles(DocumentFile parentDirectory, String restName, ArrayList<ResourceKey3> storage) {
        // getClass() throws NullPointerException for a null name before any storage access is
        // made.
        restName.getClass();
        DocumentFile whichDirectory = SafUtils.findChild(parentDirectory, restName, false);
        if (whichDirectory == null) {
            return false;
        }
        ArrayList runtimeDirs = new ArrayList();
        DocumentFile[] children = whichDirectory.listFiles();
        // A null listing is treated as an empty directory.
        if (children != null) {
            String extension = ".yla";
            for (DocumentFile child : children) {
                if (!child.isDirectory() && child.isFile()) {
                    String name = child.getName();
                    name.getClass();
                    if (StringUtil.endsWith(name, extension, false)) {
                        runtimeDirs.add(child);
                    }
                }
            }
        }
        Iterator it = runtimeDirs.iterator();
        while (it.hasNext()) {
            storage.add(new ResourceKey3((DocumentFile) it.next(), LandscapeStorage.StorageDirType.MY.value));
        }
        // This is !isEmpty(). A missing directory and a directory without matches both return
        // false, and only a call that appended keys returns true.
        return true ^ runtimeDirs.isEmpty();
    }
}
