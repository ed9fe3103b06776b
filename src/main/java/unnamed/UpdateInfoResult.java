/*
 * Holds an update check's AppUpdateInfo, which starts out null.
 */
package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public class UpdateInfoResult {
    public AppUpdateInfo info;
}
