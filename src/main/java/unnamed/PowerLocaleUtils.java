package unnamed;

import android.os.PowerManager;

import java.util.Locale;

/**
 * Thin wrappers around platform calls.
 */
public abstract class PowerLocaleUtils {

    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    public static boolean isPowerSaveMode(PowerManager manager) {
        return manager.isPowerSaveMode();
    }
}
