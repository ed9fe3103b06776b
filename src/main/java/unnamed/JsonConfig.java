package unnamed;

/**
 * The settings of a JSON format (kotlinx.serialization's JsonConfiguration), fixed when the format
 * is built. The argument order follows JsonConfiguration's with the flags this copy lacks left out;
 * its only caller, the default format, passes kotlinx's defaults. The last flag is read
 * as includeInputInErrors (the input text is quoted in decoding errors).
 */
public final class JsonConfig {
    public final boolean ignoreUnknownKeys;
    public final boolean isLenient;
    public final boolean allowStructuredMapKeys;
    public final boolean prettyPrint;
    public final boolean explicitNulls;
    /** The text one level of pretty-printed output is indented by. */
    public final String indent;
    public final String classDiscriminator;
    public final boolean allowSpecialFloatingPointValues;
    public final boolean useAlternativeNames;
    public final DiscriminatorMode discriminatorMode;
    public final boolean includeInputInErrors;

    public JsonConfig(boolean ignoreUnknownKeys, boolean isLenient, boolean allowStructuredMapKeys,
                      boolean prettyPrint, boolean explicitNulls, String indent, String classDiscriminator,
                      boolean allowSpecialFloatingPointValues, boolean useAlternativeNames,
                      DiscriminatorMode discriminatorMode, boolean includeInputInErrors) {
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.isLenient = isLenient;
        this.allowStructuredMapKeys = allowStructuredMapKeys;
        this.prettyPrint = prettyPrint;
        this.explicitNulls = explicitNulls;
        this.indent = indent;
        this.classDiscriminator = classDiscriminator;
        this.allowSpecialFloatingPointValues = allowSpecialFloatingPointValues;
        this.useAlternativeNames = useAlternativeNames;
        this.discriminatorMode = discriminatorMode;
        this.includeInputInErrors = includeInputInErrors;
    }
}
