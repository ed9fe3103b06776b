package unnamed;

import java.util.ArrayList;

/**
 * The right-to-left layout of a text field (made when the UI runs right to left): its own glyph
 * container in the field, the line starts and widths, the direction runs and the glyph views that
 * TextField's layout fills.
 */
public final class RtlTextLayout {
    public final TextField owner;
    public final GroupActor container = new GroupActor();
    public final ArrayList lineWidths = new ArrayList();
    public final ArrayList lineStarts = new ArrayList();
    public final ArrayList glyphViews = new ArrayList();
    public final ArrayList runs = new ArrayList();
    public final LineRange range = new LineRange();
    public String text;

    public RtlTextLayout(TextField owner) {
        this.owner = owner;
        owner.addChild(this.container);
    }

    /** Letters of the joining scripts (Arabic, Syriac), which are drawn shaped as whole groups. */
    public static boolean needsShaping(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.ARABIC
                || block == Character.UnicodeBlock.ARABIC_SUPPLEMENT
                || block == Character.UnicodeBlock.ARABIC_EXTENDED_A
                || block == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_A
                || block == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_B
                || block == Character.UnicodeBlock.SYRIAC;
    }
}
