/*
 * Builds the radar service's request URLs and the token form body from a base URL. The single
 * INSTANCE holds no mutable state.
 */
package yo.lib.mp.model.radar;

import unnamed.DebugLog;
import unnamed.SerialNames;
import unnamed.ThrowHelpers;

public final class RadarServer {
    public static final String authorizationHeader = "Authorization";
    public static final RadarServer INSTANCE = new RadarServer();
    private static final String authPath = "authorize/token";
    private static final String capabilitiesPath = "api/v1/capabilities";

    private RadarServer() {
    }

    /**
     * Adds c only when the builder does not already end with it, so a base with or without a
     * trailing slash gets exactly one separator: both base and base/ become
     * base/api/v1/capabilities.
     */
    private final void appendIfMissing(StringBuilder sbBuilder, char c) {
        if (SerialNames.lastChar(sbBuilder) != c) {
            sbBuilder.append(c);
        }
    }

    /**
     * The result has the form base/authorize/token; the credentials go in the request body
     * (buildAuthBody), not in the URL.
     */
    public final String buildAuthUrl(String baseUrl) {
        // An empty base URL reaches throwIllegalState.
        if (baseUrl.length() > 0) {
            StringBuilder sb = new StringBuilder(baseUrl);
            if (sb.length() != 0) {
                appendIfMissing(sb, '/');
                sb.append(authPath);
                return sb.toString();
            }
            DebugLog.logValue("baseUrl", baseUrl);
            ThrowHelpers.throwIllegalState("buffer is empty");
            return null;
        }
        ThrowHelpers.throwIllegalState("Check failed.");
        return null;
    }

    /**
     * The token request's form body, user=U&password=P; user and password are appended without
     * URL encoding.
     */
    public final String buildAuthBody(String user, String password) {
        return "user=" + user + "&password=" + password;
    }

    /**
     * Makes no check on baseUrl itself. CapabilitiesLoadTask checks it in doInit before calling.
     */
    public final String buildCapabilitiesUrl(String baseUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        appendIfMissing(sb, '/');
        sb.append(capabilitiesPath);
        return sb.toString();
    }
}
