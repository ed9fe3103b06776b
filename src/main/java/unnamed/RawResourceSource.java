package unnamed;

/**
 * The app's own raw resources (R.raw), as the resource provider that LocalizationLoader hands to
 * LocaleResourceLoader, which reads the locale tables from them.
 */
public final class RawResourceSource extends PhotoSource {
    public static final RawResourceSource INSTANCE = new RawResourceSource();

    private RawResourceSource() {
    }
}
