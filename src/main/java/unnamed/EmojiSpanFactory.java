package unnamed;

/**
 * The emoji processor's span factory (emoji2 EmojiCompat.SpanFactory, whose default makes a
 * TypefaceEmojiSpan - here GlyphSpan - for an emoji). The processor copy (BitmapBackupManager
 * kind 13) only keeps it; no code in the tree asks it for a span, so it declares no member.
 */
public interface EmojiSpanFactory {
}
