package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * The layout cache of a plain-string text node (Compose's ParagraphLayoutCache, the String twin of
 * MultiParagraphLayoutCache), reduced to what its callers read: the text parameters the substitution
 * lambda (ConfigUpdateFunction) copies in, the density, the last measured paragraph with its
 * intrinsics, layout direction, constraints and size, and the markDirty/setDensity pair that drops
 * those measurements when an input changes.
 */
public final class TextLayoutCache {
    public String text;
    public TextStyleSpec style;
    public FontResolver fontResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;

    public UnitConverter density;
    /** The density and font scale of {@link #density}, packed as MultiParagraphLayoutCache.lastDensity. */
    public long lastDensity = InlineDensity.UNSPECIFIED;
    /** Two bits per change, as MultiParagraphLayoutCache.history: 1 density, 2 text/style. */
    public long stateFlags;

    /** The last measured paragraph (AndroidParagraph), null until measured or after markDirty. */
    public TextLayoutHolder paragraph;
    /** The paragraph intrinsics it was measured with. */
    public PlatformParagraphIntrinsics intrinsics;
    /** The layout direction the intrinsics were made for. */
    public LayoutDirection direction;
    /** The constraints of the last layout (Compose's prevConstraints; starts as fixed(0, 0)). */
    public long constraints = PackedConstraints.create(0, 0, 0, 0);
    /** The packed int size of the last layout. */
    public long layoutSize;
    public boolean didOverflow;

    public TextLayoutCache(String text, TextStyleSpec style, FontResolver fontResolver, int overflow, boolean softWrap, int maxLines, int minLines) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    /**
     * Takes a new density; the first one is only stored, a different one (by packed density and font
     * scale) or null also drops the measured layout, as MultiParagraphLayoutCache.updateDensity.
     */
    public final void setDensity(UnitConverter density) {
        UnitConverter previous = this.density;
        long packed = density != null ? InlineDensity.pack(density.getScale(), density.getUnitSize()) : InlineDensity.UNSPECIFIED;
        if (previous == null) {
            this.density = density;
            this.lastDensity = packed;
            return;
        }
        if (density != null && this.lastDensity == packed) {
            return;
        }
        this.density = density;
        this.lastDensity = packed;
        this.stateFlags = this.stateFlags << 2 | 1L;
        markDirty();
    }

    /**
     * Forgets the measured paragraph, its intrinsics and direction, and resets the last constraints
     * and size, so the next layout measures again.
     */
    public final void markDirty() {
        this.paragraph = null;
        this.intrinsics = null;
        this.direction = null;
        this.constraints = PackedConstraints.create(0, 0, 0, 0);
        this.layoutSize = 0L;
        this.didOverflow = false;
    }
}
