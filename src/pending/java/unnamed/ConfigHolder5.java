package unnamed;

public abstract class ConfigHolder5 {
    /**
     * Shared default config entry, built once when the class loads.
     */
    public static final KeyedContent defaultConfig = new KeyedContent(-1759434350, ContentLambda.INSTANCE, false);
}
