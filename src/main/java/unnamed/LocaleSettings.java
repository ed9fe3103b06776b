package unnamed;

/**
 * The app's server locale (see StoreFeatures.getCurrentLocale()) as the radar model reads it.
 */
public final class LocaleSettings {
    public static String currentLocale() {
        return StoreFeatures.getCurrentLocale();
    }
}
