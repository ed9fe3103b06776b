package unnamed;

/**
 * The failure to parse a date-time text (kotlinx-datetime's DateTimeFormatException): an
 * unchecked IllegalArgumentException with the message of the parse.
 */
public class InstantParseException extends IllegalArgumentException {
    public InstantParseException(String message) {
        super(message);
    }
}
