/*
 * Requests one page of root comments for a landscape: doInit, which must run on the main thread,
 * checks the page arguments, builds a paged request for the landscape's comment path and posts it
 * as JSON to the comments server's root-comments URL with the server's base headers. The upload
 * runs as a child of this composite task, and a kind-6 DispatchCallback listens on its finish
 * signal.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.commento.CommentsServer;

public final class DownloadRootCommentsTask extends CompositeTask {
    public final String sortType;
    public final String landscapeId;
    public final int page;
    public final int pageSize;
    // The downloaded page and its root comments as a tree; DispatchCallback kinds 6 and 7 set them.
    public CommentsPage commentsResult;
    public final String sortOrder;
    public List rootComments;

    public DownloadRootCommentsTask(String sortType, int page, int pageSize, String landscapeId) {
        this.sortType = sortType;
        this.landscapeId = landscapeId;
        this.page = page;
        this.pageSize = pageSize;
        this.sortOrder = "newest";
    }

    @Override
    public final void doInit() {
        ArrayUtil.assertMainThread();

        String lid = this.landscapeId;
        String t = this.sortType;
        MpLoggerKt.d("DownloadRootCommentsTask", "doInit: lid=" + lid + " t=" + t);
        int page = this.page;
        // A negative page stops the task only when asserts are enabled, through Checks.fail and a
        // return before any request is built; otherwise the error is reported and the request goes
        // out with the negative value. pageSize below follows the same rule.
        if (page < 0) {
            String message = "Negative page number - " + page;
            if (AnalyticsAsserts.assertsEnabled) {
                Checks.fail(message);
                return;
            } else {
                DebugLog.report(new IllegalArgumentException(message));
            }
        }

        int pageSize = this.pageSize;
        if (pageSize < 0) {
            String message = "Negative page size - " + pageSize;
            if (AnalyticsAsserts.assertsEnabled) {
                Checks.fail(message);
                return;
            } else {
                DebugLog.report(new IllegalArgumentException(message));
            }
        }

        MpLoggerKt.d("DownloadRootCommentsTask", "downloadRootComments: ...");
        String page2 = this.sortOrder;

        PagedSortRequest request = new PagedSortRequest(0);
        // This sort value is overwritten below by sortOrder, which the constructor always sets to
        // "newest".
        request.sort = "newest";

        // sortType, the comment path built for lid and the base headers are all required; any null
        // throws NullPointerException and no upload is added.
        if (t == null) {
            throw new NullPointerException();
        } else {
            request.type = t;
            CommentsServer commentsServer = CommentsServer.INSTANCE;
            String buildLandscapeCommentPath = commentsServer.buildLandscapeCommentPath(lid);
            if (buildLandscapeCommentPath == null) {
                throw new NullPointerException();
            } else {
                request.path = buildLandscapeCommentPath;
                request.page = page;
                request.perPage = pageSize;
                request.sort = page2;

                JsonUploadTask jsonUploadTask = new JsonUploadTask(commentsServer.getRootCommentsUrl(), request.toSubmitJson());

                Map<String, String> headers = commentsServer.buildBaseHeaders();
                if (headers == null) {
                    throw new NullPointerException();
                } else {
                    jsonUploadTask.headers = headers;
                    SignalDispatcher onFinishSignal = jsonUploadTask.onFinishSignal;
                    // DispatchCallback kind 6 gets this task and the upload, and runs when the
                    // upload's finish signal fires.
                    DispatchCallback callback = new DispatchCallback(6, this, jsonUploadTask);
                    if (onFinishSignal == null) {
                        throw new NullPointerException();
                    } else {
                        onFinishSignal.addListener(callback);
                        this.add(jsonUploadTask);
                        return;
                    }
                }
            }
        }
    }
}
