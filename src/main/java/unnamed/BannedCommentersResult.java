package unnamed;

import java.util.List;

/**
 * The comments server's reply to the banned-commenters request (CommentBanViewModel
 * .fetchBannedCommenters): its "success" flag and the "bannedCommenters" list, parsed into
 * BlockedCommenter entries. Plain fields, set by the parser.
 */
public final class BannedCommentersResult {
    public List<BlockedCommenter> commenters;
    public boolean success;
}
