package unnamed;

/**
 * One comment of a comments response, as the server sends it (parseCommentsResponse fills it).
 */
public final class Comment {
    public String commenterHex = "";
    public String commentHex = "";
    public String parentHex = "root";
    public String markdown = "";
    public String html = "";
    public String creationDate = "";
    public int repliesCount;
    public int direction;
    public int score;
    // The moderation state the server gives (e.g. "approved", "unapproved", "flagged").
    public String state = "";
}
