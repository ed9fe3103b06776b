/*
 * Checks whether one of two kinds of Android runtime permission is granted, says whether a
 * location-permission rationale should be shown, and creates a requester object. isGranted uses
 * the permission's ordinal to choose the permission strings to test. Ordinal 0 tests the
 * write-storage permission against the context given to the constructor. Ordinal 1 tests location
 * against the context from AppContextHolder. A check counts as granted when checkSelfPermission
 * returns 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public final class AndroidPermissions extends AnalyticsHolder {
    public final Context context;

    public AndroidPermissions(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isGranted(PermissionType permission) {
        int ordinal = permission.ordinal();
        String permission2 = "android.permission.ACCESS_FINE_LOCATION";
        if (ordinal != 0) {
            if (ordinal == 1) {
                Context appContext = AppContextHolder.getContext();
                // From API 31 on, either fine or coarse location counts as granted. Below 31, only
                // fine location does.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (appContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
                        return true;
                    }
                    return appContext.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0;
                }
                return appContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
            }
            // Any ordinal other than 0 or 1 goes to the no-branch failure helper.
            Checks.throwNoWhenBranch();
            return false;
        }
        // This point is reached only with ordinal 0, so permission2 becomes the storage permission
        // here.
        int ordinal1 = permission.ordinal();
        if (ordinal1 == 0) {
            permission2 = "android.permission.WRITE_EXTERNAL_STORAGE";
        } else {
            if (ordinal1 != 1) {
                Checks.throwNoWhenBranch();
                return false;
            }
        }
        return this.context.checkSelfPermission(permission2) == 0;
    }

    @Override
    public final boolean shouldShowRationale() {
        // The cast means the constructor's context must be an Activity, or this throws
        // ClassCastException.
        return MemoryUtils.shouldShowRationale((Activity) this.context, "android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public final AbstractState createRequester() {
        return new IntArrayFilter(0);
    }
}
