/*
 * Runs one of three suspending tasks chosen by type, with commenterToken as the input. Type 0
 * posts the token as JSON to the comment service and maps the reply to blocked-commenter data.
 * Type 1 loads a bitmap from the path or URI given by the token using only Picasso's offline
 * cache, and any other type loads it normally. invoke builds a fresh instance through create and
 * runs invokeSuspend with Unit, so the work runs synchronously on the calling thread.
 */
package unnamed;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rs.core.MpLoggerKt;

public final class BlockedCommentersCoroutine extends ContinuationBase implements BinaryFunction {
    public final int type;
    public final String commenterToken;

    public BlockedCommentersCoroutine(String commenterToken, Continuation2 completion, int type) {
        super(2, completion);
        this.type = type;
        this.commenterToken = commenterToken;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        String param = this.commenterToken;
        switch (this.type) {
            case 0:
                return new BlockedCommentersCoroutine(param, completion, 0);
            case 1:
                return new BlockedCommentersCoroutine(param, completion, 1);
            default:
                return new BlockedCommentersCoroutine(param, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit result = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // All three branches are identical: p1 is cast to a scope and not used past
                // create, and p2 becomes the completion of the new instance.
                return ((BlockedCommentersCoroutine) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(result);
            case 1:
                return ((BlockedCommentersCoroutine) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(result);
            default:
                return ((BlockedCommentersCoroutine) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(result);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        String token = this.commenterToken;
        switch (this.type) {
            case 0:
                try {
                    // Rethrows if the coroutine was resumed with a failure, before any work
                    // starts.
                    SerialDescriptors.throwOnFailure(result);
                    CommentoWebClient webClient = new CommentoWebClient();
                    token.getClass();
                    LinkedHashMap tokenMap = new LinkedHashMap<>();
                    // The request body is a one-field JSON object holding the token under
                    // commenterToken.
                    JsonUtils.putString(tokenMap, "commenterToken", token);

                    String tokenJson = JsonUtils.jsonObjectToString(new JsonObject(tokenMap));
                    CommentoService webService = webClient.webService;
                    BannedCommentersResult blocked = null;
                    // An unset webService fails with an uninitialized-property exception rather
                    // than a null dereference.
                    if (webService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webService");
                        throw null;
                    }

                    // execute() is Retrofit's synchronous call, so this blocks the current thread;
                    // its IOException, like one from reading the error body, is rethrown unchecked
                    // by sneakyThrow.
                    Response<String> response = webService.post("https://landscape.".concat(StoreFeatures.getCurrentLocale()), tokenJson).execute();
                    String BLOCKED_COMMENTER_LOG_CONTEXT = "blockedCommenters: ";
                    String TAG = "CommentoWebClient";

                    MpLoggerKt.info("Comments::".concat(TAG), StringConcat.appendInt(response.code(), BLOCKED_COMMENTER_LOG_CONTEXT + "response code="));

                    // A reply outside the 2xx range logs the error body when one is present, and
                    // the method returns null.
                    if (!response.isSuccessful()) {
                        ResponseBody error = response.errorBody();
                        if (error != null) {
                            MpLoggerKt.info("Comments::".concat(TAG), StringConcat.concat2(BLOCKED_COMMENTER_LOG_CONTEXT + "error ", error.string()));
                        }
                    } else {
                        try {
                            String serializedBody = response.body();
                            if (serializedBody != null) {
                                JsonElement element = JsonUtils.parseJson(serializedBody);
                                element.getClass();
                                // The body must parse to a JSON object; any other element type
                                // fails the cast with a ClassCastException, which is not caught
                                // here. Serialization errors are only logged and leave the result
                                // null.
                                blocked = CommenterJsonMapper.toBlockedCommenters((JsonObject) element);
                            }
                        } catch (SerializationException e) {
                            MpLoggerKt.severe(TAG + "::deleteComment: error parsing response");
                        }
                    }
                    obj = blocked;
                    return obj;
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            case 1:
                SerialDescriptors.throwOnFailure(result);
                // Passing OFFLINE both as the policy and as its extra argument limits the load to
                // the local cache.
                obj = ViewBridge.getPicassoBitmap(Picasso.get().load(token).networkPolicy(NetworkPolicy.OFFLINE, new NetworkPolicy[]{NetworkPolicy.OFFLINE}));
                return obj;
            default:
                SerialDescriptors.throwOnFailure(result);
                obj = ViewBridge.getPicassoBitmap(Picasso.get().load(token));
                return obj;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
