package unnamed;

/**
 * The comments server's answer to a new comment (comment/new): whether it was taken, the new
 * comment's id (hex), its text rendered as HTML, and the server's message when it was refused.
 */
public final class CommentPostResult {
    public boolean success;
    public String commentHex = "";
    public String html = "";
    public String message;
}
