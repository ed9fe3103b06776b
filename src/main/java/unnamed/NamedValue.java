package unnamed;

public final class NamedValue {
    public final String key;
    public final ValueSource source;
    /**
     * Throws NullPointerException for a null key; the source may be null.
     */
    public NamedValue(ValueSource valueSource, String str) {
        str.getClass();
        this.key = str;
        this.source = valueSource;
    }
}
