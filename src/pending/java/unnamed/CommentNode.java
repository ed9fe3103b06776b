package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment of a landscape's comment tree: its commenter, id (hex), text, votes and state, its
 * depth in the tree and its replies (children).
 */
public final class CommentNode {
    public CommenterInfo commenter;
    public String commentHex;
    public CharSequence text;
    public int score;
    public String state;
    public String authorName;
    public String source;
    public int depth;
    public List<CommentNode> children = new ArrayList<>();
    public int likeCount;
    public int giftCount;
    public boolean showReply;

    // The id (hex) and the replies under the names the repository uses.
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
}
