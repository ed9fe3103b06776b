package unnamed;

/**
 * Failure handed to a future whose completer went away, its message naming the completer's tag;
 * kind tells the uses of this exception apart.
 */
public final class TaggedException extends Throwable {
    public final int kind;

    public TaggedException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
