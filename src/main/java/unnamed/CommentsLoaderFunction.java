/*
 * Completion callbacks that copy a DownloadRootCommentsTask result into a CommentsRepository,
 * selected by kind. Kind 0 replaces the cached root comments with a fresh list and records the
 * total and moderator flag. Kind 1, which the two-argument constructor always picks, only syncs
 * the moderator flag, and only when the task did not succeed. Any other kind appends a further
 * page to the cache. The shared FlagAndCount object holds the moderator flag and total count that
 * these branches update.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rs.core.MpLoggerKt;

public final class CommentsLoaderFunction implements ScopeInitializer {
    public final int kind;
    public final DownloadRootCommentsTask result;
    public final CommentsRepository commentsCache;

    public CommentsLoaderFunction(DownloadRootCommentsTask result, CommentsRepository commentsCache) {
        kind = 1;
        this.result = result;
        this.commentsCache = commentsCache;
    }

    public CommentsLoaderFunction(CommentsRepository commentsCache, DownloadRootCommentsTask result, int kind) {
        this.kind = kind;
        this.commentsCache = commentsCache;
        this.result = result;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                // The worker is cleared before any checks, so it is null afterwards even when the
                // result carries no page.
                commentsCache.worker = null;
                FlagAndCount state = commentsCache.countState;
                CommentsPage page = result.commentsResult;
                // Nothing is changed unless both the page and the root list are present.
                if (page != null && result.rootComments != null) {
                    // The moderator flag is synced only when a commenter is set; the count below
                    // is updated either way.
                    if (commentsCache.commenter != null) {
                        boolean current = state.flag;
                        boolean moderator = page.isModerator;
                        if (current != moderator) {
                            state.flag = moderator;
                            MpLoggerKt.p("Comments::".concat("CommentsRepository"), "requestCommentsAsync: isModerator=" + moderator);
                        }
                    }

                    state.count = page.totalComments;
                    List items = result.rootComments;
                    if (items != null) {
                        // A new ArrayList holds the items, so later appends in the paging branch
                        // go to the repository's own list.
                        commentsCache.comments = new ArrayList((Collection) items);
                        commentsCache.signedIn = true;
                    } else {
                        throw new IllegalStateException("Required value was null.");
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                FlagAndCount state = commentsCache.countState;
                // The flag is taken from the page only when isSuccess() is false; a successful
                // result leaves it as it was.
                if (!result.isSuccess()) {
                    CommentsPage page = result.commentsResult;
                    if (page != null) {
                        boolean moderator = page.isModerator;
                        if (moderator != state.flag) {
                            MpLoggerKt.p("Comments::".concat("CommentsRepository"), "updateModeratorStatus: isModerator=" + moderator);
                            state.flag = page.isModerator;
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                commentsCache.worker = null;
                FlagAndCount state = commentsCache.countState;
                if (result.isSuccess()) {
                    CommentsPage page = result.commentsResult;
                    if (page != null) {
                        List items = result.rootComments;
                        if (items != null) {
                            // The total is stored before the check below, so it changes even when
                            // that check throws.
                            state.count = page.totalComments;
                            // The page is appended when it is empty or its last item differs from
                            // the cached last item; e.g. cache [a, b] with page [b] throws, while
                            // page [c, d] yields [a, b, c, d]. With an empty cache the cached last
                            // item is null.
                            if (items.isEmpty() || !Checks.equalsNullSafe(kotlin.collections.CollectionsKt.lastOrNull((List) commentsCache.comments), items.get(items.size() - 1))) {
                                commentsCache.comments.addAll((Collection) items);
                                String message = "requestCommentsWithPaging: total cached items count=" + commentsCache.comments.size() + " of " + state.count;
                                MpLoggerKt.p("Comments::".concat("CommentsRepository"), message);
                            } else {
                                throw new IllegalStateException("Check failed.");
                            }
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
