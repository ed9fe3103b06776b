/*
 * Builds the URLs and the request header map used to reach a comments API, all hung off one base
 * URL per domain. The base URL joins DomainConfig.baseDomain, a host part made from the domain id,
 * and a trailing "/api/", so each endpoint getter only appends a relative path. The domain id is
 * manualDomainId when setManualDomainId has stored one, else DomainConfig.defaultDomainId(). That
 * override is static, so it changes every URL built afterwards through INSTANCE. The Origin header
 * is built from the default domain id only.
 */
package yo.lib.mp.model.commento;

import unnamed.StringBuilderUtils;

import unnamed.StringConcat;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.CommonUtils;
import unnamed.DomainConfig;
import unnamed.DebugLog;
import unnamed.Signal;
import unnamed.StoreFeatures;
import unnamed.CommonHelpers;

public final class CommentsServer {

    /**
     * Query parameter names. The callback builders below write the same names as literals, so
     * renaming one here must be mirrored there.
     */
    public static final String commenterTokenParam = "commenterToken";
    public static final String googleAccessTokenParam = "googleAccessToken";

    /**
     * Static override of the domain id. Null means the default domain id is used. Because it is
     * static, one set call affects every caller.
     */
    private static String manualDomainId;

    public static final CommentsServer INSTANCE = new CommentsServer();

    private static final String mediaType = "application/json";

    private static final String originHeader = "Origin";

    private CommentsServer() {
    }

    private final String getGoogleCallbackUrl() {
        return CommonHelpers.concatStrings(getBaseUrl(), "oauth/yowindow/callback");
    }

    private final String getNewGoogleCallbackUrl() {
        return CommonHelpers.concatStrings(getBaseUrl(), "oauth/yowindow/google_callback");
    }

    /**
     * The result always ends in "/api/", so appended paths must not start with a slash. For
     * example, domainId "x" gives baseDomain + "commento.x/api/".
     */
    public final String baseUrlForDomain(String domainId) {
        String str = DomainConfig.baseDomain;
        return DebugLog.concatFour(str, "commento.", domainId, "/api/");
    }

    /**
     * A new map is built on each call, so a caller can add headers without changing what other
     * callers get.
     */
    public final Map<String, String> buildBaseHeaders() {
        String origin = getOrigin();
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put(originHeader, origin);
        return hashMap;
    }

    /**
     * Both tokens are appended exactly as given, with no encoding, so callers must pass values
     * that are already valid inside a query string.
     */
    public final String buildGoogleCallbackUrl(String commenterToken, String googleAccessToken) {
        StringBuilder sb = new StringBuilder();
        DebugLog.appendFourStrings(sb, getGoogleCallbackUrl(), "?commenterToken=", commenterToken, "&googleAccessToken=");
        sb.append(googleAccessToken);
        return sb.toString();
    }

    /**
     * Returns only a relative path. For example, "abc" gives "/l/abc".
     */
    public final String buildLandscapeCommentPath(String landscapeId) {
        return "/l/".concat(landscapeId);
    }

    public final String buildNewGoogleCallbackUrl(String commenterToken, String idToken) {
        StringBuilder sb = new StringBuilder();
        DebugLog.appendFourStrings(sb, getNewGoogleCallbackUrl(), "?commenterToken=", commenterToken, "&idToken=");
        sb.append(idToken);
        return sb.toString();
    }

    /**
     * The provider becomes the last path segment under the current base URL.
     */
    public final String buildTokenSignInCallbackUrl(String provider) {
        return DebugLog.concatThree(getBaseUrl(), "oauth/yowindow/", provider);
    }

    /**
     * Uses the same query shape as buildNewGoogleCallbackUrl, but the path is chosen by provider.
     */
    public final String buildTokenSignInCallbackUrl(String commenterToken, String idToken, String provider) {
        String tokenSignInCallbackUrl = buildTokenSignInCallbackUrl(provider);
        StringBuilder sb = new StringBuilder();
        sb.append(tokenSignInCallbackUrl);
        sb.append("?commenterToken=");
        sb.append(commenterToken);
        return StringBuilderUtils.appendAndBuild(sb, "&idToken=", idToken);
    }

    /**
     * This is the only endpoint that takes an explicit domain, so a ban can target a domain other
     * than the current one. A null domainId falls back to the same resolution that getBaseUrl
     * uses.
     */
    public final String getBanCommenterUrl(String domainId) {
        String baseUrlForDomain;
        if (domainId == null) {
            String baseDomain = DomainConfig.baseDomain;
            baseUrlForDomain = baseUrlForDomain(DomainConfig.toDomainSuffix(resolveDomainId()));
        } else {
            baseUrlForDomain = baseUrlForDomain(domainId);
        }
        return CommonHelpers.concatStrings(baseUrlForDomain, "commenter/ban");
    }

    public final String getBannedCommentersUrl() {
        return CommonHelpers.concatStrings(getBaseUrl(), "commenter/banned");
    }

    /**
     * Recomputed on every call, so a change to manualDomainId reaches all endpoint getters at
     * once.
     */
    public final String getBaseUrl() {
        String baseUrlForDomain;
        String baseDomain = DomainConfig.baseDomain;
        baseUrlForDomain = baseUrlForDomain(DomainConfig.toDomainSuffix(resolveDomainId()));
        return baseUrlForDomain;
    }

    public final String getManualDomainId() {
        return manualDomainId;
    }

    public final String getMediaType() {
        return mediaType;
    }

    /**
     * This path has no leading slash, since the base already ends in "/api/".
     */
    public final String getNewTokenUrl() {
        return CommonHelpers.concatStrings(getBaseUrl(), "commenter/token/new");
    }

    /**
     * Uses defaultDomainId rather than resolveDomainId, so setManualDomainId does not change the
     * Origin value.
     */
    public final String getOrigin() {
        String str;
        String baseDomain = DomainConfig.baseDomain;
        Signal signal = StoreFeatures.flagState;
        String defaultDomainId = DomainConfig.defaultDomainId();
        str = StringConcat.concat(baseDomain, "landscape.", DomainConfig.toDomainSuffix(defaultDomainId));
        return str;
    }

    public final String getOriginHeader() {
        return originHeader;
    }

    public final String getRootCommentsUrl() {
        return CommonHelpers.concatStrings(getBaseUrl(), "comment/rootlist");
    }

    public final String getSelfUrl() {
        return CommonHelpers.concatStrings(getBaseUrl(), "commenter/self");
    }

    public final String getUnBanCommenterUrl() {
        return CommonHelpers.concatStrings(getBaseUrl(), "commenter/unban");
    }

    public final String getUpdateNameUrl() {
        return CommonHelpers.concatStrings(getBaseUrl(), "commenter/update-name");
    }

    /**
     * The manual override wins whenever it is non-null, and only then is the default domain id
     * consulted.
     */
    public final String resolveDomainId() {
        String str = manualDomainId;
        if (str != null) {
            return str;
        }
        return DomainConfig.defaultDomainId();
    }

    public final void setManualDomainId(String str) {
        manualDomainId = str;
    }
}
