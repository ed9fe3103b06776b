package unnamed;

/**
 * The server's reply to a comment vote: whether it succeeded, and its message ("" when none).
 */
public final class ListItemResult {
    public boolean success;
    public String message;
}
