package unnamed;

/**
 * Compose text's LinkAnnotation.Clickable: a clickable range of an annotated string, known by its tag (id), with its link styles (TextLinkStyles, the tree's QuadTuple) and its interaction listener. Saved by RuleTable.rule6 as [id, styles]; the listener is not saved (null after restore).
 */
public final class ClickableAnnotation implements VerbatimTtsAnnotationBase {
    public final String id;
    public final QuadTuple value;
    public final Object listener;

    public ClickableAnnotation(String id, QuadTuple value, Object listener) {
        this.id = id;
        this.value = value;
        this.listener = listener;
    }

    public ClickableAnnotation(String id, QuadTuple value) {
        this(id, value, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickableAnnotation)) {
            return false;
        }
        ClickableAnnotation that = (ClickableAnnotation) other;
        return this.id.equals(that.id) && java.util.Objects.equals(this.value, that.value)
                && java.util.Objects.equals(this.listener, that.listener);
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        result = (result + (this.value != null ? this.value.hashCode() : 0)) * 31;
        return result + (this.listener != null ? this.listener.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LinkAnnotation.Clickable(tag=" + this.id + ')';
    }
}
