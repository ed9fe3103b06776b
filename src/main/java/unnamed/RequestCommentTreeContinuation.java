/*
 * A coroutine body, run as kind 0 or kind 1, that loads the comment thread around one comment hex.
 * Kind 0 reads the domain from the view model's arguments and posts the hex to comment/context to
 * learn its root parent. It then fetches that subtree with the stored commenter token or
 * "anonymous", and stores the flattened list in the repository. Kind 1 hands the same resumed
 * value to a fresh kind-0 instance. A failed request yields a CommentsResult carrying an RsError,
 * while I/O errors propagate unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.YoModel;

public final class RequestCommentTreeContinuation extends LambdaImpl implements BinaryFunction {
    public final CommentsViewModel repository;
    public final String hex;
    public final int kind;
    public RequestCommentTreeContinuation(CommentsViewModel repository, String hex, Continuation2 continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.repository = repository;
        this.hex = hex;
    }

    /**
     * Builds a new instance bound to the given continuation, keeping the same view model, hex and
     * kind; the obj argument is not used.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        RequestCommentTreeContinuation coroutine;
        switch (kind) {
            case 0:
                coroutine = new RequestCommentTreeContinuation(repository, hex, continuation2, 0);
                return coroutine;
            default:
                coroutine = new RequestCommentTreeContinuation(repository, hex, continuation2, 1);
                return coroutine;
        }
    }

    /**
     * Both kinds do the same thing: build a fresh instance for the continuation and run its body
     * with Unit as the resumed value, so each invoke starts from the top.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return ((RequestCommentTreeContinuation) create((NpSource) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((RequestCommentTreeContinuation) create((NpSource) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                // Rethrows when the resumed value is a failure, so the body only runs after a
                // successful resume.
                ResultUtils.throwOnFailure(result);
                final CommentsRepository commentsRepository = this.repository.repository;
                final String landscapeId = this.repository.getShortId();
                final String commentHex = hex;

                PreferenceStore bundle = this.repository.arguments;
                // Arguments must be set before the coroutine runs. Otherwise throwUninitialized
                // reports "arguments", and the throw null after it is never reached.
                if (bundle == null) {
                    AppUtilsKt.throwUninitialized("arguments");
                    throw null;
                }
                final String domain = bundle.getString("domain");
                // A missing domain ends in IllegalStateException; the domain selects both the
                // service and the base URL used below.
                if (domain == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }

                // Held by reference, so the moderator flag and total count written below change
                // the repository's own countState.
                FlagAndCount flagAndCountSnapshot = commentsRepository.countState;

                String message = CommonHelpers.concat4("requestCommentTreeForHex: landscape=", landscapeId, ", hex=", commentHex);
                MpLoggerKt.log("Comments::".concat("CommentsRepository"), message);

                // Both requests below run synchronously through Call.execute, blocking the current
                // thread until each response arrives.
                ArrayUtil.checkWorkerThread();

                CommentoWebClient commentoWebClient = commentsRepository.getWebClient();
                commentoWebClient.getClass();
                CommentoService api = commentoWebClient.serviceForDomain(domain);

                // The request body is a JSON object with the single field commentHex, sent as a
                // string to the domain's base URL plus comment/context.
                Map map = Collections.singletonMap("commentHex", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(commentHex));
                map.getClass();
                String requestJson = JsonUtils.jsonToString(new JsonObject(map));
                Response<String> response = execute(api.post(yo.lib.mp.model.commento.CommentsServer.INSTANCE.baseUrlForDomain(domain) + "comment/context", requestJson));
                // The status code is logged for every response, successful or not.
                String responseText = StringConcat.appendInt(response.code(), "requestContext: response code=");
                MpLoggerKt.log("Comments::".concat("CommentoWebClient"), responseText);

                RequestContextResponse requestContextResponse;
                // A response outside the 2xx range logs its error body when one is present and
                // yields no context.
                if (!response.isSuccessful()) {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        String errorText = CommonHelpers.concat2("requestContext: error ", string(errorBody));
                        MpLoggerKt.log("Comments::".concat("CommentoWebClient"), errorText);
                    }
                    requestContextResponse = null;
                } else {
                    // A null body or a SerializationException while parsing is treated like a
                    // failed request; other exception types are not caught here.
                    try {
                        String json = response.body();
                        if (json != null) {
                            JsonElement element = JsonUtils.parseJson(json);
                            element.getClass();
                            JsonObject jsonObject = (JsonObject) element;
                            // Only rootParentHex is kept, and a missing value becomes the empty
                            // string. rootParentPosition and success are read with defaults -1 and
                            // false, but their values are discarded.
                            requestContextResponse = new RequestContextResponse(1);
                            requestContextResponse.rootParentHex = "";
                            String rootParentHex = JsonUtils.getJsonString(jsonObject, "rootParentHex");
                            requestContextResponse.rootParentHex = rootParentHex != null ? rootParentHex : "";
                            JsonUtils.getJsonInt(jsonObject, "rootParentPosition", -1);
                            JsonUtils.getJsonBoolean(jsonObject, "success", false);
                        } else {
                            requestContextResponse = null;
                        }
                    } catch (SerializationException ex) {
                        MpLoggerKt.severe("CommentoWebClient::requestContext: error parsing response");
                        requestContextResponse = null;
                    }
                }

                // When the context request fails, the method returns a CommentsResult with no list
                // and an RsError, and the second request is never made.
                if (requestContextResponse == null) {
                    return new CommentsResult(null, new RsError("Error"));
                }
                String commentTreeParentHex = requestContextResponse.rootParentHex;
                // When the server answers "root", the subtree is requested under the commented hex
                // itself; any other value, including an empty one, is used as the parent.
                String parentHex = !"root".equals(commentTreeParentHex) ? commentTreeParentHex : commentHex;
                YoModel.getSettings().getClass();
                String token = GarbageMonitor.getString("commenterToken");
                // Without a stored commenter token, the request is made as "anonymous".
                String commenterTokenOrAnonymous = token == null ? "anonymous" : token;
                CommentsPage commentListResponse;
                try {
                    // The page path is "/l/" plus the landscape short id; for example, id abc
                    // gives /l/abc.
                    commentListResponse = commentsRepository.getWebClient().subTreeCommentList(commenterTokenOrAnonymous, "/l/".concat(landscapeId), parentHex, domain);
                } catch (java.io.IOException e) {
                    throw RequestCommentTreeContinuation.<RuntimeException>sneakyThrow(e);
                }
                if (commentListResponse == null) {
                    return new CommentsResult(null, new RsError("Error"));
                }
                // The moderator flag is only updated when a commenter is set, while the total
                // count is always updated.
                boolean signedIn = commentsRepository.commenter != null;
                if (signedIn) {
                    flagAndCountSnapshot.flag = commentListResponse.isModerator;
                }
                flagAndCountSnapshot.count = commentListResponse.totalComments;
                ArrayList comments = ViewModelScope.flatten(commentListResponse);
                // The repository keeps a new ArrayList copy of the flattened comments, and that
                // same copy is returned to the caller. signedIn is set to true on every successful
                // load.
                ArrayList commentsCopy = commentsRepository.comments = new ArrayList<>(comments);
                commentsRepository.signedIn = true;
                return new CommentsResult(commentsCopy, null);
            default:
                // Kind 1 runs the kind-0 body in a new instance with no continuation and passes on
                // the same resumed value, so its result is the kind-0 result.
                ResultUtils.throwOnFailure(result);
                CommentsRepository commentsRepository2 = this.repository.repository;
                String landscapeId2 = this.repository.getShortId();
                return new RequestCommentTreeContinuation(this.repository, hex, null, 0).invokeSuspend(result);
        }
    }

    /**
     * The call's response and a body's text; their IOException goes on unchanged to the
     * coroutine's caller (Java's invokeSuspend cannot declare it).
     */
    private static <T> Response<T> execute(retrofit2.Call<T> call) {
        try {
            return call.execute();
        } catch (java.io.IOException e) {
            throw RequestCommentTreeContinuation.<RuntimeException>sneakyThrow(e);
        }
    }

    private static String string(ResponseBody body) {
        try {
            return body.string();
        } catch (java.io.IOException e) {
            throw RequestCommentTreeContinuation.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Casting the Throwable to the type parameter lets a checked exception be thrown unchanged
     * without a throws clause. The method never returns; its RuntimeException return type only
     * lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
