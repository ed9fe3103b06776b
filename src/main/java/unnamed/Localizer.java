package unnamed;

/**
 * The translation of a UI string into the current locale (LocaleManager.translate) under the names
 * that the tasks' Kotlin code calls.
 */
public final class Localizer {
    private Localizer() {
    }

    public static String get(String key) {
        return LocaleManager.translate(key);
    }

    public static String translate(String key) {
        return LocaleManager.translate(key);
    }

    /** The translation of key with its {n} placeholders filled from arguments. */
    public static String format(String key, String... arguments) {
        return LocaleManager.format(key, arguments);
    }

    /** The translated title of the settings screen. */
    public static String settingsTitle() {
        return LocaleManager.getSettingsText();
    }
}
