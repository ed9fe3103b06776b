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

    /** Fails the decoding with message at the reader's position. */
    public final void fail(String message) {
        fail(this, message, 0, null, 6);
    }

    /** The token class of the next character after whitespace, without reading it (TC_EOF at the end). */
    public final byte peekNextToken() {
        CharSequence text = this.source;
        for (int pos = this.position; pos < text.length(); pos++) {
            byte tc = tokenClass(text.charAt(pos));
            if (tc != TC_WHITESPACE) {
                this.position = pos;
                return tc;
            }
        }
        this.position = text.length();
        return TC_EOF;
    }

    /** Reads the next token, which must be the character expected. */
    public final void consumeNextToken(char expected) {
        int at = this.position;
        if (consumeNextToken() != tokenClass(expected)) {
            this.position = at;
            peekNextToken();
            fail("Expected '" + expected + "'");
        }
    }

    /** Reads a comma when one comes next; whether it did. */
    public final boolean tryConsumeComma() {
        if (peekNextToken() == TC_COMMA) {
            this.position++;
            return true;
        }
        return false;
    }

    /** Whether a value (a string, a literal, an object or an array) comes next. */
    public final boolean canConsumeValue() {
        byte tc = peekNextToken();
        return tc == TC_STRING || tc == TC_OTHER || tc == TC_BEGIN_OBJ || tc == TC_BEGIN_LIST;
    }

    /** Reads the literal null when it comes next; whether it did. */
    public final boolean tryConsumeNull() {
        if (peekNextToken() != TC_OTHER) {
            return false;
        }
        int end = literalEnd(this.position);
        if (end - this.position == 4 && "null".contentEquals(this.source.subSequence(this.position, end))) {
            this.position = end;
            return true;
        }
        return false;
    }

    /** Reads a quoted string, resolving its escapes. */
    public final String consumeString() {
        if (peekNextToken() != TC_STRING) {
            fail("Expected quotation mark '\"'");
        }
        CharSequence text = this.source;
        StringBuilder out = new StringBuilder();
        int pos = this.position + 1;
        while (true) {
            if (pos >= text.length()) {
                this.position = pos;
                fail("Unexpected EOF");
            }
            char c = text.charAt(pos++);
            if (c == '"') {
                break;
            }
            if (c != '\\') {
                out.append(c);
                continue;
            }
            if (pos >= text.length()) {
                this.position = pos;
                fail("Unexpected EOF");
            }
            char e = text.charAt(pos++);
            switch (e) {
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'n': out.append('\n'); break;
                case 'r': out.append('\r'); break;
                case 't': out.append('\t'); break;
                case 'u':
                    if (pos + 4 > text.length()) {
                        this.position = pos;
                        fail("Unexpected EOF during unicode escape");
                    }
                    try {
                        out.append((char) Integer.parseInt(text.subSequence(pos, pos + 4).toString(), 16));
                    } catch (NumberFormatException ex) {
                        this.position = pos;
                        fail("Invalid unicode escape");
                    }
                    pos += 4;
                    break;
                case '"':
                case '\\':
                case '/':
                    out.append(e);
                    break;
                default:
                    this.position = pos;
                    fail("Invalid escaped char '" + e + "'");
            }
        }
        this.position = pos;
        return out.toString();
    }

    /** Reads an object key: a quoted string, or in lenient mode also a bare literal. */
    public final String consumeKeyString(boolean lenient) {
        return lenient ? consumeStringLenient() : consumeString();
    }

    /** Reads a quoted string or a bare literal (a number, true, false, null). */
    public final String consumeStringLenient() {
        byte tc = peekNextToken();
        if (tc == TC_STRING) {
            return consumeString();
        }
        if (tc != TC_OTHER) {
            fail("Expected beginning of the string, but got " + (tc == TC_EOF ? "EOF" : String.valueOf(this.source.charAt(this.position))));
        }
        int start = this.position;
        this.position = literalEnd(start);
        return this.source.subSequence(start, this.position).toString();
    }

    /** The index just after the bare literal that starts at start. */
    private int literalEnd(int start) {
        int pos = start;
        while (pos < this.source.length() && tokenClass(this.source.charAt(pos)) == TC_OTHER) {
            pos++;
        }
        return pos;
    }
}
