/*
 * An IllegalArgumentException subtype that only hands its message to the superclass.
 */
package unnamed;

public final class ArgumentException extends IllegalArgumentException {
    public ArgumentException(String detailMessage) {
        super(detailMessage);
    }
}
