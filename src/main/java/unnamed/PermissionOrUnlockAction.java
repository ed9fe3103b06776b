/*
 * Runs one of two actions on a FragmentActivity, chosen by kind, and returns UnitValue.INSTANCE
 * when it acts. Any nonzero kind shows a translated "Get Full Version" dialog offering to unlock
 * weather stations. Kind 0 opens the system screen for granting exact-alarm scheduling.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

public final class PermissionOrUnlockAction implements NoArgAction {
   public final int kind;
   public final FragmentActivity activity;

   public PermissionOrUnlockAction(FragmentActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      FragmentActivity activity = this.activity;
      UnitValue result;
      if (kind != 0) {
         Scene scene = new Scene(activity);
         Dialog dialog = scene.buildDialog(LocaleManager.translate("Get Full Version"), LocaleManager.translate("All weather stations available in Full Version of YoWindow"), LocaleManager.translate("Unlock weather station"), null);
         // The scene's source is set before the dialog is shown, so it is in place for any user
         // action.
         scene.source = new ActionRunner4(dialog, 25);
         dialog.show();
         result = unit;
      } else if (Build.VERSION.SDK_INT >= 31) {
         // The settings action exists from API 31 on, and the package: URI limits the screen to
         // this app.
         Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + activity.getPackageName()));
         activity.startActivity(intent);
         result = unit;
      } else {
         // Below API 31 the check fails and the method returns null instead of the unit value.
         Checks.check("Check failed.");
         result = null;
      }

      return result;
   }
}
