package unnamed;

/**
 * An emoji font config (emoji2's font request config): loader is its metadata loader (a
 * MetadataLoader, FontRequestLoader for a font provider).
 */
public final class FontConfig {
    public final Object loader;

    public FontConfig(Object loader) {
        this.loader = loader;
    }
}
