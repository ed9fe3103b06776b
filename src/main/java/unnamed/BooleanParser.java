package unnamed;

/**
 * The JSON string escapes (kotlinx serialization's StringOps): for each char below 93,
 * escapeMarkers holds 0 when it is written as it is, 1 when escapeSymbols holds its whole
 * replacement (the control chars as backslash-u and four hex digits), or else the char that
 * follows a backslash; escapeSymbols holds the escaped text of every char that needs one.
 */
public final class BooleanParser {
    public static final String[] escapeSymbols;
    public static final byte[] escapeMarkers;

    static {
        String[] symbols = new String[93];
        for (int c = 0; c <= 0x1f; c++) {
            symbols[c] = "\\u" + toHexChar(c >> 12) + toHexChar(c >> 8) + toHexChar(c >> 4) + toHexChar(c);
        }
        symbols['"'] = "\\\"";
        symbols['\\'] = "\\\\";
        symbols['\t'] = "\\t";
        symbols['\b'] = "\\b";
        symbols['\n'] = "\\n";
        symbols['\r'] = "\\r";
        symbols[0x0c] = "\\f";
        escapeSymbols = symbols;

        byte[] markers = new byte[93];
        for (int c = 0; c <= 0x1f; c++) {
            markers[c] = 1;
        }
        markers['"'] = (byte) '"';
        markers['\\'] = (byte) '\\';
        markers['\t'] = (byte) 't';
        markers['\b'] = (byte) 'b';
        markers['\n'] = (byte) 'n';
        markers['\r'] = (byte) 'r';
        markers[0x0c] = (byte) 'f';
        escapeMarkers = markers;
    }

    private BooleanParser() {
    }

    private static char toHexChar(int i) {
        int d = i & 0xf;
        return d < 10 ? (char) (d + '0') : (char) (d - 10 + 'a');
    }

    /**
     * Appends the value as a quoted JSON string, each char that needs it replaced by its escape.
     */
    public static void printQuoted(StringBuilder builder, String value) {
        builder.append('"');
        int lastPos = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < escapeSymbols.length && escapeSymbols[c] != null) {
                builder.append(value, lastPos, i);
                builder.append(escapeSymbols[c]);
                lastPos = i + 1;
            }
        }
        if (lastPos != 0) {
            builder.append(value, lastPos, value.length());
        } else {
            builder.append(value);
        }
        builder.append('"');
    }
}
