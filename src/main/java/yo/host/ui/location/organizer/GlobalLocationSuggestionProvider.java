/*
 * Location suggestions that log the TV flag on each query and return a null cursor on TV devices;
 * on other devices the query goes to the base provider's server search.
 */
package yo.host.ui.location.organizer;

import unnamed.DebugLog;
import android.database.Cursor;
import android.net.Uri;

import unnamed.DebugFlags3;
import unnamed.DeviceProfile;

public class GlobalLocationSuggestionProvider extends LocationSuggestionProvider {
    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        DebugLog.log("GlobalLocationSuggestionProvider.query(), DeviceProfile.isTv=" + DeviceProfile.isTv);
        if (DeviceProfile.isTv) {
            return null;
        }
        return super.query(uri, strArr, str, strArr2, str2);
    }
}
