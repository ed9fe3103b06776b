package unnamed;

/**
 * The text substitution of an annotated-text node (Compose's
 * TextAnnotatedStringNode.TextSubstitutionValue): the original text, the substitute that is shown
 * in its place while isShowingSubstitution is set, and the layout cache that measures the
 * substitute. ViewModelAction creates it (case 1), replaces its substitute text and toggles it.
 */
public final class TextSubstitution {
    public final StyledText original;
    public StyledText substitution;
    public boolean isShowingSubstitution;
    public MultiParagraphLayoutCache layoutCache;

    public TextSubstitution(StyledText original, StyledText substitution) {
        this.original = original;
        this.substitution = substitution;
    }
}
