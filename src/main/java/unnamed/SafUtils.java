package unnamed;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * Storage Access Framework helpers: the document tree of a content url (a SAF landscape's id is
 * its tree url) and the lookup of files and folders in it.
 */
public final class SafUtils {
    private SafUtils() {
    }

    /** The document tree at the url; null when it cannot be opened. */
    public static DocumentFile openTree(Uri treeUri) {
        return DocumentFile.fromTreeUri(AppContextHolder.getContext(), treeUri);
    }

    /** The document tree of a SAF landscape, whose id is its tree url. */
    public static DocumentFile treeFile(String id) {
        return openTree(Uri.parse(id));
    }

    /**
     * The file at the slash-separated path under dir; null when a part of the path is missing. With
     * ignoreCase, a name that differs only in case matches too.
     */
    public static DocumentFile findFile(DocumentFile dir, String path, boolean ignoreCase) {
        DocumentFile current = dir;
        for (String name : path.split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            current = findChild(current, name, ignoreCase);
            if (current == null) {
                return null;
            }
        }
        return current;
    }

    public static DocumentFile findChild(DocumentFile dir, String name, boolean ignoreCase) {
        DocumentFile child = dir.findFile(name);
        if (child != null || !ignoreCase) {
            return child;
        }
        for (DocumentFile file : dir.listFiles()) {
            if (name.equalsIgnoreCase(file.getName())) {
                return file;
            }
        }
        return null;
    }

    /** The folder of that name in dir, created when it is missing. */
    public static DocumentFile getOrCreateDir(DocumentFile dir, String name) {
        DocumentFile child = dir.findFile(name);
        if (child != null) {
            return child;
        }
        return dir.createDirectory(name);
    }
}
