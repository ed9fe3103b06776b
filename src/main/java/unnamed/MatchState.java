package unnamed;

/**
 * The emoji processor's walk through the emoji trie (emoji2 EmojiProcessor.ProcessorSm), as
 * BitmapBackupManager.matchEmojiSequence steps it: state 1 is idle at the root, 2 is walking;
 * currentNode is the node reached so far, matchCount how many code points led there, flushNode the
 * node of the last complete sequence found, lastCodePoint the code point read last. The copy's
 * processor is built without the "emoji as default style" option (EmojiCompat's default, off), so
 * that branch of the library's check is not here.
 */
public final class MatchState {
    public int state = 1;
    public final GlyphTreeNode root;
    public GlyphTreeNode currentNode;
    public GlyphTreeNode flushNode;
    public int lastCodePoint;
    public int matchCount;

    public MatchState(GlyphTreeNode root) {
        this.root = root;
        this.currentNode = root;
    }

    /**
     * Back to idle at the root.
     */
    public final void reset() {
        this.state = 1;
        this.currentNode = this.root;
        this.matchCount = 0;
    }

    /**
     * Whether a one-code-point sequence counts as an emoji: the emoji is drawn as emoji by default,
     * or the code point read last was the emoji presentation selector U+FE0F (65039).
     */
    public final boolean isFlushable() {
        if (this.currentNode.data.isDefaultEmoji()) {
            return true;
        }
        return this.lastCodePoint == 65039;
    }
}
