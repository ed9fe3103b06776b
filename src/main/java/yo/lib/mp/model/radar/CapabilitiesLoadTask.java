/*
 * Runs the radar start-up sequence as child tasks. It first obtains a bearer token, either cached
 * in YoModel or fetched by a form POST, and then fetches the capabilities list with that token
 * unless YoModel's cached copy is still fresh. doInit picks the first step, and each request's
 * finish handler parses the reply and moves on, so the capabilities request is issued only once
 * result holds authentication data. result is the shared state: null until a token is known, then
 * holding the token and, once loaded or reused, the capabilities. These handlers only log
 * failures.
 */
package yo.lib.mp.model.radar;

import unnamed.CommonHelpers;

import java.util.Collections;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import unnamed.CallbackDispatcher4;
import unnamed.CompositeTask;
import unnamed.ComposedTask;
import unnamed.JsonUtils;
import unnamed.PendingResponse;
import unnamed.PostTextTask;
import unnamed.SignalDispatcher;
import unnamed.TextResponseTask;
import unnamed.ThrowHelpers;
import unnamed.UnitValue;

import yo.lib.mp.model.YoModel;

public final class CapabilitiesLoadTask extends CompositeTask {
    private final String baseUrl;
    private final String password;
    /**
     * Null until a token is available. The auth handler and the cached-capabilities path replace
     * it, and the capabilities handler fills it in place.
     */
    private CapabilitiesLoadTaskResult result;
    private final String user;

    public CapabilitiesLoadTask(String baseUrl, String user, String password) {
        this.baseUrl = baseUrl;
        this.user = user;
        this.password = password;
    }

    /**
     * Returns without a log line of its own on a transport error or an empty body, leaving result
     * null so no capabilities request follows.
     */
    private final void handleAuthTaskFinish(TextResponseTask textResponseTask) {
        RsError error = textResponseTask.getError();
        String body = textResponseTask.body;
        MpLoggerKt.p("Radar", "handleAuthTaskFinish error=" + error + ", response empty=" + (body == null || body.length() == 0));
        if (textResponseTask.getError() == null) {
            String responseBody = textResponseTask.body;
            if (responseBody != null && responseBody.length() != 0) {
                AuthenticationData authenticationData = AuthenticationData.Companion.parseJson(JsonUtils.parseJson(responseBody));
                if (authenticationData != null) {
                    String accessToken = authenticationData.accessToken;
                    // An empty token string is handled the same as a missing one.
                    if (accessToken == null || accessToken.length() == 0) {
                        accessToken = null;
                    }
                    if (accessToken != null) {
                        // Stamps the receipt time and prebuilds the header value, so token abc
                        // gives "Bearer abc". requestCapabilities copies this value into the
                        // Authorization header.
                        authenticationData.timestamp = System.currentTimeMillis();
                        authenticationData.authHeaderValue = CommonHelpers.concat2("Bearer ", authenticationData.accessToken);
                        this.result = new CapabilitiesLoadTaskResult(authenticationData, null);
                        // Reached only after result is set, which requestCapabilities requires.
                        requestCapabilitiesIfNeeded();
                        return;
                    }
                }
                MpLoggerKt.p("Radar", "auth token missing");
                return;
            }
        }
    }

    /**
     * Stores the parsed capabilities, timestamped now, into the existing result. An error, an
     * empty body or JSON without "images" leaves result's capabilities null.
     */
    private final void handleCapsTaskFinish(TextResponseTask responseTextTask) {
        RsError error = responseTextTask.getError();
        String body = responseTextTask.body;
        MpLoggerKt.p("Radar", "handleCapsTaskFinish error=" + error + ", response empty=" + (body == null || body.length() == 0));
        if (responseTextTask.getError() != null) {
            return;
        }
        String responseBody = responseTextTask.body;
        if (responseBody == null || responseBody.length() == 0) {
            MpLoggerKt.p("Radar", "handleCapsTaskFinish response null or empty");
            return;
        }
        CapabilitiesData capabilitiesData = CapabilitiesData.Companion.parseJson(JsonUtils.parseJson(responseBody));
        if (capabilitiesData == null) {
            MpLoggerKt.p("Radar", "handleCapsTaskFinish invalid json");
            return;
        }
        CapabilitiesLoadTaskResult capabilitiesLoadTaskResult = this.result;
        if (capabilitiesLoadTaskResult != null) {
            capabilitiesLoadTaskResult.setCapabilities(new Capabilities(capabilitiesData, System.currentTimeMillis()));
        }
    }

    /**
     * Static adapters that forward a finished request to its handler. They ignore the
     * PendingResponse argument and return UnitValue.
     */
    public static final UnitValue requestAuthToken$lambda$0$0(CapabilitiesLoadTask capabilitiesLoadTask, TextResponseTask textResponseTask, PendingResponse pendingResponse) {
        capabilitiesLoadTask.handleAuthTaskFinish(textResponseTask);
        return UnitValue.INSTANCE;
    }

    public static final UnitValue requestCapabilities$lambda$0$0(CapabilitiesLoadTask capabilitiesLoadTask, TextResponseTask responseTextTask, PendingResponse pendingResponse) {
        capabilitiesLoadTask.handleCapsTaskFinish(responseTextTask);
        return UnitValue.INSTANCE;
    }

    /**
     * The token is requested by POST; the credentials travel in its form body built by
     * RadarServer, not in the URL.
     */
    private final void requestAuthToken() {
        MpLoggerKt.p("Radar", "requestAuthToken");
        // An empty base URL reaches throwIllegalState before any request is built.
        if (this.baseUrl.length() <= 0) {
            ThrowHelpers.throwIllegalState("Check failed.");
            return;
        }
        String buildAuthUrl = RadarServer.INSTANCE.buildAuthUrl(this.baseUrl);
        final PostTextTask postTextTask = new PostTextTask(buildAuthUrl, RadarServer.INSTANCE.buildAuthBody(this.user, this.password));
        postTextTask.contentType = "application/x-www-form-urlencoded";
        SignalDispatcher signalDispatcher = postTextTask.onFinishSignal;
        signalDispatcher.connect(new CallbackDispatcher4(15, this, postTextTask));
        add(postTextTask);
    }

    /**
     * Builds a text request for base/api/v1/capabilities that carries result's authHeaderValue. If
     * result holds no header yet, this reaches throwIllegalState instead.
     */
    private final void requestCapabilities() {
        MpLoggerKt.p("Radar", "requestCapabilities");
        RadarServer radarServer = RadarServer.INSTANCE;
        String str = this.baseUrl;
        String buildCapabilitiesUrl = radarServer.buildCapabilitiesUrl(str);
        final ComposedTask getTextTask = new ComposedTask(buildCapabilitiesUrl);
        CapabilitiesLoadTaskResult capabilitiesLoadTaskResult = this.result;
        AuthenticationData authenticationData = capabilitiesLoadTaskResult != null ? capabilitiesLoadTaskResult.getAuthenticationData() : null;
        String authHeaderValue = authenticationData != null ? authenticationData.authHeaderValue : null;
        if (authHeaderValue != null) {
            getTextTask.requestHeaders = Collections.singletonMap("Authorization", authHeaderValue);
            SignalDispatcher signalDispatcher = getTextTask.onFinishSignal;
            // addOnce, unlike the auth request's connect, detaches the handler after the first
            // finish.
            signalDispatcher.addOnce(new CallbackDispatcher4(16, this, getTextTask));
            add(getTextTask);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    /**
     * Reuses YoModel's capabilities while they are younger than its expiry timeout, and loads them
     * otherwise. With a 600000 ms timeout, a copy fetched 300000 ms ago is reused, while one
     * exactly 600000 ms old is refetched because the test is >=.
     */
    private final void requestCapabilitiesIfNeeded() {
        YoModel yoModel = YoModel.INSTANCE;
        Capabilities capabilities = yoModel.getRadar().getCapabilities();
        if (capabilities == null || System.currentTimeMillis() - capabilities.getTimestamp() >= yoModel.getRadar().getCapabilitiesExpiredTimeoutMs()) {
            requestCapabilities();
            return;
        }
        MpLoggerKt.p("Radar", "using cached capabilities ...");
        // The cached path replaces result, keeping the token already held in result.
        CapabilitiesLoadTaskResult current = this.result;
        this.result = new CapabilitiesLoadTaskResult(current != null ? current.getAuthenticationData() : yoModel.getRadar().getAuthenticationData(), yoModel.getRadar().getCapabilities());
    }

    /**
     * Chooses the first step. A valid cached token skips the POST and goes straight to the
     * capabilities check; otherwise the token is requested.
     */
    @Override
    public void doInit() {
        if (this.baseUrl.length() <= 0) {
            ThrowHelpers.throwIllegalState("Check failed.");
            return;
        }
        YoModel yoModel = YoModel.INSTANCE;
        if (yoModel.getRadar().isAuthenticationDatValid()) {
            MpLoggerKt.p("Radar", "using cached token ...");
            // Capabilities start null here, and requestCapabilitiesIfNeeded or the capabilities
            // handler fills them.
            this.result = new CapabilitiesLoadTaskResult(yoModel.getRadar().getAuthenticationData(), null);
            requestCapabilitiesIfNeeded();
            return;
        }
        requestAuthToken();
    }

    /**
     * May be null, or hold a token with null capabilities, when a step failed.
     */
    public final CapabilitiesLoadTaskResult getResult() {
        return this.result;
    }
}
