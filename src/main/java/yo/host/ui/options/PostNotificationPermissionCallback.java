/*
 * Handles the reply to the notification permission request from the notification settings
 * fragment. It refreshes the fragment's notification state and, when the shared config store
 * exists, sets its "permission" service state to true. It then runs a QuadRenderer with code 11 on
 * the fragment's activity, but only when the result array is empty or its first entry is -1.
 */
package yo.host.ui.options;

import java.util.Objects;

import rs.core.MpLoggerKt;

import unnamed.AuthorLandscapeState;
import unnamed.ConfigStore;
import unnamed.IntArrayVisitor;
import unnamed.MathUtils;
import unnamed.QuadRenderer;

public final class PostNotificationPermissionCallback extends IntArrayVisitor {
    public final NotificationSettingsActivity.NotificationSettingsFragment fragment;

    public PostNotificationPermissionCallback(NotificationSettingsActivity.NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void apply(int[] grantResults) {
        // The getClass call works as a null check, so a null array throws before the fragment or
        // config store is touched.
        grantResults.getClass();
        NotificationSettingsActivity.NotificationSettingsFragment fragment = this.fragment;
        fragment.refreshNotificationState();
        ConfigStore configStore = AuthorLandscapeState.configStore;
        if (configStore != null) {
            configStore.updateServiceState("permission", true);
        }
        // An empty array is logged and then handled the same way as a -1 result.
        if (grantResults.length == 0) {
            MpLoggerKt.log("onPostNotificationPermissionCallback(), grantResults are empty");
            new QuadRenderer(Objects.requireNonNull(fragment.requireActivity()), 11).run();
        } else {
            int resultCode = grantResults[0];
            MathUtils.logIntSuffix(resultCode, "onPostNotificationPermissionCallback(), resultCode=");
            // Only -1 runs the renderer; 0 or any other code is logged and nothing more happens.
            if (resultCode == -1) {
                new QuadRenderer(Objects.requireNonNull(fragment.requireActivity()), 11).run();
            }
        }
    }
}
