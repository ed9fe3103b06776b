package unnamed;

import android.net.Uri;

/**
 * A document of the Storage Access Framework (the tree's copy of DocumentFile's base): create a
 * directory or file in it, delete it, ask whether it exists, its display name, uri, whether it is
 * a directory or a file, its length, its children, rename it.
 */
public abstract class DocumentNode {
    public abstract DocumentNode createDirectory(String displayName);

    public abstract DocumentNode createFile(String mimeType, String displayName);

    public abstract boolean delete();

    public abstract boolean exists();

    public abstract String getDisplayName();

    public abstract Uri getUri();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract long length();

    public abstract DocumentNode[] listFiles();

    public abstract boolean renameTo(String displayName);
}
