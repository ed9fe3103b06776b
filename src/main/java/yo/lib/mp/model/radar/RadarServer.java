package yo.lib.mp.model.radar;

import unnamed.DebugLog;
import unnamed.SerialNames;
import unnamed.ThrowHelpers;

/**
 * Builds the URLs of the radar service from a configured base URL.
 */
public final class RadarServer {
    public static final String authorizationHeader = "Authorization";
    public static final RadarServer INSTANCE = new RadarServer();
    private static final String authPath = "authorize/token";
    private static final String capabilitiesPath = "api/v1/capabilities";

    private RadarServer() {
    }

    /**
     * Avoids doubled separators, so "host" and "host/" both give "host/api/v1/capabilities".
     */
    private final void appendIfMissing(StringBuilder sbBuilder, char c) {
        if (SerialNames.lastChar(sbBuilder) != c) {
            sbBuilder.append(c);
        }
    }

    /**
     * user and password are appended without URL encoding. Since the base has no '?' after
     * authPath, the result has the form base/authorize/token?user=U&password=P.
     */
    public final String buildAuthUrl(String baseUrl, String user, String password) {
        if (baseUrl.length() > 0) {
            StringBuilder sb = new StringBuilder(baseUrl);
            // Always true after the length check above, so the "buffer is empty" branch never
            // runs.
            if (sb.length() != 0) {
                appendIfMissing(sb, '/');
                sb.append(authPath);
                appendIfMissing(sb, '?');
                sb.append("user=");
                sb.append(user);
                appendIfMissing(sb, '&');
                sb.append("password=");
                sb.append(password);
                return sb.toString();
            }
            DebugLog.logValue("baseUrl", baseUrl);
            ThrowHelpers.throwIllegalState("buffer is empty");
            return null;
        }
        ThrowHelpers.throwIllegalState("Check failed.");
        return null;
    }

    public final String buildCapabilitiesUrl(String baseUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        appendIfMissing(sb, '/');
        sb.append(capabilitiesPath);
        return sb.toString();
    }
}
