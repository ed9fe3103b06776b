/*
 * Runs one of six background jobs, each chosen by kind and each with its own payload type. invoke
 * asks create for a fresh instance with the same kind and payload, then runs its invokeSuspend
 * with the unit value. Kind 0 loads the commenter of a comments session, from stored settings or
 * from the self endpoint. Kind 5 asks the web client for a new commenter token. Kind 2 trims a
 * session editor and may rewrite its journal while holding the editor's lock. Kinds 1, 3 and 4
 * pass the work to their payload. HTTP calls run blocking, and an IOException is rethrown
 * unchecked.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class CommentoAuthJob extends ContinuationBase implements BinaryFunction {
    public final int kind;
    public final Object payload;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        Continuation2 completion = (Continuation2) continuation;
        // Kinds 1, 3 and 4 drop the body's result and return the unit value. Kinds 0, 2 and 5
        // return what invokeSuspend returns.
        switch (this.kind) {
            case 0:
                return ((CommentoAuthJob) this.create(scope, completion)).invokeSuspend(unit);
            case 1:
                ((CommentoAuthJob) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((CommentoAuthJob) this.create(scope, completion)).invokeSuspend(unit);
            case 3:
                ((CommentoAuthJob) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            case 4:
                ((CommentoAuthJob) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            default:
                return ((CommentoAuthJob) this.create(scope, completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                CommentsRepository session = ((CommentsViewModel) this.payload).repository;
                Object commenterResult = null;
                try {
                    Threads.checkWorkerThread();
                    YoModel.getSettings();
                    // With no stored token, none of the branch below runs and the job returns
                    // null.
                    String token = SettingsStore.getString("commenterToken");
                    if (token != null) {
                        YoModel.getSettings();
                        String commenterJson = SettingsStore.getString("commenter");
                        // A stored commenter JSON is used without a network call. A missing name
                        // or hex becomes "", and a missing isModerator flag becomes false.
                        if (commenterJson != null) {
                            JsonElement element = JsonUtils.parseJson(commenterJson);
                            CommenterInfo commenter = new CommenterInfo();
                            commenterResult = commenter;
                            String name = JsonUtils.getJsonString(element, "name");
                            commenter.name = name == null ? "" : name;
                            String commenterHex = JsonUtils.getJsonString(element, "commenterHex");
                            commenter.commenterHex = commenterHex != null ? commenterHex : "";
                            commenter.isModerator = JsonUtils.getJsonBoolean(element, "isModerator", false);
                            session.commenter = commenter;
                        } else {
                            CommentoWebClient client = session.getWebClient();
                            // The request body is a JSON object with one field, commenterToken,
                            // that holds the stored token.
                            Map map = Collections.singletonMap("commenterToken", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(token));
                            String requestBody = JsonUtils.jsonObjectToString(new JsonObject(map));
                            CommentoService service = client.webService;
                            // Calling this before webService is set makes
                            // throwUninitializedProperty raise an error.
                            if (service == null) {
                                Checks.throwUninitializedProperty("webService");
                                throw null;
                            }
                            Response<String> response = service.self("https://landscape.".concat(DomainConfig.getDefaultDomain()), requestBody).execute();
                            String codeMessage = StringJoin.prefixInt(response.code(), "self: response code=");
                            MpLoggerKt.p("Comments::".concat("CommentoWebClient"), codeMessage);
                            SelfResponse parsed = null;
                            // On a non-2xx status the error body, if any, is logged and parsed
                            // stays null.
                            if (!response.isSuccessful()) {
                                ResponseBody errorBody = response.errorBody();
                                if (errorBody != null) {
                                    String errorMessage = StringUtils.concat("self: error ", errorBody.string());
                                    MpLoggerKt.p("Comments::".concat("CommentoWebClient"), errorMessage);
                                }
                            } else {
                                try {
                                    String responseBody = response.body();
                                    if (responseBody != null) {
                                        JsonElement element = JsonUtils.parseJson(responseBody);
                                        parsed = ParseUtils.parseSelfResponse((JsonObject) element);
                                        commenterResult = parsed;
                                    }
                                } catch (SerializationException e) {
                                    MpLoggerKt.severe("CommentoWebClient::self: error parsing response");
                                }
                            }
                            // Only a parsed response that carries a commenter replaces the
                            // session's commenter. It is also saved as JSON under "commenter", so
                            // the next run takes the cached branch.
                            if (parsed != null) {
                                CommenterInfo commenter = parsed.commenter;
                                if (commenter != null) {
                                    session.commenter = commenter;
                                    String json = commenter.toJson();
                                    YoModel.getSettings();
                                    SettingsStore.putString("commenter", json);
                                }
                            }
                            // The result is whatever the session holds now. If the call failed,
                            // that is the earlier commenter or null.
                            commenterResult = session.commenter;
                        }
                    }
                } catch (IOException e) {
                    // IOException from the blocking call or errorBody().string() is rethrown
                    // without wrapping.
                    throw sneakyThrow(e);
                }
                return commenterResult;
            }
            case 1: {
                ResultUtils.throwOnFailure(result);
                ViewStateHolder holder = (ViewStateHolder) this.payload;
                // The target's thread run happens first. The dispatcher is posted to the stage
                // only while the holder is not attached.
                ScopedExecutionTask._access$threadRun((ScopedExecutionTask) holder.session.target);
                if (!holder.attached) {
                    holder.stage.post(new ContinuationDispatcher(holder, 0));
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ResultUtils.throwOnFailure(result);
                SessionEditor editor = (SessionEditor) this.payload;
                // Holding the editor's monitor keeps the trim and the journal check in one step
                // with respect to other code synchronized on the editor.
                synchronized (editor) {
                    // An editor that is not yet initialized, or is already closed, is left alone.
                    if (editor.initialized && !editor.closed) {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            editor.trimToSize();
                        } catch (IOException e) {
                            // A failed trim only sets trimFailed, and the journal check below
                            // still runs.
                            editor.trimFailed = true;
                        }

                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // The journal is rewritten once 2000 or more operations have gathered,
                            // for example at 2000 but not at 1999.
                            if (editor.operationCount >= 2000) {
                                editor.writeJournal();
                            }
                        } catch (IOException e) {
                            // After a failed rewrite, rebuildFailed is set and journalWriter is
                            // replaced with a buffered sink over a BlackholeSink, which later
                            // journal writes go to.
                            editor.rebuildFailed = true;
                            BlackholeSink sink = new BlackholeSink();
                            editor.journalWriter = new okio.RealBufferedSink(sink);
                        }
                    }

                    return UnitValue.INSTANCE;
                }
            }
            case 3:
                ResultUtils.throwOnFailure(result);
                ((SwitchTask) this.payload).invoke();
                return UnitValue.INSTANCE;
            case 4:
                ResultUtils.throwOnFailure(result);
                ((TileOverlayTask) this.payload).invoke();
                return UnitValue.INSTANCE;
            default: {
                ResultUtils.throwOnFailure(result);
                Holder tokenHolder;
                try {
                    // The web client comes from the provider's lazy value, and its webService must
                    // already be set.
                    CommentoService service = ((CommentoWebClient) ((VkIdSignInProvider) this.payload).lazyValue.getValue()).webService;
                    if (service == null) {
                        Checks.throwUninitializedProperty("webService");
                        throw null;
                    }
                    // This call uses a fixed host, unlike the self request, which builds its host
                    // from DomainConfig.
                    Response<String> response = service.newToken("https://landscape.skyview.example").execute();
                    String codeMessage = StringJoin.prefixInt(response.code(), "newToken: response code=");
                    MpLoggerKt.p("Comments::".concat("CommentoWebClient"), codeMessage);
                    if (!response.isSuccessful()) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            String errorMessage = StringUtils.concat("newToken: error ", errorBody.string());
                            MpLoggerKt.p("Comments::".concat("CommentoWebClient"), errorMessage);
                        }
                        // A non-2xx status gives a null token after the error body is logged.
                        tokenHolder = null;
                    } else {
                        try {
                            String responseBody = response.body();
                            if (responseBody != null) {
                                JsonElement element = JsonUtils.parseJson(responseBody);
                                JsonObject json = (JsonObject) element;
                                tokenHolder = new Holder();
                                // The token is the commenterToken string, which is null when the
                                // key is absent.
                                tokenHolder.value = JsonUtils.getJsonString(json, "commenterToken");
                                JsonUtils.getJsonBoolean(json, "success", false);
                            } else {
                                tokenHolder = null;
                            }
                        } catch (SerializationException e) {
                            MpLoggerKt.severe("CommentoWebClient::newToken: error parsing response");
                            tokenHolder = null;
                        }
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                // Null means no token: a failed status, an empty body or a body that could not be
                // parsed.
                return tokenHolder != null ? tokenHolder.value : null;
            }
        }
    }

    /**
     * Builds the instance that invoke runs, keeping the payload and kind. Any kind past 4 becomes
     * kind 5.
     */
    @Override
    public final Continuation2 create(Object scope, Continuation2 completion) {
        switch (this.kind) {
            case 0:
                return new CommentoAuthJob(((CommentsViewModel) payload), completion, 0);
            case 1:
                return new CommentoAuthJob(((ViewStateHolder) payload), completion, 1);
            case 2:
                return new CommentoAuthJob(((SessionEditor) payload), completion, 2);
            case 3:
                return new CommentoAuthJob(((SwitchTask) payload), completion, 3);
            case 4:
                return new CommentoAuthJob(((TileOverlayTask) payload), completion, 4);
            default:
                return new CommentoAuthJob(((VkIdSignInProvider) payload), completion, 5);
        }
    }

    public CommentoAuthJob(Object payload, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.payload = payload;
    }

    // Lets a checked exception from the blocking HTTP calls propagate unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
