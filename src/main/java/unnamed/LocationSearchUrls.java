/*
 * Builds the autocomplete query URL for location suggestions from a base URL and a search term.
 * Optional parameters are added only when they carry a value, and the fixed output parameters
 * always follow.
 */
package unnamed;

import android.net.Uri;

public abstract class LocationSearchUrls {
    /**
     * Read once when the class loads; an empty value leaves out the build parameter.
     */
    public static final String buildVersion = DeviceQuirks.getBuildVersion();

    public static final String buildSearchUrl(int maxResponseCount, String baseUrl, String term, String lang, String citem) {
        baseUrl.getClass();
        term.getClass();
        // Only the term is URL-encoded; lang, build, citem and the client id are appended as
        // given.
        String encodedTerm = Uri.encode(term);
        encodedTerm.getClass();
        char[] chars = term.toCharArray();
        chars.getClass();
        int length = chars.length;
        int index = 0;
        int minTermLength;
        // any matching character in the term lowers the minimum term length to 1
        while (true) {
            // minTermLength stays -1 when no character matches, and then the parameter is left
            // out.
            if (index >= length) {
                minTermLength = -1;
                break;
            }
            if (DeviceQuirks.isSeparator(chars[index])) {
                minTermLength = 1;
                break;
            }
            index++;
        }
        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append("/cgi-bin/location_suggestion_search/index.pl/autocomplete?term=");
        builder.append(encodedTerm);
        builder.append("&max_response_count=");
        builder.append(maxResponseCount);
        if (minTermLength != -1) {
            builder.append("&min_term_length=");
            builder.append(minTermLength);
        }
        if (lang != null) {
            builder.append("&lang=");
            builder.append(lang);
        }
        String buildVersion = LocationSearchUrls.buildVersion;
        if (!AppUtilsKt.equalsNullSafe(buildVersion, "")) {
            builder.append("&build=");
            builder.append(buildVersion);
        }
        // citem must be non-null because equals is called on it, and an empty citem leaves out the
        // parameter.
        if (!citem.equals("")) {
            builder.append("&citem=");
            builder.append(citem);
        }
        // For example, term "ab" with no matching character, max 5, a null lang and empty build,
        // citem and client id gives baseUrl plus the path, then
        // "?term=ab&max_response_count=5&output=json&format=2".
        builder.append("&output=json&format=2");
        String clientId = SessionPrefs.getClientId();
        // getClientId must not return null; an empty id leaves out cid.
        if (!clientId.equals("")) {
            builder.append("&cid=");
            builder.append(clientId);
        }
        return builder.toString();
    }
}
