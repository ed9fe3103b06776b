/*
 * Value object wrapping a URL string: equality and hash code depend only on the URL, and toString
 * gives UrlAnnotation(url=...).
 */
package unnamed;

public final class UrlAnnotation implements VerbatimTtsAnnotationBase {
    public final String url;

    public UrlAnnotation(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) return true;

        // url is dereferenced here and in hashCode, so it must not be null.
        if ((obj instanceof UrlAnnotation) && this.url.equals(((UrlAnnotation) obj).url)) return true;

        return false;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.appendAndClose(new StringBuilder("UrlAnnotation(url="), this.url, ')');
    }
}
