/*
 * Builds a platform ShortcutInfo from the label, the intents, an optional icon and optional extras
 * set on the public fields, and context must be set before build. The shortcut is always marked
 * not long-lived. On API 29 and later that goes to the builder directly. On older versions the
 * flag is stored in the extras bundle, and the bundle is created if the field is null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutBuilder {
   public IconCompat icon;
   public PersistableBundle extras;
   public Intent[] intents;
   public Context context;
   public CharSequence shortLabel;

   public final ShortcutInfo build() {
      // Every shortcut built here gets this same id.
      ShortcutInfo.Builder builder = new ShortcutInfo.Builder(this.context, "radar");
      builder.setShortLabel(this.shortLabel);
      builder.setIntents(this.intents);

      IconCompat iconCompat = this.icon;
      if (iconCompat != null) {
         Context iconContext = this.context;
         android.graphics.drawable.Icon platformIcon = iconCompat.toIcon(iconContext);
         builder.setIcon(platformIcon);
      }

      if (!TextUtils.isEmpty(null)) {
         builder.setLongLabel(null);
      }

      if (!TextUtils.isEmpty(null)) {
         builder.setDisabledMessage(null);
      }

      builder.setRank(0);
      if (this.extras != null) {
         builder.setExtras(this.extras);
      }

      int sdkInt = Build.VERSION.SDK_INT;
      // On older versions the extras are passed a second time after the flag is added, so the
      // builder ends up with the bundle that carries it. The field also stays non-null for later
      // builds.
      if (sdkInt >= 29) {
         builder.setLongLived(false);
      } else {
         if (this.extras == null) {
            this.extras = new PersistableBundle();
         }

         PersistableBundle bundle = this.extras;
         boolean longLived = false;
         bundle.putBoolean("extraLongLived", longLived);
         bundle = this.extras;
         builder.setExtras(bundle);
      }

      if (sdkInt >= 33) {
         // No surface is excluded (ShortcutInfoCompat's default).
         builder.setExcludedFromSurfaces(0);
      }

      ShortcutInfo shortcutInfo = builder.build();
      return shortcutInfo;
   }
}
