/*
 * Keeps the user-picked SAF folder as a URI string in AppSettings.storageYoWindowFolder and
 * resolves a base folder plus its "my" and "imported" subfolders. initializeWithUri takes
 * persistable read/write permission, saves the URI and builds the folders, undoing both on
 * failure. forgetCurrentStorageFolder clears the setting and releases the permission. initDirs is
 * called by findOrCreateDir, isStorageDirAvailable and initializeWithUri, and it queries the
 * provider on every call. Only a complete result is cached in storageFiles, which getDir reads.
 * Changes that take effect are announced through LandscapeStorageNotifier.
 */
package yo.lib.mp.model.landscape.saf;

import unnamed.CrashlyticsReporter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import rs.core.MpLoggerKt;

import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.AppUtilsKt;
import unnamed.CrashReporter;
import unnamed.DebugFlags3;
import unnamed.EnumList;
import unnamed.JsonTreeNode;
import unnamed.ObservableList;
import androidx.documentfile.provider.DocumentFile;
import unnamed.SafUtils;
import unnamed.StringUtil;

import yo.lib.mp.model.landscape.author.LandscapeStorageNotifier;
import yo.lib.mp.model.storage.LandscapeStorageAccess;
import yo.lib.mp.model.storage.YoStorage;

/**
 * Manages Storage Access Framework content. Handles Storage folder path and file names
 * for saving landscapes and other artifacts in device storage.
 * <p>
 * The YoWindow folder is the chosen storage folder itself or a folder inside it.
 * <ul>
 * <li>Author folder is &lt;YoWindow folder&gt;/my.</li>
 * <li>Imported folder is &lt;YoWindow folder&gt;/imported.</li>
 * </ul>
 * </p>
 */
public final class LandscapeStorage extends LandscapeStorageAccess {
    public static final Companion Companion = new Companion();

    public static final String LOG_TAG = "AuthorLandscape.LandscapeStorage";
    /**
     * Captured once from the application context holder when this object is created.
     */
    private final Context context = AppContextHolder.get();
    /**
     * Replaced only when initDirs resolves every folder. Neither forgetCurrentStorageFolder nor a
     * failed initDirs clears it.
     */
    private StorageFiles storageFiles;
    /**
     * Only suppresses the repeated "initDirs" log line. It is reset whenever the folder URI is set
     * or cleared.
     */
    private boolean isDirectoriesInitialized;

    /**
     * Each value is the folder name on disk.
     */
    public enum StorageDirType {YOWINDOW("YoWindow"), MY("my"), IMPORTED("imported");

        private static final ObservableList entries =
                new EnumList(values());

        public final static Companion Companion = new Companion();
        public final String value;

        public static final class Companion {
            private Companion() {
            }

            /**
             * Returns null for an unknown value, whereas Companion.fromString throws.
             */
            public final StorageDirType fromValue(String value) {
                StorageDirType[] values = values();
                for (StorageDirType type : values) {
                    if (AppUtilsKt.equalsNullSafe(type.value, value)) {
                        return type;
                    }
                }
                return null;
            }

        }

        StorageDirType(String value) {
            this.value = value;
        }

        public static ObservableList getEntries() {
            return entries;
        }
    }

    public static final class StorageFiles {
        private DocumentFile yoWindowDir;
        private DocumentFile authorDir;
        private DocumentFile importedDir;

        public final DocumentFile getAuthorDir() {
            return this.authorDir;
        }

        public final DocumentFile getImportedDir() {
            return this.importedDir;
        }

        public final DocumentFile getYoWindowDir() {
            return this.yoWindowDir;
        }

        public final void setAuthorDir(DocumentFile safFile) {
            this.authorDir = safFile;
        }

        public final void setImportedDir(DocumentFile safFile) {
            this.importedDir = safFile;
        }

        public final void setYoWindowDir(DocumentFile safFile) {
            this.yoWindowDir = safFile;
        }
    }

    /**
     * Builds a new directory set on each call, creating missing folders as it goes. Returns null
     * when no folder is picked or any folder can't be found or made; storageFiles then keeps its
     * previous contents.
     */
    private StorageFiles initDirs() {
        StorageFiles templs = new StorageFiles();
        String uri = getStorageUri();
        if (uri == null) return null;
        if (!this.isDirectoriesInitialized) {
            MpLoggerKt.p(LOG_TAG, "initDirs: " + uri);
        }

        Context context = this.context;
        Uri uriParsed = Uri.parse(uri);
        DocumentFile rootDocFile = DocumentFile.fromTreeUri(context, uriParsed);
        String name = rootDocFile.getName();

        StorageDirType dirType = StorageDirType.YOWINDOW;
        DocumentFile yoWindowDirFile;
        // The root name is compared exactly here, while the child lookup below also accepts a
        // different letter case.
        if (AppUtilsKt.equalsNullSafe(name, dirType.value)) {
            yoWindowDirFile = rootDocFile;
            templs.setYoWindowDir(yoWindowDirFile);
            MpLoggerKt.p(LOG_TAG, "initDirs: using root dir as YoWindow folder");
        } else {
            String ywDirName = dirType.value;
            yoWindowDirFile = rootDocFile.findFile(ywDirName);
            if (yoWindowDirFile == null) {
                DocumentFile[] files = rootDocFile.listFiles();
                DocumentFile found = null;
                for (DocumentFile file : files) {
                    if (!file.isDirectory()) continue;
                    String locName = file.getName();
                    Locale locale = Locale.getDefault();
                    String lower = locName.toLowerCase(locale);
                    if (lower.equals(ywDirName.toLowerCase(locale))) {
                        found = file;
                        break;
                    }
                }
                yoWindowDirFile = found;
                if (yoWindowDirFile == null) {
                    DocumentFile outDir = rootDocFile.createDirectory(ywDirName);
                    yoWindowDirFile = outDir;
                }
            }
            templs.setYoWindowDir(yoWindowDirFile);
            if (templs.getYoWindowDir() == null) {
                MpLoggerKt.severe("Error creating YoWindow dir (mkdir)");
                return null;
            }
        }

        DocumentFile yoWindowDir = templs.getYoWindowDir();
        if (yoWindowDir == null) return null;
        StorageDirType myType = StorageDirType.MY;
        // Created inside the base folder rather than the picked root, unless the two are the same
        // folder.
        DocumentFile authorDirFile = SafUtils.getOrCreateDir(yoWindowDir, myType.value);
        templs.setAuthorDir(authorDirFile);

        StorageDirType importType = StorageDirType.IMPORTED;
        DocumentFile importedDirFile = SafUtils.getOrCreateDir(yoWindowDir, importType.value);
        templs.setImportedDir(importedDirFile);

        DocumentFile authorDir = templs.getAuthorDir();
        DocumentFile importedDir = templs.getImportedDir();
        // The set is cached and the flag raised only when both subfolders exist.
        if (authorDir != null && importedDir != null) {
            this.isDirectoriesInitialized = true;
            this.storageFiles = templs;
            return templs;
        }

        // On failure, both subfolder URIs, or "null" for a missing one, are attached to crash
        // reports as custom keys.
        DocumentFile authorDir2 = templs.getAuthorDir();
        String key = "my_dir";
        Object value = authorDir2 != null ? authorDir2.getUri() : null;
        String str = String.valueOf(value);
        CrashReporter.setCustomKey(key, str);
        DocumentFile importedDir2 = templs.getImportedDir();
        String key2 = "imported_dir";
        Object value2 = importedDir2 != null ? importedDir2.getUri() : null;
        String str2 = String.valueOf(value2);
        CrashReporter.setCustomKey(key2, str2);
        MpLoggerKt.severe("Failed to find or create a landscape dir");

        return null;
    }

    /**
     * Checks whether path lies under the given folder by testing if it starts with the folder's
     * URI string. With no folder picked, the result is false.
     */
    public final boolean checkDirType(String path, StorageDirType dirType) {
        String uri = getStorageUri();
        if (uri == null) {
            return false;
        }

        // Tries the cached folder first and falls back to a full rebuild only when the cache has
        // none.
        DocumentFile dirFile = getDir(dirType);
        if (dirFile == null) {
            dirFile = findOrCreateDir(dirType);
            if (dirFile == null) {
                return false;
            }
        }

        Uri oDirUri = dirFile.getUri();
        String dirUri = oDirUri.toString();
        boolean ok = StringUtil.startsWith(path, dirUri, false);
        return ok;
    }

    @Override
    public void forgetCurrentStorageFolder() {
        String oldUri = getStorageUri();
        if (oldUri == null) return;

        MpLoggerKt.p(LOG_TAG, "forgetCurrentStorageFolder: " + oldUri);
        JsonTreeNode settings = AppSettings.generalGroup;
        String key = AppSettings.storageYoWindowFolder;
        settings.invalidateOnChange(key, null);
        AppSettings.storageYoWindowFolder = null;
        this.isDirectoriesInitialized = false;

        Context ctx = this.context;
        Uri uri = Uri.parse(oldUri);
        try {
            // FLAG_GRANT_READ_URI_PERMISSION | FLAG_GRANT_WRITE_URI_PERMISSION
            int perm = 0x00000001 | 0x00000002;
            // Release throws SecurityException when the grant is no longer held. It is ignored so
            // the notification below still goes out.
            ctx.getContentResolver().releasePersistableUriPermission(uri, perm);
        } catch (SecurityException ignore) {
            // ignore
        }

        LandscapeStorageNotifier.INSTANCE.dispatchMajorChange();
    }

    /**
     * Always rebuilds through initDirs first, so newly missing folders are recreated before the
     * cached entry is read.
     */
    public final DocumentFile findOrCreateDir(StorageDirType type) {
        StorageFiles files = initDirs();
        if (files == null) {
            return null;
        }
        return getDir(type);
    }

    @Override
    public String getStorageUri() {
        String key = AppSettings.storageYoWindowFolder;
        boolean ok = key != null;
        String value = !ok ? null : AppSettings.storageYoWindowFolder;
        return value;
    }

    @Override
    public void initializeWithUri(String uriString) {
        Uri uri = Uri.parse(uriString);

        Context ctx = this.context;
        ContentResolver resolver = ctx.getContentResolver();
        // FLAG_GRANT_READ_URI_PERMISSION | FLAG_GRANT_WRITE_URI_PERMISSION
        int flags = 0x00000001 | 0x00000002;
        // Taken before anything else so that access to the tree lasts across restarts.
        resolver.takePersistableUriPermission(uri, flags);

        Context ctx2 = this.context;
        DocumentFile rootFile = DocumentFile.fromTreeUri(ctx2, uri);
        JsonTreeNode settings = AppSettings.generalGroup;
        String key = AppSettings.storageYoWindowFolder;
        // Stores the tree's root document URI (the tree/…/document/… form) rather than the raw
        // input string.
        String value = rootFile.getUri().toString();
        settings.invalidateOnChange(key, value);
        AppSettings.storageYoWindowFolder = value;
        this.isDirectoriesInitialized = false;

        StorageFiles result = initDirs();
        // Rolls back the setting and the permission, and sends no notification.
        if (result == null) {
            MpLoggerKt.severe("initializeWithUri: can not access storage dir");

            JsonTreeNode settings2 = AppSettings.generalGroup;
            String key2 = AppSettings.storageYoWindowFolder;
            settings2.invalidateOnChange(key2, null);
            AppSettings.storageYoWindowFolder = null;
            try {
                resolver.releasePersistableUriPermission(uri, flags);
            } catch (SecurityException ignore) {
                // ignore
            }
            return;
        }

        // Notifies only when the folder resolved completely.
        LandscapeStorageNotifier.INSTANCE.dispatchMajorChange();
    }

    @Override
    public boolean isInitialized() {
        // Initialized means SAF is available, a folder URI is stored and read/write permission on
        // it is still granted.
        boolean availableSaf = YoStorage.isSafAvailable();
        if (!availableSaf) return false;

        Uri storageRootUri = null;
        String key = AppSettings.storageYoWindowFolder;
        boolean ok = key != null;
        if (ok) {
            String value = AppSettings.storageYoWindowFolder;
            storageRootUri = Uri.parse(value);
        }
        if (storageRootUri == null) {
            return false;
        }

        Context ctx = this.context;
        // Outside a binder call these return this process's own ids, so the check tests the app's
        // own grant.
        int processId = Binder.getCallingPid();
        int userId = Binder.getCallingUid();

        int modeFlagWrite = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        int permissionCheck = ctx.checkUriPermission(storageRootUri, processId, userId, modeFlagWrite);
        boolean result = permissionCheck == PackageManager.PERMISSION_GRANTED;
        return result;
    }

    @Override
    public boolean isStorageDirAvailable() {
        // Beyond isInitialized, this runs a full initDirs, which may create missing folders.
        boolean initialized = isInitialized();
        if (!initialized) {
            return false;
        }

        StorageDirType dirType = StorageDirType.YOWINDOW;
        DocumentFile ywDirFile = findOrCreateDir(dirType);
        boolean ok = ywDirFile != null;
        return ok;
    }

    @Override
    public boolean isUsingPrimaryStorageRoot() {
        String key = AppSettings.storageYoWindowFolder;
        if (key == null) {
            return false;
        }
        if (key != null) {
            String value = key;
            String decodedTrimmed = Companion.decode(value);
            Uri uri1 = Uri.parse(StringUtil.replace(decodedTrimmed, "tree/primary:/document/primary:", "root/primary"));


            Context ctx = AppContextHolder.get();
            Uri primaryRootUri = Uri.parse("content://com.android.externalstorage.documents/root/primary");
            boolean atLeastQ = Build.VERSION.SDK_INT >= 29;
            if (atLeastQ) {
                // "storage" is the Context.STORAGE_SERVICE name.
                Object service = ctx.getSystemService("storage");
                StorageManager mgr = (StorageManager) service;
                StorageVolume sv = mgr.getPrimaryStorageVolume();
                Intent intTemp = sv.createOpenDocumentTreeIntent();
                Intent integer = intTemp;
                boolean contains = integer.hasExtra("android.provider.extra.INITIAL_URI");
                // On API 29 and above, the primary volume's own initial tree URI replaces the
                // fixed default when the intent carries one.
                if (contains) {
                    primaryRootUri = (Uri) integer.getParcelableExtra("android.provider.extra.INITIAL_URI");
                }
            }

            return AppUtilsKt.equalsNullSafe(uri1, primaryRootUri);
        } else {
            throw new IllegalStateException("Required value was null.");
        }
    }

    private DocumentFile getDir(StorageDirType type) {
        // Reads only the cache, so it returns null until an initDirs call has succeeded.
        StorageFiles files = this.storageFiles;
        if (files == null) {
            return null;
        }
        switch (type) {
            case YOWINDOW:
                return files.getYoWindowDir();
            case MY:
                return files.getAuthorDir();
            case IMPORTED:
                return files.getImportedDir();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Decodes percent encoding, so that
         * content://com.android.externalstorage.documents/tree/primary%3A/document/primary%3A
         * becomes
         * content://com.android.externalstorage.documents/tree/primary:/document/primary:
         */
        public final String decode(String v) {
            try {
                return URLDecoder.decode(v, "utf-8");
            } catch (UnsupportedEncodingException ex) {
                // If the encoding is unsupported, the input is returned unchanged.
                return v;
            }
        }

        /**
         * Unlike StorageDirType.Companion.fromValue, an unknown value throws here instead of
         * returning null.
         */
        public final StorageDirType fromString(String value) {
            StorageDirType[] values = StorageDirType.values();
            for (StorageDirType type : values) {
                if (AppUtilsKt.equalsNullSafe(type.value, value)) {
                    return type;
                }
            }
            throw new IllegalArgumentException("Unknown value " + value);
        }

    }
}
