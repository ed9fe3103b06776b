package unnamed;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A native library found inside one of the app's APKs (MultiModeAdapter.findNativeLibrary): the
 * still open APK zip and the library's entry in it. The caller reads the entry's stream and closes
 * the zip.
 */
public final class ApkLibraryEntry {
    public ZipFile zipFile;
    public ZipEntry entry;
}
