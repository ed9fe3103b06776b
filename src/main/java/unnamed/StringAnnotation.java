/*
 * Wraps one string as an annotation value. Equality and hashing use that string alone, and
 * toString joins a prefix, the value and a closing parenthesis.
 */
package unnamed;

public final class StringAnnotation
        implements VerbatimTtsAnnotationBase {
    public final String value;

    public StringAnnotation(String value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean equals(Object another) {
        if (another instanceof StringAnnotation) {
            String val = ((StringAnnotation)another).value;
            // value must be non-null, since equals and hashCode call methods on it.
            if (this.value.equals(val)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.joinWithChar(')', "StringAnnotation(value=", this.value);
    }
}
