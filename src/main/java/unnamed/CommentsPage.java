package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A page of a comments response: its comments, their commenters by hex id, whether the asking
 * user moderates, the total count and the domain the page came from.
 */
public final class CommentsPage {
    public Map commenters;
    public List comments;
    public boolean isModerator;
    public int totalComments;
    public String domain;

    public CommentsPage(int totalComments) {
        this.totalComments = totalComments;
    }
}
