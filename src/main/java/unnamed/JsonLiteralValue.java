/*
 * Holds a JSON literal as its text plus a flag for whether it is a string; it compares by both and
 * prints quotes only when it is a string.
 */
package unnamed;

public final class JsonLiteralValue {
    public final boolean isString;
    public final String content;

    public JsonLiteralValue(Object body, boolean isString) {
        this.isString = isString;
        // The body is turned into text at once, so it must be non-null and later changes to it are
        // not seen.
        this.content = body.toString();
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            boolean z = false;
            if (obj == null) {
                return false;
            } else {
                // Exact class match: an instance of any other class is unequal.
                boolean equals = JsonLiteralValue.class.equals(obj.getClass());
                if (!equals) {
                    return false;
                } else {
                    JsonLiteralValue other = (JsonLiteralValue) obj;
                    if (this.isString == other.isString && Checks.equalsNullSafe(this.content, other.content)) {
                        z = true;
                    }

                    return z;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, so equal values always
        // hash alike.
        int flagValue = this.isString ? 1231 : 1237;
        return this.content.hashCode() + ((flagValue) * 31);
    }

    @Override
    public final String toString() {
        String text = this.content;
        if (this.isString) {
            StringBuilder builder = new StringBuilder();
            // Strings go through printQuoted; other literals print raw.
            BooleanParser.printQuoted(builder, text);
            String quoted = builder.toString();
            return quoted;
        } else {
            return text;
        }
    }
}
