package unnamed;

/**
 * The line reader that a stored response (WidgetState) is read back from: the UTF-8 lines of an
 * okio source, each ending in a newline.
 */
public final class TextSource {
    public final okio.BufferedSource source;

    public TextSource(okio.BufferedSource source) {
        this.source = source;
    }

    /** The next line without its newline; fails when no newline comes within limit bytes. */
    public final String readLine(long limit) {
        try {
            return this.source.readUtf8LineStrict(limit);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
