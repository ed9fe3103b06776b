/*
 * Holds the process-wide LandscapeStorageAccess and reports whether storage access framework paths
 * apply. The access object must be stored through setLandscapeStorageAccess before any call to the
 * getter.
 */
package yo.lib.mp.model.storage;

import android.os.Build;

import unnamed.Checks;
import unnamed.DeviceQuirks;

public final class YoStorage {
    public static final YoStorage INSTANCE = new YoStorage();
    public static LandscapeStorageAccess landscapeStorageAccess;

    private YoStorage() {
    }

    /**
     * When the field is unset, it passes the property name to Checks.throwUninitializedProperty
     * instead of returning null.
     */
    public static final LandscapeStorageAccess getLandscapeStorageAccess() {
        LandscapeStorageAccess access = landscapeStorageAccess;
        if (access != null) {
            return access;
        }
        Checks.throwUninitializedProperty("landscapeStorageAccess");
        throw null;
    }

    public static final boolean isSafAvailable() {
        boolean enabled = DeviceQuirks.enabled;
        // The result depends only on the API level, e.g. 28 gives false and 29 gives true.
        return Build.VERSION.SDK_INT >= 29;
    }

    public static final void setLandscapeStorageAccess(LandscapeStorageAccess landscapeStorageAccess) {
        YoStorage.landscapeStorageAccess = landscapeStorageAccess;
    }
}
