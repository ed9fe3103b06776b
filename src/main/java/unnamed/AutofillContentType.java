package unnamed;

import java.util.Set;

/**
 * The kind of content an input field holds for autofill (Compose's ContentType on Android,
 * AndroidContentType): the set of Android autofill hint names, such as "password" or
 * "emailAddress". Two types are equal when they hold the same hints.
 */
public final class AutofillContentType {
    public final Set<String> contentHints;

    public AutofillContentType(Set<String> contentHints) {
        this.contentHints = contentHints;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof AutofillContentType && this.contentHints.equals(((AutofillContentType) other).contentHints);
    }

    @Override
    public int hashCode() {
        return this.contentHints.hashCode();
    }

    @Override
    public String toString() {
        return "AutofillContentType(contentHints=" + this.contentHints + ')';
    }
}
