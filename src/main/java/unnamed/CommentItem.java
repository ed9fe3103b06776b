package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment of a landscape's comment tree: its author, id (hex), text, likes and state, its
 * depth in the tree and its replies (children). The comments' views name it CommentItem; the
 * repository's comments are CommentNodes (the same comment).
 */
public class CommentItem {
    public CommenterInfo author;
    public String commentHex;
    public CharSequence text;
    public String state;
    public String authorName;
    public String source;
    public int depth;
    public List<CommentNode> children = new ArrayList<>();
    // The comment's score on the server: the number of its likes.
    public int likeCount;
    public int giftCount;
    public boolean showReply;
    // The number of replies that the server reports, loaded or not.
    public int replyCount;
    // The author is shown under the app's own name.
    public boolean highlighted;
    // The user's own like: 1 liked, 0 not.
    public int liked;

    // The id (hex), the replies, the author and the score under the names the repository uses.
    public final String getHex() {
        return this.commentHex;
    }

    public final void setHex(String hex) {
        this.commentHex = hex;
    }

    public final List<CommentNode> getReplies() {
        return this.children;
    }

    public final void setReplies(List<CommentNode> replies) {
        this.children = replies;
    }

    public final CommenterInfo getCommenter() {
        return this.author;
    }

    public final void setCommenter(CommenterInfo commenter) {
        this.author = commenter;
    }

    public final int getScore() {
        return this.likeCount;
    }

    public final void setScore(int score) {
        this.likeCount = score;
    }
}
