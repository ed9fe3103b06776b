package unnamed;

/**
 * Loads the emoji metadata and reports it to a callback (the role of EmojiCompat's metadata repo
 * loader): FontRequestLoader.
 */
public interface MetadataLoader {
    void load(FontMetadataCallback callback);
}
