/*
 * Holds a bearer token read from a token response. The companion's parseJson fills the token type,
 * lifetime and access token, and CapabilitiesLoadTask later stamps the receipt time and the
 * prebuilt Authorization header value.
 */
package yo.lib.mp.model.radar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;

import unnamed.JsonUtils;

public final class AuthenticationData {
    public static final Companion Companion = new Companion(null);
    public int expiresIn;
    public long timestamp;
    private String tokenType;
    public String accessToken;
    public String authHeaderValue;

    public final String getTokenType() {
        return this.tokenType;
    }

    public final void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null when either token_type or access_token is absent, and a missing expires_in
         * becomes 0. timestamp and authHeaderValue stay unset here.
         */
        public final AuthenticationData parseJson(JsonElement jsonElement) {
            String tokenType = JsonUtils.getJsonString(jsonElement, "token_type");
            if (tokenType == null) {
                return null;
            }
            int expiresIn = JsonUtils.getJsonInt(jsonElement, "expires_in", 0);
            String accessToken = JsonUtils.getJsonString(jsonElement, "access_token");
            if (accessToken == null) {
                return null;
            }
            AuthenticationData authenticationData = new AuthenticationData();
            authenticationData.setTokenType(tokenType);
            authenticationData.expiresIn = expiresIn;
            authenticationData.accessToken = accessToken;
            return authenticationData;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
