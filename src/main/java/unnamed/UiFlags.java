package unnamed;

/**
 * Process-wide UI flags. localeChanged is set when LocaleManager switches the app's locale
 * (for screens built before the switch to rebuild their texts); nothing in the tree reads it yet.
 */
public abstract class UiFlags {
    public static boolean localeChanged;
}
