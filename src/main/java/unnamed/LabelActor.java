package unnamed;

/**
 * A text label: a TextField in one style, drawn with a stage's font manager.
 */
public final class LabelActor extends TextField {
    public LabelActor(SelectionHolder font, TextStyle style) {
        super(font, style);
    }
}
