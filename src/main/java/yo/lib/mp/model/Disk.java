/*
 * Maps numeric storage-type codes to absolute directory paths and wraps a path in a FileDirectory
 * on request. It chooses between the external storage root, the app's files directory and the
 * internal or external cache directories. For the legacy type, the folder name also depends on the
 * license type read from StoreFeatures. The class holds no state of its own; every path is rebuilt
 * from the Android context on each call.
 */
package yo.lib.mp.model;

import android.os.Environment;

import java.io.File;

import unnamed.AppContextHolder;
import unnamed.Lazy;
import unnamed.LicenseType;
import unnamed.FileDirectory;
import unnamed.MultiActionLambda;
import unnamed.Signal;
import unnamed.StoreFeatures;
import unnamed.ThrowHelpers;

public final class Disk {

    public static final Disk INSTANCE = new Disk();

    /**
     * Type codes accepted by getStorageDirPath; no code 2 is declared, so passing 2 or any other
     * undeclared value reaches the default branch.
     */
    public static final int STORAGE_AUTHORED_LANDSCAPES_LEGACY = 1;
    public static final int STORAGE_THUMBNAIL_CACHE = 3;
    public static final int STORAGE_IMPORTED_FILES = 4;
    public static final int STORAGE_LANDSCAPE_TEMP_FILES = 5;
    public static final int STORAGE_AUTHORED_LANDSCAPES_FILES = 6;

    public static final String FREE_STORAGE_PATH = "YoWindow";
    public static final String UNLIMITED_STORAGE_PATH = "YoWindowWeather";

    /**
     * Gives "YoWindowWeather" when StoreFeatures reports an UNLIMITED license and "YoWindow" for
     * any other license type.
     */
    public static final String getStoragePath() {
        Signal signal = StoreFeatures.flagState;
        return StoreFeatures.licenseType == LicenseType.UNLIMITED ? UNLIMITED_STORAGE_PATH : FREE_STORAGE_PATH;
    }

    public static final String LANDSCAPE_DIR_NAME = "landscape";
    public static final String THUMBNAIL_DIR = ".thumbnails";
    /**
     * Resolves to "landscape/my", which type 6 appends to the app's internal files directory.
     */
    public static final String AUTHORED_LANDSCAPES_PATH = LANDSCAPE_DIR_NAME + "/my";
    public static final String IMPORTED_DIR = "imported_landscapes";
    public static final String LANDSCAPE_TEMP_DIR = ".landscapes_temp";

    private Disk() {
    }

    /**
     * Only types 1, 3, 4, 5 and 6 are declared; any other value falls through to the default
     * branch and throws, so the trailing null return is never reached by a caller.
     */
    public static final String getStorageDirPath(int type) {
        String str;
        switch (type) {
            case STORAGE_AUTHORED_LANDSCAPES_LEGACY:
                str = Environment.getExternalStorageDirectory().toString();
                // For a non-unlimited license this yields <external root>/YoWindow/landscape, so
                // the result changes if the license type changes between calls.
                return str + File.separator + getStoragePath() + File.separator + LANDSCAPE_DIR_NAME;
            case STORAGE_AUTHORED_LANDSCAPES_FILES:
                // Joins with a literal "/" rather than File.separator; on Android both are the
                // same character.
                return AppContextHolder.getContext().getFilesDir().getAbsolutePath() + "/" + AUTHORED_LANDSCAPES_PATH;
            case STORAGE_THUMBNAIL_CACHE:
                String thumbnailPath = AppContextHolder.getContext().getCacheDir().getAbsolutePath() + File.separator + THUMBNAIL_DIR;
                new Lazy(new MultiActionLambda(thumbnailPath, 4));
                return thumbnailPath;
            case STORAGE_IMPORTED_FILES:
                // Android returns null here when shared storage is unavailable, which is why the
                // internal cache directory is used as the fallback below.
                File externalCacheDir = AppContextHolder.getContext().getExternalCacheDir();
                if (externalCacheDir != null) {
                    str = externalCacheDir.getAbsolutePath();
                } else {
                    str = null;
                }
                if (str == null) {
                    str = AppContextHolder.getContext().getCacheDir().getAbsolutePath();
                }
                String importedPath = str + File.separator + IMPORTED_DIR;
                new Lazy(new MultiActionLambda(importedPath, 4));
                return importedPath;
            case STORAGE_LANDSCAPE_TEMP_FILES:
                // Like the imported files, in the external cache dir, else the internal one.
                File tempCacheDir = AppContextHolder.getContext().getExternalCacheDir();
                if (tempCacheDir == null) {
                    tempCacheDir = AppContextHolder.getContext().getCacheDir();
                }
                return tempCacheDir.getAbsolutePath() + File.separator + LANDSCAPE_TEMP_DIR;
            default:
                ThrowHelpers.throwIllegalArgument("Not implemented yet");
                return null;
        }
    }

    /**
     * Throws for the same unknown type codes as getStorageDirPath, because the path is computed
     * before the FileDirectory is built.
     */
    public static final FileDirectory getStorageDir(int type) {
        return new FileDirectory(getStorageDirPath(type));
    }
}
