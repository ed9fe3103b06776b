/*
 * Value holder for a verbatim string: equality and hash code depend only on that string, and
 * toString renders it as VerbatimTtsAnnotation(verbatim=...).
 */
package unnamed;

public final class VerbatimTtsAnnotation implements VerbatimTtsAnnotationBase {

    public final String verbatim;

    public VerbatimTtsAnnotation(String str) {
        this.verbatim = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // verbatim must be non-null, since equals and hashCode call methods on it directly.
            return (obj instanceof VerbatimTtsAnnotation) && this.verbatim.equals(((VerbatimTtsAnnotation) obj).verbatim);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.appendAndClose(new StringBuilder("VerbatimTtsAnnotation(verbatim="), this.verbatim, ')');
    }
}
