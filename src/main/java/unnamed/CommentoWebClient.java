package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlinx.serialization.SerializationException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.commento.CommentsServer;

/**
 * Makes one Retrofit service per comment domain and caches it; webService always points to the
 * service made most recently.
 */
public final class CommentoWebClient {
    public final LinkedHashMap serviceCache = new LinkedHashMap();
    public CommentoService webService;

    public CommentoWebClient() {
        String defaultServerDomainId = CommentsServer.INSTANCE.resolveDomainId();
        String runtimeId = DomainConfig.toDomainSuffix(defaultServerDomainId);
        this.webService = this.serviceForDomain(runtimeId);
    }

    /**
     * A null domain returns the current service and throws if none has been made yet.
     */
    public final CommentoService serviceForDomain(String domainId) {
        if (domainId == null) {
            CommentoService current = this.webService;
            if (current == null) {
                AppUtilsKt.throwUninitialized("webService");
                throw null;
            }

            return current;
        }

        LinkedHashMap cache = this.serviceCache;
        CommentoService cached = (CommentoService)cache.get(domainId);
        if (cached != null) {
            return cached;
        }

        // Every call sends and answers JSON as text (String bodies), so the scalars converter is
        // the only one needed.
        OkHttpClient okHttpClient = JsonUtils.getHttpClient();
        String serverUrl = CommentsServer.INSTANCE.baseUrlForDomain(domainId);
        CommentoService service = new Retrofit.Builder().client(okHttpClient).baseUrl(serverUrl).addConverterFactory(ScalarsConverterFactory.create()).build().create(CommentoService.class);
        // Building a service for a new domain also makes it the default for later null-domain
        // calls.
        this.webService = service;
        cache.put(domainId, service);
        return service;
    }

    /**
     * Makes a blocking call, so it must not run on a thread that cannot block; parentHex must be
     * non-null.
     */
    public final CommentsPage subTreeCommentList(String commenterToken, String path, String parentHex, String domainId) throws IOException {
        parentHex.getClass();
        CommentoService service = this.serviceForDomain(domainId);
        // The subtree request (comment/subtreelist): who asks, the page and the comment whose
        // replies are wanted.
        LinkedHashMap<String, kotlinx.serialization.json.JsonElement> fields = new LinkedHashMap<>();
        JsonUtils.putString(fields, "commenterToken", commenterToken);
        JsonUtils.putString(fields, "path", path);
        JsonUtils.putString(fields, "parentHex", parentHex);
        String requestBody = JsonUtils.jsonObjectToString(new kotlinx.serialization.json.JsonObject(fields));
        String url = CommentsServer.INSTANCE.baseUrlForDomain(domainId != null ? domainId : DomainConfig.toDomainSuffix(CommentsServer.INSTANCE.resolveDomainId())) + "comment/subtreelist";
        Response<String> response = service.post(url, requestBody).execute();
        MpLoggerKt.log("Comments::".concat("CommentoWebClient"), "subTreeCommentList: response code=" + response.code());
        // Returns null when the response fails, when its body is empty, or when the body cannot be
        // parsed; only a parse error is logged as severe.
        if (response.isSuccessful()) {
            try {
                String body = response.body();
                if (body != null) {
                    kotlinx.serialization.json.JsonElement parsed = JsonUtils.parseJson(body);
                    CommentsPage comments = AppUtilsKt.parseCommentsResponse((kotlinx.serialization.json.JsonObject)parsed);
                    // The domain is stored on the result so later calls can reach the same server.
                    comments.domain = domainId;
                    return comments;
                }
            } catch (SerializationException e) {
                MpLoggerKt.severe("CommentoWebClient::subTreeCommentList: error parsing response");
                return null;
            }
        } else {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                MpLoggerKt.log("Comments::".concat("CommentoWebClient"), "subTreeCommentList: error " + errorBody.string());
                return null;
            }
        }

        return null;
    }

    /**
     * Posts a new comment (or a reply when parentHex is not "root") to the comments server.
     * Blocking. Gives null when the call fails or its answer cannot be read; a refused post gives a
     * result with success false.
     */
    public final CommentPostResult postComment(String commenterToken, String domain, String path, String markdown, String parentHex) throws IOException {
        LinkedHashMap<String, kotlinx.serialization.json.JsonElement> map = new LinkedHashMap<>();
        JsonUtils.putString(map, "commenterToken", commenterToken);
        JsonUtils.putString(map, "domain", domain);
        JsonUtils.putString(map, "path", path);
        JsonUtils.putString(map, "markdown", markdown);
        JsonUtils.putString(map, "parentHex", parentHex);
        kotlinx.serialization.json.JsonObject json = this.postJson("comment/new", map);
        if (json == null) {
            return null;
        }
        CommentPostResult result = new CommentPostResult();
        result.success = JsonUtils.getJsonBoolean(json, "success", false);
        result.message = JsonUtils.getJsonString(json, "message");
        String hex = JsonUtils.getJsonString(json, "commentHex");
        result.commentHex = hex != null ? hex : "";
        String html = JsonUtils.getJsonString(json, "html");
        result.html = html != null ? html : "";
        return result;
    }

    /**
     * Deletes one comment. Blocking. The answer is success (enabled) and the server's message
     * (label); null when the call fails.
     */
    public final LabeledFlag removeComment(String commentHex, String commenterToken, String path) throws IOException {
        LinkedHashMap<String, kotlinx.serialization.json.JsonElement> map = new LinkedHashMap<>();
        JsonUtils.putString(map, "commenterToken", commenterToken);
        JsonUtils.putString(map, "commentHex", commentHex);
        JsonUtils.putString(map, "path", path);
        return toFlag(this.postJson("comment/delete", map));
    }

    /**
     * Votes on a comment: direction 1 likes it, 0 takes the like back (-1 votes it down). Blocking;
     * null when the call fails.
     */
    public final LabeledFlag like(String commentHex, String commenterToken, String path, int direction) throws IOException {
        LinkedHashMap<String, kotlinx.serialization.json.JsonElement> map = new LinkedHashMap<>();
        JsonUtils.putString(map, "commenterToken", commenterToken);
        JsonUtils.putString(map, "commentHex", commentHex);
        JsonUtils.putString(map, "path", path);
        JsonUtils.putInt(map, "direction", direction);
        return toFlag(this.postJson("comment/vote", map));
    }

    /**
     * The commenters that the user has banned (commenter/banned). Blocking. The token is sent only
     * when non-null; a missing name or hex becomes an empty string and a missing moderator flag
     * false. Null when the call fails.
     */
    public final BannedCommentersResult getBlockedCommenters(String commenterToken) throws IOException {
        LinkedHashMap<String, kotlinx.serialization.json.JsonElement> map = new LinkedHashMap<>();
        if (commenterToken != null) {
            JsonUtils.putString(map, "commenterToken", commenterToken);
        }
        JsonUtils.putString(map, "domain", "comments.example");
        kotlinx.serialization.json.JsonObject json = this.postJsonTo(null, CommentsServer.INSTANCE.getBannedCommentersUrl(), "commenter/banned", map);
        if (json == null) {
            return null;
        }
        return CommenterJsonMapper.toBlockedCommenters(json);
    }

    /**
     * Lifts the ban of one commenter (commenter/unban). Blocking. The answer is read as a commenter;
     * null when the call fails.
     */
    public final CommenterInfo unbanCommenter(String commenterToken, BlockedCommenter commenter) throws IOException {
        LinkedHashMap<String, kotlinx.serialization.json.JsonElement> map = new LinkedHashMap<>();
        new CommentRequestBody(commenterToken, commenter.commenterHex).addFormFields(map);
        kotlinx.serialization.json.JsonObject json = this.postJsonTo(null, CommentsServer.INSTANCE.getUnBanCommenterUrl(), "commenter/unban", map);
        if (json == null) {
            return null;
        }
        return CommenterInfoMapper.map(json);
    }

    /**
     * Posts a JSON body to a full URL through the service of a domain (null: the current one) and
     * parses the answer; null when the response fails, is empty or is not a JSON object.
     */
    private kotlinx.serialization.json.JsonObject postJsonTo(String domainId, String url, String call, LinkedHashMap<String, kotlinx.serialization.json.JsonElement> map) throws IOException {
        String body = JsonUtils.jsonObjectToString(new kotlinx.serialization.json.JsonObject(map));
        Response<String> response = this.serviceForDomain(domainId).post(url, body).execute();
        MpLoggerKt.log("Comments::".concat("CommentoWebClient"), call + ": response code=" + response.code());
        if (!response.isSuccessful()) {
            return null;
        }
        String text = response.body();
        if (text == null) {
            return null;
        }
        try {
            kotlinx.serialization.json.JsonElement parsed = JsonUtils.parseJson(text);
            return parsed instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) parsed : null;
        } catch (SerializationException e) {
            MpLoggerKt.severe("CommentoWebClient::" + call + ": error parsing response");
            return null;
        }
    }

    private static LabeledFlag toFlag(kotlinx.serialization.json.JsonObject json) {
        if (json == null) {
            return null;
        }
        LabeledFlag flag = new LabeledFlag();
        flag.enabled = JsonUtils.getJsonBoolean(json, "success", false);
        flag.label = JsonUtils.getJsonString(json, "message");
        return flag;
    }

    /**
     * Posts a JSON body to one call of the current domain's server and parses the answer; null when
     * the response fails, is empty or is not a JSON object.
     */
    private kotlinx.serialization.json.JsonObject postJson(String call, LinkedHashMap<String, kotlinx.serialization.json.JsonElement> map) throws IOException {
        String domainId = CommentsServer.INSTANCE.resolveDomainId();
        return this.postJsonTo(domainId, CommentsServer.INSTANCE.baseUrlForDomain(domainId) + call, call, map);
    }
}
