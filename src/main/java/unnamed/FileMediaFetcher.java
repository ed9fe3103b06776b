/*
 * Loads a local file as an image source: wraps its path in a lazy resource on the system file
 * system, tags it with a MIME type from the file extension, and marks the data as coming from
 * disk.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileMediaFetcher implements ImageFetcher {
    public final File file;

    public FileMediaFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object load(Continuation2 continuation2) {
        FilePath path = PathUtils.toPath(file);
        LazyResource resource = new LazyResource(path, FileSystemHolder.SYSTEM, null, null);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String name = file.getName();
        // A name with no dot gives an empty extension, and an empty or unknown extension leaves
        // the MIME type null.
        return new ResourceKey2(resource, singleton.getMimeTypeFromExtension(SerialNames.substringAfterLast('.', name, "")), coil.decode.DataSource.DISK);
    }
}
