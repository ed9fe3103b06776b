/*
 * Static wrappers that each forward to one Android framework call. They read this app's package
 * info, do a typed Parcelable lookup, query accessibility nodes, set a shortcut's surface
 * exclusion and set a text layout's line-break style.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AndroidCompat3 {
    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // A flags value of 0 asks for the package info with no extra fields; if the package is
        // unknown, NameNotFoundException goes to the caller.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
    }

    public static Object getParcelableCompat(Bundle bundle, String key) {
        // The typed lookup returns null when the key is absent or its value is not an
        // ActivityResult.
        return bundle.getParcelable(key, androidx.activity.result.ActivityResult.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isTextSelectable();
    }

    public static void excludeFromSurfaces(ShortcutInfo.Builder builder) {
        // The argument is a bit mask of surfaces, so 0 excludes the shortcut from none of them.
        builder.setExcludedFromSurfaces(0);
    }

    public static final void applyLineBreak(StaticLayout.Builder builder, int i, int i2) {
        // i becomes the line-break style and i2 the word style, both as LineBreakConfig constants.
        builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(i).setLineBreakWordStyle(i2).build());
    }
}
