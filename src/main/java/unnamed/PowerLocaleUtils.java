package unnamed;

import android.os.LocaleList;
import android.os.PowerManager;

import java.util.Locale;

/**
 * Thin wrappers around platform calls.
 */
public abstract class PowerLocaleUtils {

    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    /** Whether two locale lists hold the same locales in the same order (LocaleList.equals). */
    public static boolean isSameLocaleList(LocaleList a, LocaleList b) {
        return a.equals(b);
    }

    public static boolean isPowerSaveMode(PowerManager manager) {
        return manager.isPowerSaveMode();
    }
}
