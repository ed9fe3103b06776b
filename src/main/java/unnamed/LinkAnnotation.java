package unnamed;

/**
 * Compose text's LinkAnnotation.Url: a link range of an annotated string: the url (id), its link styles (TextLinkStyles, the tree's QuadTuple) and its interaction listener. Saved by RuleTable.rule5 as [url, styles]; the listener is not saved (null after restore).
 */
public final class LinkAnnotation implements VerbatimTtsAnnotationBase {
    public final String id;
    public final QuadTuple value;
    public final Object listener;

    public LinkAnnotation(String id, QuadTuple value, Object listener) {
        this.id = id;
        this.value = value;
        this.listener = listener;
    }

    public LinkAnnotation(String id, QuadTuple value) {
        this(id, value, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkAnnotation)) {
            return false;
        }
        LinkAnnotation that = (LinkAnnotation) other;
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
        return "LinkAnnotation.Url(url=" + this.id + ')';
    }
}
