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
        String defaultId = DomainIds.defaultId;
        String defaultServerDomainId = CommentsServer.INSTANCE.resolveDomainId();
        String runtimeId = DomainIds.toRuntimeId(defaultServerDomainId);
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

        // The scalars converter is registered before the JSON one, so String bodies are handled as
        // plain text.
        Json json = DebugFlags3.createJson(new ConfigAction(29));
        MediaType jsonMediaType = MediaType.Companion.get("application/json");
        OkHttpClient okHttpClient = JsonUtils.getHttpClient();
        String serverUrl = CommentsServer.INSTANCE.baseUrlForDomain(domainId);
        CommentoService service = new Retrofit.Builder().client(okHttpClient).baseUrl(serverUrl).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(JsonConverterFactory.create(json, jsonMediaType)).build().create(CommentoService.class);
        // Building a service for a new domain also makes it the default for later null-domain
        // calls.
        this.webService = service;
        cache.put(domainId, service);
        return service;
    }

    /**
     * Makes a blocking call, so it must not run on a thread that cannot block; rootId must be
     * non-null.
     */
    public final CommentList subTreeCommentList(String pageId, String uniqueId, String rootId, String domainId) throws IOException {
        rootId.getClass();
        CommentoService service = this.serviceForDomain(domainId);
        SubTreeRequest request = new SubTreeRequest(0);
        request.pageId = pageId;
        request.uniqueId = uniqueId;
        request.rootId = rootId;
        String requestBody = JsonUtils.jsonToString(request.toJson());
        // The host argument ends with the current locale.
        Response<String> response = service.fetchSubTree("http://landscape.".concat(StoreFeatures.getCurrentLocale()), requestBody).execute();
        MpLoggerKt.log("Comments::".concat("CommentoWebClient"), "subTreeCommentList: response code=" + response.code());
        // Returns null when the response fails, when its body is empty, or when the body cannot be
        // parsed; only a parse error is logged as severe.
        if (response.isSuccessful()) {
            try {
                String body = response.body();
                if (body != null) {
                    kotlinx.serialization.json.JsonElement parsed = JsonUtils.parseJson(body);
                    CommentList comments = AppUtilsKt.parseCommentsResponse((kotlinx.serialization.json.JsonObject)parsed);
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
}
