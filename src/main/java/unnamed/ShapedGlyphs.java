package unnamed;

import java.util.HashMap;

/**
 * Glyphs for runs of letters that are shaped together (joined scripts in right-to-left text):
 * each run is drawn as one image, cached by its text.
 */
public final class ShapedGlyphs {
    public final StyleGlyphs glyphs;
    public final HashMap runs = new HashMap();

    public ShapedGlyphs(StyleGlyphs glyphs) {
        this.glyphs = glyphs;
    }

    public final Glyph getGlyph(String text) {
        Glyph glyph = (Glyph) this.runs.get(text);
        if (glyph == null) {
            glyph = this.glyphs.makeGlyph(this.glyphs.paintHolder.renderGlyph(text));
            this.runs.put(text, glyph);
        }
        return glyph;
    }
}
