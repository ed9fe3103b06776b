package unnamed;

/**
 * One emoji of the emoji font's metadata (emoji2's TypefaceEmojiRasterizer): its index in the
 * metadata list of the repository (MultiPanelController kind 9).
 */
public final class GlyphEntry {
    public final MultiPanelController repository;
    public final int index;
    /**
     * What is known about drawing it (emoji2's cache state): bits 0-1 whether the font has a glyph
     * for it (set by the processor), bit 2 (4) marks it excluded, so it is left as text.
     */
    public int cacheFlags;

    public GlyphEntry(MultiPanelController repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    /**
     * The emoji's metadata item; field 4 is its id, field 16 its code points.
     */
    public final GlyphMetadataTable getMetadataItem() {
        return ((GlyphMetadataTable) repository.first).item(6, index);
    }

    public final int getCodepointAt(int i) {
        return getMetadataItem().intAt(16, i);
    }

    /**
     * Whether the emoji is drawn in emoji style by default (emoji2's isDefaultEmoji: the metadata
     * item's emojiStyle, field 6, a boolean byte; false when absent).
     */
    public final boolean isDefaultEmoji() {
        GlyphMetadataTable item = getMetadataItem();
        int offset = item.fieldOffset(6);
        return offset != 0 && item.getBuffer().get(offset + item.getPosition()) != 0;
    }
}
