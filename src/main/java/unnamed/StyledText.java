package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Text with annotated ranges (Compose's AnnotatedString): annotations are Range items whose item
 * is a VerbatimTtsAnnotationBase (span or paragraph style, string, URL or speech annotation);
 * paragraphRanges are the ranges of paragraph styles, null when there are none.
 */
public final class StyledText {
    public final String text;
    public final List annotations;
    public final List paragraphRanges;

    public StyledText(String text, List annotations) {
        this.text = text;
        this.annotations = annotations == null || annotations.isEmpty() ? null : annotations;
        ArrayList paragraphs = null;
        if (this.annotations != null) {
            for (Object annotation : this.annotations) {
                if (((Range) annotation).item instanceof ParagraphStyle) {
                    if (paragraphs == null) {
                        paragraphs = new ArrayList();
                    }
                    paragraphs.add(annotation);
                }
            }
        }
        this.paragraphRanges = paragraphs;
    }

    public StyledText(String text) {
        this(text, null);
    }

    @Override
    public final String toString() {
        return text;
    }
}
