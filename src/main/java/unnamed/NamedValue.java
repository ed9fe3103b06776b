/*
 * Pairs a non-null string key with a FileDirectory source; a null key throws.
 */
package unnamed;

public final class NamedValue {
    public final String key;
    public final FileDirectory source;
    public NamedValue(FileDirectory valueSource, String str) {
        str.getClass();
        this.key = str;
        this.source = valueSource;
    }
}
