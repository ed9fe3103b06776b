package unnamed;

import java.util.HashMap;

/**
 * The glyphs of one text style in a font manager (SelectionHolder.cache): the paint that draws
 * them (a LanternController in its glyph role) and the glyphs made so far, each drawn and put in
 * the font texture on first use.
 */
public final class StyleGlyphs {
    public final SelectionHolder context;
    public final TextStyle style;
    public final LanternController paintHolder;
    public final LanternController holder;
    public final ShapedGlyphs shapedGlyphs;
    public final HashMap glyphs = new HashMap();
    /** The glyphs as the stage's dispose reads them: char to tile. */
    public final HashMap textures = glyphs;

    public StyleGlyphs(SelectionHolder context, TextStyle style) {
        this.context = context;
        this.style = style;
        this.paintHolder = new LanternController(context, style);
        this.holder = this.paintHolder;
        this.shapedGlyphs = new ShapedGlyphs(this);
    }

    public final Glyph getGlyph(char c) {
        Character key = Character.valueOf(c);
        Glyph glyph = (Glyph) this.glyphs.get(key);
        if (glyph == null) {
            glyph = makeGlyph(this.paintHolder.renderGlyph(c));
            this.glyphs.put(key, glyph);
        }
        return glyph;
    }

    public final Glyph makeGlyph(GlyphBitmap bitmap) {
        Cell cell = this.paintHolder.reserveGlyph(bitmap);
        return new Glyph(bitmap.bitmap, cell, bitmap.offsetX, bitmap.offsetY, bitmap.advance);
    }
}
