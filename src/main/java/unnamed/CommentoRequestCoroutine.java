/*
 * Runs one of three comment-server requests as a single coroutine class, chosen by mode. Mode 0
 * unblocks a commenter, mode 1 deletes a comment and mode 2 posts a comment through the
 * repository. create builds a fresh instance with the same mode, host and payload bound to a new
 * continuation. invoke does that and then runs invokeSuspend with the unit value. Requests 0 and 1
 * block on Retrofit's execute and return a parsed result, or null on any HTTP or parse failure.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class CommentoRequestCoroutine extends LambdaImpl implements BinaryFunction {
    /**
     * Its role depends on mode. Mode 0 sends it as commenterToken, mode 1 sends it as commentHex,
     * and mode 2 passes it as postComment's second argument.
     */
    public final String $commenterToken;
    /**
     * The value is 0, 1 or any other; everything else falls to the mode-2 branch in each switch.
     */
    public final int mode;
    /**
     * Its type depends on mode: CommentoWebClient for 0, CommentsRepository for 1 and
     * CommentsViewModel otherwise. payload is BlockedCommenter, String domain or Comment in the
     * same order.
     */
    public final Object host;
    public final Object payload;

    public CommentoRequestCoroutine(Object host, String commenterToken, Object payload, Continuation2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.host = host;
        this.$commenterToken = commenterToken;
        this.payload = payload;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The casts assume host and payload match the mode. A mismatched pair fails here with
        // ClassCastException.
        switch (this.mode) {
            case 0:
                return new CommentoRequestCoroutine((CommentoWebClient) this.host, this.$commenterToken, (BlockedCommenter) this.payload, continuation2, 0);
            case 1:
                return new CommentoRequestCoroutine((CommentsRepository) this.host, this.$commenterToken, (String) this.payload, continuation2, 1);
            default:
                return new CommentoRequestCoroutine((CommentsViewModel) this.host, this.$commenterToken, (Comment) this.payload, continuation2, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0:
                // Every branch does the same thing: it makes a fresh copy bound to the given
                // continuation and starts it.
                return ((CommentoRequestCoroutine) create((NpSource) obj, (Continuation2) obj2)).invokeSuspend(unitValue);
            case 1:
                return ((CommentoRequestCoroutine) create((NpSource) obj, (Continuation2) obj2)).invokeSuspend(unitValue);
            default:
                return ((CommentoRequestCoroutine) create((NpSource) obj, (Continuation2) obj2)).invokeSuspend(unitValue);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                CommentoWebClient commentoWebClient = (CommentoWebClient) this.host;
                String str = ((BlockedCommenter) this.payload).commenterHex;
                String domain = this.$commenterToken;
                // getClass on a null reference throws NullPointerException, so these two lines
                // reject a null token or hex before anything is sent.
                domain.getClass();
                str.getClass();
                LinkedHashMap map = new LinkedHashMap();
                JsonUtils.putString(map, "commenterHex", str);
                JsonUtils.putString(map, "commenterToken", domain);
                String strJsonToString = JsonUtils.jsonToString(new JsonObject(map));
                CommentoService service = commentoWebClient.webService;
                if (service == null) {
                    // The helper is expected to throw. The throw null after it only keeps the
                    // compiler satisfied that the branch ends.
                    AppUtilsKt.throwUninitialized("webService");
                    throw null;
                }
                Response<String> response = execute(service.post("http://landscape.".concat(StoreFeatures.getCurrentLocale()), strJsonToString));
                String message = StringHelpers.concatInt(response.code(), "unblockCommenter: response code=");
                MpLoggerKt.p("Comments::CommentoWebClient", message);
                // Only SerializationException is caught below. A success body that is JSON but not
                // an object fails the cast instead.
                if (response.isSuccessful()) {
                    try {
                        String str2 = response.body();
                        if (str2 != null) {
                            JsonElement bVarParseJson = JsonUtils.parseJson(str2);
                            bVarParseJson.getClass();
                            JsonObject json = (JsonObject) bVarParseJson;
                            CommenterResponse result = new CommenterResponse();
                            JsonUtils.getJsonString(json, "message");
                            // A body without "success" counts as false.
                            result.success = JsonUtils.getJsonBoolean(json, "success", false);
                            return result;
                        }
                    } catch (SerializationException unused) {
                        MpLoggerKt.severe("CommentoWebClient::deleteComment: error parsing response");
                    }
                } else {
                    ResponseBody responseBodyErrorBody = response.errorBody();
                    if (responseBodyErrorBody != null) {
                        String error = CommonHelpers.concat2("unblockCommenter: error ", string(responseBodyErrorBody));
                        MpLoggerKt.p("Comments::CommentoWebClient", error);
                    }
                }
                // Reached for a non-2xx response, a null body or a parse error, so callers see
                // null for all three.
                return null;
            }
            case 1: {
                ResultUtils.throwOnFailure(obj);
                YoModel.getSettings().getClass();
                // The request is sent only when a commenterToken is stored in settings; without
                // one, this branch returns null at once.
                String strC = GarbageMonitor.getString("commenterToken");
                if (strC != null) {
                    CommentoWebClient webClient = ((CommentsRepository) this.host).getWebClient();
                    String domain = (String) this.payload;
                    webClient.getClass();
                    String str3 = this.$commenterToken;
                    str3.getClass();
                    // The service is looked up per domain, so each domain gets its own endpoint.
                    CommentoService service = webClient.serviceForDomain(domain);
                    LinkedHashMap map = new LinkedHashMap();
                    JsonUtils.putString(map, "commentHex", str3);
                    JsonUtils.putString(map, "commenterToken", strC);
                    String strJsonToString = JsonUtils.jsonToString(new JsonObject(map));
                    Response<String> response = execute(service.post("http://landscape.".concat(StoreFeatures.getCurrentLocale()), strJsonToString));
                    String message = StringHelpers.concatInt(response.code(), "deleteComment: response code=");
                    MpLoggerKt.p("Comments::CommentoWebClient", message);
                    if (response.isSuccessful()) {
                        try {
                            String str4 = response.body();
                            if (str4 != null) {
                                JsonElement bVarParseJson = JsonUtils.parseJson(str4);
                                bVarParseJson.getClass();
                                JsonObject json = (JsonObject) bVarParseJson;
                                ListItemResult result = new ListItemResult();
                                result.message = "";
                                result.success = JsonUtils.getJsonBoolean(json, "success", false);
                                String resultMessage = JsonUtils.getJsonString(json, "message");
                                // The message falls back to an empty string when the field is
                                // absent or not readable as a string.
                                result.message = resultMessage != null ? resultMessage : "";
                                return result;
                            }
                        } catch (SerializationException unused) {
                            MpLoggerKt.severe("CommentoWebClient::deleteComment: error parsing response");
                        }
                    } else {
                        ResponseBody responseBodyErrorBody = response.errorBody();
                        if (responseBodyErrorBody != null) {
                            String error = CommonHelpers.concat2("deleteComment: error ", string(responseBodyErrorBody));
                            MpLoggerKt.p("Comments::CommentoWebClient", error);
                        }
                    }
                }
                return null;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                CommentsViewModel commentsViewModel = (CommentsViewModel) this.host;
                // This mode sends nothing itself; it returns whatever postComment returns for the
                // view model's short id.
                return commentsViewModel.repository.postComment(commentsViewModel.getShortId(), this.$commenterToken, ((Comment) this.payload).parentHex);
            }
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
            throw CommentoRequestCoroutine.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Reads a response body as text. An IOException passes on unchecked, like in execute.
     */
    private static String string(ResponseBody body) {
        try {
            return body.string();
        } catch (java.io.IOException e) {
            throw CommentoRequestCoroutine.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Java erases the generic cast, so the checked exception is thrown as is without being
     * declared. The RuntimeException return type lets callers write throw and satisfy the
     * compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
