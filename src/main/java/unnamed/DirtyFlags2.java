/*
 * Mutable invalidation flags (all, size and mist) plus a WeatherChangeFlags delta, with a
 * multi-line margin-trimmed toString for logs.
 */
package unnamed;

public final class DirtyFlags2 {
    public boolean all;
    public WeatherChangeFlags contextDelta;
    public boolean mist;
    public boolean size;

    @Override
    public final String toString() {
        return StringMargins.trimMarginIndent("\n            all=" + this.all + "\n            size=" + this.size + "\n            mist=" + this.mist + "\n            contextDelta...\n            " + this.contextDelta + "\n            ");
    }
}
