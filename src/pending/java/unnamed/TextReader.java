package unnamed;

import kotlinx.serialization.json.internal.JsonDecodingException;

/**
 * The reader of a JSON text for the tree's Json format (kotlinx's StringJsonLexer): source is the
 * text and position the index of the next character to read.
 */
public final class TextReader {
    public static final byte TC_OTHER = 0, TC_STRING = 1, TC_STRING_ESC = 2, TC_WHITESPACE = 3, TC_COMMA = 4, TC_COLON = 5,
            TC_BEGIN_OBJ = 6, TC_END_OBJ = 7, TC_BEGIN_LIST = 8, TC_END_LIST = 9, TC_EOF = 10, TC_INVALID = 127;

    public final CharSequence source;
    public int position;

    public TextReader(String source) {
        this.source = source;
    }

    /**
     * The token class of a character: whitespace, a structural character, a quote, or any other.
     */
    public static byte tokenClass(char c) {
        switch (c) {
            case '\t':
            case '\n':
            case '\r':
            case ' ':
                return TC_WHITESPACE;
            case '"':
                return TC_STRING;
            case '\\':
                return TC_STRING_ESC;
            case ',':
                return TC_COMMA;
            case ':':
                return TC_COLON;
            case '{':
                return TC_BEGIN_OBJ;
            case '}':
                return TC_END_OBJ;
            case '[':
                return TC_BEGIN_LIST;
            case ']':
                return TC_END_LIST;
            default:
                return c < 0x20 ? TC_INVALID : TC_OTHER;
        }
    }

    /**
     * Skips whitespace and reads the next character: its token class, or TC_EOF at the end.
     */
    public final byte consumeNextToken() {
        CharSequence text = this.source;
        int pos = this.position;
        while (pos < text.length()) {
            byte tc = tokenClass(text.charAt(pos++));
            if (tc != TC_WHITESPACE) {
                this.position = pos;
                return tc;
            }
        }
        this.position = text.length();
        return TC_EOF;
    }

    /**
     * Fails the decoding with message at position (the reader's position where bit 1 of mask is
     * set) and hint (none where bit 2 is set), showing the input around it.
     */
    public static void fail(TextReader reader, String message, int position, String hint, int mask) {
        int at = (mask & 2) != 0 ? reader.position : position;
        String theHint = (mask & 4) != 0 ? null : hint;
        throw new JsonDecodingException(JsonErrors.formatMessage(at, message, null, theHint, JsonErrors.shortenInput(reader.source, at).toString()));
    }
}
