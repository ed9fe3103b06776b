package unnamed;

/**
 * A request to open a screen: its request code (flags) and the extras (type) that go with the
 * intent. Handlers remap the code on a copy, so the sender's request stays as it was.
 */
public final class ErrorMessage {
    public int flags;
    public final PreferenceStore type;

    public ErrorMessage(int flags, PreferenceStore type) {
        this.flags = flags;
        this.type = type;
    }

    /** The same request code and the same extras. */
    public final ErrorMessage copy() {
        return new ErrorMessage(this.flags, this.type);
    }
}
