/*
 * Finishes an id-token sign-in with a blocking multipart POST, sent from doRun, to the callback
 * URL built from callbackId. When the response JSON has "success" true, the task calls done().
 * Otherwise it calls errorFinish with the server message, the HTTP reason phrase, or the text of
 * any exception. responseJson keeps the parsed body for later readers.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.commento.CommentsServer;

public final class SignInWithIdTokenTask extends ScopedExecutionTask {
    public final String callbackId;
    public final String commenterToken;
    public final String idToken;
    public JsonObject responseJson;

    public SignInWithIdTokenTask(String callbackId, String commenterToken, String idToken) {
        super(WorkerContext.DEFAULT);
        // Only callbackId and idToken are null-checked; commenterToken goes into the form
        // unchecked.
        callbackId.getClass();
        idToken.getClass();
        this.callbackId = callbackId;
        this.commenterToken = commenterToken;
        this.idToken = idToken;
    }

    @Override
    public final void doRun() {
        MpLoggerKt.p("SignInWithIdTokenTask", "sendCallback: ...");
        CommentsServer commentsServer = CommentsServer.INSTANCE;
        String callbackId = this.callbackId;
        String buildTokenSignInCallbackUrl = commentsServer.buildTokenSignInCallbackUrl(callbackId);
        // Both tokens travel as multipart/form-data fields in the same request.
        MultipartBody.Builder formDataPart = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("commenterToken", this.commenterToken);
        formDataPart.addFormDataPart("idToken", this.idToken);
        Request requestBuild = new Request.Builder().url(buildTokenSignInCallbackUrl).post(formDataPart.build()).build();
        "url=".concat(buildTokenSignInCallbackUrl);
        try {
            Response response = JsonUtils.getHttpClient().newCall(requestBuild).execute();
            MpLoggerKt.p("response ok=" + response.isSuccessful() + "\nresponse code=" + response.code() + "\nmessage=" + response.message());
            // A non-2xx response is closed here because its body is never read. It is reported
            // with the HTTP reason phrase.
            if (!response.isSuccessful()) {
                response.close();
                errorFinish(new RsError(response.message()));
                return;
            }
            ResponseBody body = response.body();
            MediaType mediaTypeContentType = body != null ? body.contentType() : null;
            if (mediaTypeContentType != null) {
                mediaTypeContentType.toString();
            }
            ResponseBody body2 = response.body();
            String string = body2 != null ? body2.string() : null;
            // A missing body becomes an IllegalStateException, which the catch below turns into
            // errorFinish.
            if (string == null) {
                throw new IllegalStateException("Required value was null.");
            }
            JsonElement bVarParseJson = JsonUtils.parseJson(string);
            // A JSON body that is not an object fails the cast, and that failure is also reported
            // by the catch.
            bVarParseJson.getClass();
            this.responseJson = (JsonObject) bVarParseJson;
            // A missing "success" field counts as failure.
            if (JsonUtils.getJsonBoolean(this.responseJson, "success", false)) {
                done();
                return;
            }
            JsonObject cVar = this.responseJson;
            if (cVar == null) {
                AppUtilsKt.throwUninitialized("jsonObject");
                throw null;
            }
            String jsonString = JsonUtils.getJsonString(cVar, "message");
            if (jsonString == null) {
                // Used when the failure response carries no readable "message".
                jsonString = "Unknown error";
            }
            errorFinish(new RsError(jsonString));
        } catch (Exception e) {
            MpLoggerKt.severe(e.toString());
            String string2 = e.toString();
            errorFinish(new RsError(string2));
        }
    }
}
