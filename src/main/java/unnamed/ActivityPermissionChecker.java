/*
 * Answers permission queries against a FragmentActivity held only through a weak reference, so the
 * checker does not keep the activity alive. isGranted maps the PermissionType ordinal to an
 * Android permission string and asks the activity's checkSelfPermission. shouldShowRationale
 * always asks about fine location. createRequester is handed straight to the wrapped delegate.
 * Both queries need the activity to still be reachable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public final class ActivityPermissionChecker extends AnalyticsHolder {
   public final AnalyticsHolder delegate;
   public final WeakReference activityRef;

   public ActivityPermissionChecker(androidx.fragment.app.FragmentActivity activity, AnalyticsHolder delegate) {
      this.delegate = delegate;
      this.activityRef = new WeakReference<>(activity);
   }

   @Override
   public final boolean isGranted(PermissionType type) {
      Object activity = this.activityRef.get();
      if (activity != null) {
         Context context = (Activity)activity;
         int ordinal = type.ordinal();
         String permission;
         // Ordinal 0 maps to external-storage write and ordinal 1 to fine location; any other
         // ordinal is reported through Failures.noWhenBranch and yields false.
         if (ordinal != 0) {
            if (ordinal != 1) {
               Failures.noWhenBranch();
               return false;
            }
            permission = "android.permission.ACCESS_FINE_LOCATION";
         } else {
            permission = "android.permission.WRITE_EXTERNAL_STORAGE";
         }
         // 0 is PackageManager.PERMISSION_GRANTED, so only a granted permission returns true.
         return context.checkSelfPermission(permission) == 0;
      }
      // A collected activity is reported here, and false is returned if the report returns.
      Failures.illegalState("Required value was null.");
      return false;
   }

   @Override
   public final boolean shouldShowRationale() {
      Object activity = this.activityRef.get();
      if (activity != null) {
         return MemoryUtils.shouldShowRationale((Activity)activity, "android.permission.ACCESS_FINE_LOCATION");
      }
      Failures.illegalState("Required value was null.");
      return false;
   }

   @Override
   public final AbstractState createRequester() {
      return this.delegate.createRequester();
   }
}
