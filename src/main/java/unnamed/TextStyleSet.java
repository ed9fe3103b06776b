/*
 * Holds four settable font interpolators for regular, bold, italic and bold-italic text; each
 * starts null.
 */
package unnamed;

public final class TextStyleSet extends Platform {
    public FloatInterpolator regularFont;
    public FloatInterpolator boldFont;
    public FloatInterpolator italicFont;
    public FloatInterpolator boldItalicFont;

    public TextStyleSet() {
        super(0);
    }
}
