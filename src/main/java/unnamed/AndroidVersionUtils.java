/*
 * Reports whether the device runs a pre-release build whose codename is at or past a given
 * codename. Class setup queries SDK extension versions on API 30 and later, while FEATURE_LEVEL
 * stays 0.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

public abstract class AndroidVersionUtils {
    public static final int FEATURE_LEVEL;

    static {
        FEATURE_LEVEL = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(30);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(31);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(33);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(1000000);
        }
    }

    public static final boolean isCodenameAtLeast(String target) {
        String codename = Build.VERSION.CODENAME;
        codename.getClass();
        // A release build reports "REL" and always gets false, whatever the target.
        if (!"REL".equals(codename)) {
            String upperCase = codename.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            // Only BAKLAVA gets a rank, 0, compared without regard to case; any other codename
            // stays unranked.
            Integer codenameRank = upperCase.equals("BAKLAVA") ? 0 : null;
            String upperCase2 = target.toUpperCase(Locale.ROOT);
            upperCase2.getClass();
            Integer targetRank = upperCase2.equals("BAKLAVA") ? 0 : null;
            if (codenameRank == null || targetRank == null) {
                // When both are unranked, plain string order decides: codename "CC" against target
                // "BB" gives true. When only one is ranked, the result is true only if the device
                // codename is the ranked one.
                if (codenameRank == null && targetRank == null) {
                    String upperCase3 = codename.toUpperCase(Locale.ROOT);
                    upperCase3.getClass();
                    String upperCase4 = target.toUpperCase(Locale.ROOT);
                    upperCase4.getClass();
                    if (upperCase3.compareTo(upperCase4) >= 0) {
                        return true;
                    }
                    return false;
                }
                return codenameRank != null;
            }
            // Both ranked can only mean both are BAKLAVA, so 0 < 0 fails and the result is true.
            if (codenameRank.intValue() < targetRank.intValue()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public AndroidVersionUtils() {
    }
}
