/*
 * Coroutine body for comment operations, with two behaviours chosen by kind. Kind 0 fetches the
 * subtree under a given comment and builds a tree of nodes. Any other kind asks the comment's
 * server to block the comment's author and returns whether the server reported success. create
 * makes a fresh instance with the same kind, view model and comment for each completion, and
 * invoke calls create and then runs invokeSuspend at once. Both bodies log, check that they run on
 * a worker thread and then make blocking network calls, so callers must dispatch them off the main
 * thread.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.commento.CommentsServer;

public final class CommentsSuspendLambda extends ContinuationBase implements BinaryFunction {
    /**
     * Kind 0 selects the subtree fetch; every other value selects the block request.
     */
    public final int kind;
    public final CommentsViewModel repository;
    public final CommentNode comment;

    public CommentsSuspendLambda(CommentsViewModel commentRepository, CommentNode thread, Continuation2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.repository = commentRepository;
        this.comment = thread;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (this.kind) {
            case 0:
                return new CommentsSuspendLambda(repository, comment, completion, 0);
            default:
                return new CommentsSuspendLambda(repository, comment, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The cast to NpSource only checks the argument's type; both kinds take the same
                // path and differ only inside invokeSuspend.
                return ((CommentsSuspendLambda) create((NpSource) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((CommentsSuspendLambda) create((NpSource) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CommentNode comment = this.comment;
            CommentsViewModel repository = this.repository;
            ConstantBoolean parsed = null;
            Object result = null;
            switch (this.kind) {
                case 0: {
                    SerialDescriptors.throwOnFailure(obj);
                    CommentsRepository commentsRepository = repository.repository;
                    String landscapeId = repository.getShortId();
                    // Calling getClass on these references throws NullPointerException for a null
                    // repository or comment before any request is made.
                    commentsRepository.getClass();
                    comment.getClass();
                    String message = StringConcat.concat4("requestSubTree: landscape=", landscapeId, ", parent=", comment.commentHex);
                    MpLoggerKt.p("Comments::".concat("CommentsRepository"), message);
                    ArrayUtil.checkWorkerThread();
                    // The request is made as the fixed user "anonymouse" against the page path
                    // "/l/" plus the landscape's short id; a null page makes the method return
                    // null without building anything.
                    CommentsPage payload = commentsRepository.getWebClient().subTreeCommentList("anonymouse", "/l/".concat(landscapeId), comment.commentHex, null);
                    if (payload != null) {
                        List records = payload.comments;
                        Map commenters = payload.commenters;
                        records.getClass();
                        commenters.getClass();
                        // Records are read in list order. Nodes are indexed by hex, and child
                        // lists are kept per parent hex, so a child that arrives before its parent
                        // still ends up under that parent.
                        ArrayList roots = new ArrayList<>();
                        HashMap nodesByHex = new HashMap<>();
                        HashMap childrenByParent = new HashMap<>();
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        for (Comment record : (List<Comment>) records) {
                            // A record whose commenter is missing from the page's commenter map
                            // stops the whole request with an IllegalStateException.
                            CommenterInfo commenterInfo = (CommenterInfo) commenters.get(record.commenterHex);
                            if (commenterInfo != null) {
                                CommentNode node = new CommentNode();
                                node.author = commenterInfo;
                                CharSequence text = node.text = record.markdown;
                                node.commentHex = record.commentHex;
                                node.likeCount = record.score;
                                node.state = record.state;
                                node.authorName = commenterInfo.name;
                                // Markdown wins; the HTML is used only when the markdown is empty
                                // and the HTML is not. It is converted with the API 24+ helper or
                                // the older Html.fromHtml, and then trimmed.
                                if (text.length() == 0 && record.html.length() > 0) {
                                    String html = record.html;
                                    Spanned spanned;
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        spanned = PlatformCompat.fromHtml(html);
                                    } else {
                                        spanned = Html.fromHtml(html);
                                    }
                                    spanned.getClass();
                                    CharSequence trimmed = StringSearch.trim(spanned);
                                    trimmed.getClass();
                                    node.text = trimmed;
                                }
                                String commentHex = record.commentHex;
                                nodesByHex.put(commentHex, node);
                                // The requested comment becomes the single root and keeps the
                                // depth of the node passed in, not a computed one.
                                if (record.commentHex.equals(comment.commentHex)) {
                                    node.depth = comment.depth;
                                    if (record.creationDate.length() > 0) {
                                        Date date = dateFormat.parse(record.creationDate);
                                        if (date != null) {
                                            date.getTime();
                                        }
                                    }
                                    // Children listed before the root are attached here from the
                                    // per-parent map.
                                    ArrayList children = (ArrayList) childrenByParent.get(commentHex);
                                    if (children != null) {
                                        node.children = children;
                                    }
                                    roots.add(node);
                                    continue;
                                }
                                String parentHex = record.parentHex;
                                // Siblings share one list per parent hex. For example, if records
                                // arrive as child C1 of P and then P, C1 is stored in P's list,
                                // and P picks that list up when it arrives.
                                ArrayList siblings = (ArrayList) childrenByParent.get(parentHex);
                                if (siblings == null) {
                                    siblings = new ArrayList<>();
                                }
                                CommentNode parent = (CommentNode) nodesByHex.get(parentHex);
                                // Depth is derived only when the parent appeared earlier. In the
                                // order root R (depth 2), C1 under R, G under C1, C1 gets depth 3
                                // and G gets depth 4. A child seen before its parent keeps the
                                // node's default depth.
                                if (parent != null) {
                                    node.depth = parent.depth + 1;
                                    parent.children = siblings;
                                }
                                siblings.add(node);
                                childrenByParent.put(parentHex, siblings);
                                // This node's own children may already have been collected under
                                // its hex, so they are attached now.
                                ArrayList children = (ArrayList) childrenByParent.get(node.commentHex);
                                if (children != null) {
                                    node.children = children;
                                }
                                continue;
                            }
                            Preconditions2.throwIllegalState("Commenter NOT found");
                            return result;
                        }
                        // Exactly one root is required, so a page that lacks the requested comment
                        // throws. On success the passed comment takes the fetched children, and
                        // the list holding that one root is returned.
                        if (roots.size() == 1) {
                            comment.children = ((CommentNode) roots.get(0)).children;
                            return roots;
                        }
                        Preconditions2.throwIllegalState("Check failed.");
                    }
                    return result;
                }
                default: {
                    SerialDescriptors.throwOnFailure(obj);
                    CommentsRepository commentsRepository = repository.repository;
                    // The target is the comment's author; the author must be non-null, or reading
                    // commenterHex throws.
                    String commenterHex = comment.author.commenterHex;
                    String commentHex = comment.commentHex;
                    String source = comment.source;
                    commentsRepository.getClass();
                    commenterHex.getClass();
                    commentHex.getClass();
                    String message = "blockCommenter: comment=".concat(commentHex);
                    MpLoggerKt.p("Comments::".concat("CommentsRepository"), message);
                    ArrayUtil.checkWorkerThread();
                    YoModel.getSettings().getClass();
                    // Without a stored commenter token no request is sent and the result is false.
                    String token = SettingsStore.getString("commenterToken");
                    boolean blocked = false;
                    if (token != null) {
                        CommentoWebClient webClient = commentsRepository.getWebClient();
                        webClient.getClass();
                        // The service is picked by the comment's source domain, which may be null.
                        CommentoService service = webClient.serviceForDomain(source);
                        LinkedHashMap map = new LinkedHashMap<>();
                        JsonUtils.putString(map, "commentHex", commentHex);
                        JsonUtils.putString(map, "commenterHex", commenterHex);
                        JsonUtils.putString(map, "commenterToken", token);
                        JsonUtils.putString(map, "commentHex", commentHex);
                        String requestBody = JsonUtils.jsonToString(new JsonObject(map));
                        // The block call (commenter/block) of the comment's own server, or of the current one.
                        String blockUrl = CommentsServer.INSTANCE.baseUrlForDomain(source != null ? source : DomainConfig.toDomainSuffix(CommentsServer.INSTANCE.resolveDomainId())) + "commenter/block";
                        // Retrofit's execute() blocks until the server answers; transport failures
                        // are rethrown unchanged by the outer catch.
                        Response<String> response = service.post(blockUrl, requestBody).execute();
                        String codeMessage = StringConcat.appendInt(response.code(), "blockCommenter: response code=");
                        MpLoggerKt.p("Comments::".concat("CommentoWebClient"), codeMessage);
                        // On an error status the error body is only logged, and the result stays
                        // false.
                        if (!response.isSuccessful()) {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                String errorMessage = StringUtils.concat("blockCommenter: error ", errorBody.string());
                                MpLoggerKt.p("Comments::".concat("CommentoWebClient"), errorMessage);
                            }
                        } else {
                            try {
                                String responseBody = response.body();
                                if (responseBody != null) {
                                    JsonElement element = JsonUtils.parseJson(responseBody);
                                    element.getClass();
                                    // A body that parses to something other than a JSON object
                                    // throws ClassCastException, which this catch does not handle.
                                    JsonObject json = (JsonObject) element;
                                    ConstantBoolean status = new ConstantBoolean();
                                    // A missing "success" field counts as false.
                                    status.value = JsonUtils.getJsonBoolean(json, "success", false);
                                    JsonUtils.getJsonString(json, "message");
                                    parsed = status;
                                    result = parsed;
                                }
                            } catch (SerializationException e) {
                                // A body that cannot be parsed is logged, and the result stays
                                // false.
                                MpLoggerKt.severe("CommentoWebClient::deleteComment: error parsing response");
                            }
                        }
                        // result is set only when a body was parsed, so false is returned unless
                        // the server sent "success": true.
                        if (result != null) {
                            blocked = parsed.value;
                        }
                    }
                    return blocked;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from parsing or I/O leave through rethrow with their original
            // type instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
